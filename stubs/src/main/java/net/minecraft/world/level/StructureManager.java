// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level;

/**
 * What structure pieces are handed while they build, and (stand-in) the structure starts recorded in
 * its level: chunk generation is a no-op, so a start is there only when one is added.
 */
public class StructureManager {
    private final java.util.List<net.minecraft.world.level.levelgen.structure.StructureStart> starts = new java.util.ArrayList<>();

    /** Stand-in: the level's structure starts, which structure searches look through. */
    public java.util.List<net.minecraft.world.level.levelgen.structure.StructureStart> starts() { return starts; }

    public StructureManager(LevelAccessor level) {
    }
}
