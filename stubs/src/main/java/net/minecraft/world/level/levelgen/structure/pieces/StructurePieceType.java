// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure.pieces;

/** Rebuilds a saved structure piece of one kind from its tag. */
public interface StructurePieceType {
    /** A piece type whose pieces need only their tag. */
    interface ContextlessType extends StructurePieceType {
    }
}
