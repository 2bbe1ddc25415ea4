// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure.pieces;

/** What saving and loading a structure piece may look things up in. */
public record StructurePieceSerializationContext() {
}
