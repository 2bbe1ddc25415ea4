// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

/** A piece a jigsaw lays out from its pool: a structure template, by its id, in its box. */
public class PoolElementStructurePiece extends StructurePiece {
    private final ResourceLocation template;

    /** Stand-in constructor: the template and the box it fills. */
    public PoolElementStructurePiece(ResourceLocation template, BoundingBox box) {
        super(StructurePieceType.JIGSAW, 0, box);
        this.template = template;
    }

    @Override
    protected void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag) {
        tag.putString("template", template.toString());
    }

    /** The stand-in does not read a template's blocks, so it places none. */
    @Override
    public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                            RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos) {
    }
}
