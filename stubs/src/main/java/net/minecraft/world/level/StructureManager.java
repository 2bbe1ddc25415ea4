// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level;

/**
 * What structure pieces are handed while they build. The mod's pieces never ask it anything, and
 * the stand-in keeps no structure starts (chunk generation is a no-op), so it only knows its level.
 */
public class StructureManager {
    private final LevelAccessor level;

    public StructureManager(LevelAccessor level) {
        this.level = level;
    }
}
