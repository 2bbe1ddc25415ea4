/*
 * Digs a small round tar pit into flat ground and rings it with turf and peat. place checks the
 * surface height range, the biome, the flatness of the surrounding area and the block at the
 * centre, returning false before any write if a check fails; then it carves the pit, covers it,
 * builds the rim and returns true. All depths are measured from baseGroundY, the top ground block
 * of the lowest column in the checked area, so the pit is level even where nearby columns sit one
 * block higher.
 */
package net.quaderia.amberbarrens.worldgen.feature;

import com.mojang.serialization.Codec;

import net.quaderia.amberbarrens.block.AmberSedgeBlock;
import net.quaderia.amberbarrens.block.AmberTurfBlock;
import net.quaderia.amberbarrens.block.PineNeedleCarpetBlock;
import net.quaderia.amberbarrens.block.TarBlock;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class TarPitFeature extends Feature<NoneFeatureConfiguration> {
    public TarPitFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();

        int centerX = origin.getX();
        int centerZ = origin.getZ();

        // The OCEAN_FLOOR_WG height is the first position above the ground block, ignoring water,
        // so the ground itself is one lower, as centerGround uses below.
        int centerSurfaceY = level.getHeight(Heightmap.Types.OCEAN_FLOOR_WG, centerX, centerZ);
        
        // Only place where the surface lies between Y=55 and Y=125
        if (centerSurfaceY < 55 || centerSurfaceY > 125) return false;

        // Skip peat bog biomes
        ResourceKey<net.minecraft.world.level.biome.Biome> biomeKey = level.getBiome(origin).unwrapKey().orElse(null);
        // A missing biome key skips this check; otherwise any biome whose path contains peat_bog
        // is rejected.
        if (biomeKey != null && biomeKey.location().getPath().contains("peat_bog")) return false;

        int radius = 2 + random.nextInt(2); // 2 to 3 block radius
        // The flatness check reaches two blocks beyond the pit radius: a 9 by 9 area for radius 2,
        // 11 by 11 for radius 3.
        int checkRadius = radius + 2;

        // Find minimum Y height in area and check terrain variance (flat area requirement)
        int minY = centerSurfaceY;
        int maxY = centerSurfaceY;
        for (int dx = -checkRadius; dx <= checkRadius; dx++) {
            for (int dz = -checkRadius; dz <= checkRadius; dz++) {
                int y = level.getHeight(Heightmap.Types.OCEAN_FLOOR_WG, centerX + dx, centerZ + dz);
                if (y < minY) minY = y;
                if (y > maxY) maxY = y;
            }
        }
        // Heights may differ by at most one: surfaces at 64 and 65 pass, 64 and 66 fail.
        if (maxY - minY > 1) return false; // Max 1 block variance across the tarpit area region

        // The center must sit on amber turf, amber dirt or peat
        BlockPos centerGround = new BlockPos(centerX, centerSurfaceY - 1, centerZ);
        BlockState centerState = level.getBlockState(centerGround);
        if (!centerState.is(ModBlocks.AMBER_TURF.get()) && !centerState.is(ModBlocks.AMBER_DIRT.get()) && !centerState.is(ModBlocks.PEAT.get())) {
            return false;
        }

        int depth = 2 + random.nextInt(2); // 2 to 3 blocks deep
        // The pit runs down from the lowest column's top ground block: depth 2 gives two tar
        // layers and a floor below them, depth 3 gives three tar layers and a floor.
        int baseGroundY = minY - 1;

        // Carve the pit and fill with tar
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                double distSq = dx * dx + dz * dz;
                // Adding 0.2 rounds out the disk: for radius 2 it keeps (2,0) and (1,1) but drops
                // (2,1), whose squared distance 5 exceeds 4.84; for radius 3 it keeps (3,1) at 10
                // and drops (3,2) at 13.
                if (distSq <= (radius + 0.2) * (radius + 0.2)) {
                    int colX = centerX + dx;
                    int colZ = centerZ + dz;

                    // Carve out down to floor depth
                    for (int d = 0; d <= depth; d++) {
                        int curY = baseGroundY - d;
                        BlockPos pos = new BlockPos(colX, curY, colZ);

                        if (d == depth) {
                            // Floor layer: bone block, amber ore or slate
                            if (random.nextFloat() < 0.25f) {
                                // The floor rolls twice: 25 percent bone block, then 25 percent of
                                // the rest amber ore (18.75 percent overall), otherwise slate
                                // (56.25 percent).
                                level.setBlock(pos, Blocks.BONE_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);
                            } else if (random.nextFloat() < 0.25f) {
                                level.setBlock(pos, ModBlocks.AMBER_STONE_AMBER_ORE.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                            } else {
                                level.setBlock(pos, ModBlocks.AMBER_SLATE.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                            }
                        } else {
                            // Layers above the floor are filled with Tar
                            level.setBlock(pos, ModBlocks.TAR_BLOCK.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                        }
                    }

                    // Cover the tar surface with pine needle carpet where empty or sedge
                    BlockPos topCoverPos = new BlockPos(colX, baseGroundY + 1, colZ);
                    // Carpet sits one above the tar surface and replaces only empty space or
                    // sedge.
                    if (level.isEmptyBlock(topCoverPos) || level.getBlockState(topCoverPos).is(ModBlocks.AMBER_SEDGE.get())) {
                        level.setBlock(topCoverPos, ModBlocks.PINE_NEEDLE_CARPET.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }

        // 1-2 block rim around the Tarpit
        for (int dx = -radius - 2; dx <= radius + 2; dx++) {
            for (int dz = -radius - 2; dz <= radius + 2; dz++) {
                double distSq = dx * dx + dz * dz;
                int colX = centerX + dx;
                int colZ = centerZ + dz;

                // The rim is the ring with squared distance above (radius + 0.2) squared and up to
                // (radius + 1.8) squared, 4.84 to 14.44 for radius 2, so (2,1) and (3,2) are rim
                // while (4,0) at 16 is not.
                if (distSq > (radius + 0.2) * (radius + 0.2) && distSq <= (radius + 1.8) * (radius + 1.8)) {
                    // Fill air or tar in the rim: turf on top, peat below
                    for (int d = 0; d <= depth; d++) {
                        int curY = baseGroundY - d;
                        BlockPos rimPos = new BlockPos(colX, curY, colZ);
                        BlockState currentState = level.getBlockState(rimPos);
                        // Only air or tar is replaced, so existing ground in the rim stays; gaps
                        // and any tar there become turf in the top layer and peat below it.
                        if (currentState.isAir() || currentState.is(ModBlocks.TAR_BLOCK.get())) {
                            if (d == 0) {
                                level.setBlock(rimPos, ModBlocks.AMBER_TURF.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                            } else {
                                level.setBlock(rimPos, ModBlocks.PEAT.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                            }
                        }
                    }

                    // Ensure rim top surface is solid (Amber Turf)
                    BlockPos rimTop = new BlockPos(colX, baseGroundY, colZ);
                    // The top rim block becomes turf whenever it is not solid, such as a plant or
                    // fluid at that height.
                    if (level.getBlockState(rimTop).isAir() || !level.getBlockState(rimTop).isSolid()) {
                        level.setBlock(rimTop, ModBlocks.AMBER_TURF.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                    }

                    // Decorate rim with Pine Needle Carpet / Sedge
                    BlockPos rimCarpet = rimTop.above();
                    // Each empty spot gets carpet with 65 percent chance, otherwise sedge with 25
                    // percent of the remainder, 8.75 percent overall.
                    if (level.isEmptyBlock(rimCarpet) && random.nextFloat() < 0.65f) {
                        level.setBlock(rimCarpet, ModBlocks.PINE_NEEDLE_CARPET.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                    } else if (level.isEmptyBlock(rimCarpet) && random.nextFloat() < 0.25f) {
                        level.setBlock(rimCarpet, ModBlocks.AMBER_SEDGE.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }

        return true;
    }
}
