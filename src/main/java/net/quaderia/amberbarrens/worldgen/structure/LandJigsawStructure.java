package net.quaderia.amberbarrens.worldgen.structure;

import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.quaderia.amberbarrens.registry.ModStructureTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.DimensionPadding;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

/**
 * A jigsaw structure that only starts on dry land. Structure JSON of type
 * amber_barrens:land_jigsaw names its start pool and jigsaw depth; the pieces come from templates.
 */
public class LandJigsawStructure extends Structure {

    /**
     * The usual structure settings plus "start_pool" and "size", the jigsaw depth (0–20, as in the
     * host's jigsaw structures).
     */
    public static final MapCodec<LandJigsawStructure> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            settingsCodec(instance),
            StructureTemplatePool.CODEC.fieldOf("start_pool").forGetter(s -> s.startPool),
            Codec.intRange(0, 20).fieldOf("size").forGetter(s -> s.size)
    ).apply(instance, LandJigsawStructure::new));

    /**
     * Pieces may reach this many blocks from the start horizontally, as in the host's villages.
     */
    private static final int MAX_DISTANCE_FROM_CENTER = 80;

    private final Holder<StructureTemplatePool> startPool;
    private final int size;

    public LandJigsawStructure(StructureSettings settings, Holder<StructureTemplatePool> startPool, int size) {
        super(settings);
        this.startPool = startPool;
        this.size = size;
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        ChunkPos chunkPos = context.chunkPos();
        int x = chunkPos.getMiddleBlockX();
        int z = chunkPos.getMiddleBlockZ();

        // Land check: the highest solid block at the chunk centre, fluids ignored, must lie at
        // sea level or above, so the start never lands on a sea or lake floor.
        int groundY = context.chunkGenerator().getFirstOccupiedHeight(x, z, Heightmap.Types.OCEAN_FLOOR_WG,
                context.heightAccessor(), context.randomState());
        if (groundY < context.chunkGenerator().getSeaLevel()) return Optional.empty();

        // Y 0 is replaced by the surface height, because the start is projected onto the heightmap.
        BlockPos startPos = new BlockPos(chunkPos.getMinBlockX(), 0, chunkPos.getMinBlockZ());
        return JigsawPlacement.addPieces(
                context,
                this.startPool,
                Optional.empty(),
                this.size,
                startPos,
                false,
                Optional.of(Heightmap.Types.WORLD_SURFACE_WG),
                MAX_DISTANCE_FROM_CENTER,
                PoolAliasLookup.EMPTY,
                DimensionPadding.ZERO,
                LiquidSettings.APPLY_WATERLOGGING);
    }

    @Override
    public StructureType<?> type() {
        return ModStructureTypes.LAND_JIGSAW.get();
    }
}
