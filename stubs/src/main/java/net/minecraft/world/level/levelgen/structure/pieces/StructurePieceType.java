// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

/** A kind of structure piece (saved pieces are not read back by the stand-in). */
public interface StructurePieceType {
    StructurePieceType JIGSAW = new StructurePieceType() {};

    /** A piece type whose pieces need only their tag. */
    interface ContextlessType extends StructurePieceType {
        StructurePiece load(CompoundTag tag);
    }
}
