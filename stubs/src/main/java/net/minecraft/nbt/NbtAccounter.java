// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.nbt;

/** How much a read may take; the stand-in reads only the mod's own files and counts nothing. */
public class NbtAccounter {
    private static final NbtAccounter UNLIMITED = new NbtAccounter();

    public static NbtAccounter unlimitedHeap() {
        return UNLIMITED;
    }
}
