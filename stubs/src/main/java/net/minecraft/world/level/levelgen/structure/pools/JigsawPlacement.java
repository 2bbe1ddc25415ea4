// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

public class JigsawPlacement {
    /**
     * Lays out a jigsaw structure from its start pool: the pool (after aliasing) must exist and
     * hold a template, and that template file must exist. Templates are art and the mod ships
     * none, so the structure does not start; the stand-in cannot lay out a template it finds, and
     * says so rather than skip it.
     */
    public static Optional<Structure.GenerationStub> addPieces(Structure.GenerationContext context, Holder<StructureTemplatePool> startPool,
                                                               Optional<ResourceLocation> startJigsawName, int maxDepth, BlockPos startPos,
                                                               boolean useExpansionHack, Optional<Heightmap.Types> projectStartToHeightmap,
                                                               int maxDistanceFromCenter, PoolAliasLookup aliasLookup,
                                                               DimensionPadding dimensionPadding, LiquidSettings liquidSettings) {
        Optional<Holder<StructureTemplatePool>> pool = startPool.unwrapKey()
                .map(aliasLookup::lookup)
                .<Holder<StructureTemplatePool>>flatMap(key -> context.registryAccess().registryOrThrow(Registries.TEMPLATE_POOL).getHolder(key))
                .or(() -> startPool.isBound() ? Optional.of(startPool) : Optional.empty());
        Optional<ResourceLocation> start = pool.flatMap(p -> p.value().getRandomTemplate(context.random()));
        if (start.isEmpty()) return Optional.empty();
        if (context.structureTemplateManager().get(start.get()).isEmpty()) return Optional.empty();
        throw new UnsupportedOperationException("The stand-in does not lay out structure templates: " + start.get());
    }
}
