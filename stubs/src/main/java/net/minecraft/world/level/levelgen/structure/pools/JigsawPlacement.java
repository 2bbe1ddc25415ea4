// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class JigsawPlacement {
    /**
     * Lays out a jigsaw structure from its start pool: the pool (after aliasing) must exist and
     * hold a template, and that template file must exist. The stand-in lays out the start template
     * alone, as one piece of the template's size with its corner at startPos, unrotated, and
     * follows no jigsaw connections. Its bottom layer lies one block below the start height (the
     * free height at its centre when projected to the heightmap), as a single pool element's.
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
        Optional<StructureTemplate> template = context.structureTemplateManager().get(start.get());
        if (template.isEmpty()) return Optional.empty();
        Vec3i size = template.get().getSize();
        int centerX = startPos.getX() + (size.getX() - 1) / 2;
        int centerZ = startPos.getZ() + (size.getZ() - 1) / 2;
        int y = projectStartToHeightmap.map(heightmap -> startPos.getY() + context.chunkGenerator().getFirstFreeHeight(centerX, centerZ,
                heightmap, context.heightAccessor(), context.randomState())).orElse(startPos.getY());
        BoundingBox box = new BoundingBox(startPos.getX(), y - 1, startPos.getZ(),
                startPos.getX() + size.getX() - 1, y + size.getY() - 2, startPos.getZ() + size.getZ() - 1);
        return Optional.of(new Structure.GenerationStub(new BlockPos(centerX, y, centerZ),
                builder -> builder.addPiece(new PoolElementStructurePiece(start.get(), box))));
    }
}
