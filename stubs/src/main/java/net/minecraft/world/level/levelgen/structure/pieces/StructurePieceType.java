// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

/** Rebuilds a saved structure piece of one kind from its tag. */
public interface StructurePieceType {
    StructurePieceType JIGSAW = PoolElementStructurePiece::new;

    StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag);

    /** A piece type whose pieces need only their tag. */
    interface ContextlessType extends StructurePieceType {
        StructurePiece load(CompoundTag tag);

        @Override
        default StructurePiece load(StructurePieceSerializationContext context, CompoundTag tag) {
            return load(tag);
        }
    }
}
