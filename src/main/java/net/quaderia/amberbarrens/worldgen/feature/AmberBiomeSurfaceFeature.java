/*
 * Rewrites the 16×16 chunk holding the placement origin into amber or peat-bog terrain, then adds
 * a bog pool, a mega cedar and puffballs. A first pass over every column records three grids: its
 * surface height, whether any sampled biome height is amber, and whether it counts as bog. Later
 * passes read only these grids, not fresh heights, so the surface heights stay those found before
 * any blocks changed. Most randomness comes from sources seeded by block or chunk coordinates, not
 * from the context's random, so a given position decorates the same way each time. The context's
 * random is never used.
 */
package net.quaderia.amberbarrens.worldgen.feature;

import com.mojang.serialization.Codec;

import net.quaderia.amberbarrens.registry.ModBiomes;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class AmberBiomeSurfaceFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Takes no settings; the codec is handed straight to Feature.
     */
    public AmberBiomeSurfaceFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    /**
     * True for the two registered biomes or for any keyed biome whose namespace is "amber_barrens"
     * or whose path contains "amber" or "peat_bog", whatever its namespace. A holder without a key
     * falls through unwrapKey() to false.
     */
    private boolean isAmberBiome(Holder<Biome> biomeHolder) {
        return biomeHolder.is(ModBiomes.AMBER_PINE_FOREST)
            || biomeHolder.is(ModBiomes.PEAT_BOG)
            || biomeHolder.unwrapKey().map(biomeKey -> {
                String ns = biomeKey.location().getNamespace();
                return ns.equals("amber_barrens")
                    || biomeKey.location().getPath().contains("amber")
                    || biomeKey.location().getPath().contains("peat_bog");
            }).orElse(false);
    }

    /**
     * Stricter than isAmberBiome: a keyed match needs both the "amber_barrens" namespace and
     * "peat_bog" in the path. Every holder that passes here also passes isAmberBiome, so bog
     * columns are always amber columns too.
     */
    private boolean isActualPeatBogBiome(Holder<Biome> biomeHolder) {
        return biomeHolder.is(ModBiomes.PEAT_BOG)
            || biomeHolder.unwrapKey().map(k -> k.location().getNamespace().equals("amber_barrens")
                && k.location().getPath().contains("peat_bog")).orElse(false);
    }

    /**
     * Vanilla blocks counted as soil in the layer pass. Deeper than the top layers, these become
     * amber dirt.
     */
    private static boolean isVanillaSoil(BlockState state) {
        return state.is(Blocks.DIRT)
            || state.is(Blocks.COARSE_DIRT)
            || state.is(Blocks.PODZOL)
            || state.is(Blocks.GRASS_BLOCK)
            || state.is(Blocks.ROOTED_DIRT)
            || state.is(Blocks.MUD)
            || state.is(Blocks.MUDDY_MANGROVE_ROOTS)
            || state.is(Blocks.MYCELIUM);
    }

    /**
     * Vanilla blocks counted as rock, including gravel and sand. Deeper than the top layers, these
     * become amber stone, or amber slate below y 0.
     */
    private static boolean isVanillaRock(BlockState state) {
        return state.is(Blocks.STONE)
            || state.is(Blocks.ANDESITE)
            || state.is(Blocks.DIORITE)
            || state.is(Blocks.GRANITE)
            || state.is(Blocks.GRAVEL)
            || state.is(Blocks.SAND)
            || state.is(Blocks.DEEPSLATE)
            || state.is(Blocks.COBBLED_DEEPSLATE)
            || state.is(Blocks.TUFF);
    }

    /**
     * Smooth, position-only bog mask: three sine/cosine terms with amplitudes 0.6, 0.35 and 0.15,
     * so the sum stays within ±1.1. At scale 0.0055 the first term repeats about every 879 blocks.
     * At x = z = 0 it gives sin(1)·0.6 + 0.35 + 0 ≈ 0.855, which is above the 0.40 bog threshold.
     */
    private static double getBogNoise(int x, int z) {
        double nx = x * 0.0055;
        double nz = z * 0.0055;
        double n1 = Math.sin(nx * 1.3 + Math.cos(nz * 1.1)) * 0.6;
        double n2 = Math.cos(nx * 0.7 - nz * 1.4) * 0.35;
        double n3 = Math.sin((nx + nz) * 2.2) * 0.15;
        return n1 + n2 + n3;
    }

    /**
     * Two-term wave at scale 0.03 with amplitudes 0.6 and 0.4, so the result lies within ±1.0.
     */
    private static double getLakeNoise(int x, int z) {
        double nx = x * 0.03;
        double nz = z * 0.03;
        double n1 = Math.sin(nx * 1.5 + Math.cos(nz * 1.2)) * 0.6;
        double n2 = Math.cos(nx * 0.8 - nz * 1.4) * 0.4;
        return n1 + n2;
    }

    /**
     * Two-term wave at scale 0.024, within ±1.0. Its first term repeats about every 164 blocks.
     */
    private static double getStructureNoise(int x, int z) {
        double nx = x * 0.024;
        double nz = z * 0.024;
        return Math.sin(nx * 1.6 + Math.cos(nz * 1.3)) * 0.6 + Math.cos(nx * 0.8 - nz * 1.5) * 0.4;
    }

    @Override
    @SuppressWarnings("null")
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();

        // Masking off the low four bits rounds down to the chunk's corner, negatives included: x =
        // -5 gives -16. Any origin inside a chunk therefore processes the same 16 columns.
        int minX = origin.getX() & ~0xF;
        int minZ = origin.getZ() & ~0xF;

        // Shared scratch positions. `above` is reused later as the ground position in the puffball
        // pass.
        BlockPos.MutableBlockPos mut = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos above = new BlockPos.MutableBlockPos();

        boolean[][] isAmberCol = new boolean[16][16];
        boolean[][] isBogCol = new boolean[16][16];
        int[][] trueSurfaceY = new int[16][16];
        int amberSampleCount = 0;

        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                int x = minX + dx;
                int z = minZ + dz;

                // The scan starts one block above the worldgen surface heightmap so the top block
                // itself is examined.
                int topY = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, x, z) + 1;
                // -999 marks a column with no solid block found. Later checks (> 0, > build floor)
                // reject it.
                int surfaceY = -999;

                // Walks down, stopping at y 30 or the build floor, whichever is higher. Air, water
                // and snow are skipped, so under a lake the lake bed is the surface. Any other
                // block, leaves or plants included, counts as the surface. A found surface is
                // therefore always at least 30.
                for (int y = topY; y >= Math.max(level.getMinBuildHeight(), 30); y--) {
                    mut.set(x, y, z);
                    BlockState bs = level.getBlockState(mut);
                    if (!bs.isAir() && !bs.is(Blocks.WATER) && !bs.is(Blocks.SNOW)) {
                        surfaceY = y;
                        break;
                    }
                }
                trueSurfaceY[dx][dz] = surfaceY;

                boolean isAmber = false;
                boolean isActualBog = false;

                // Sample the biome at several heights so 3D biome borders near the surface are caught
                int[] testHeights = (surfaceY > 0) ? new int[]{surfaceY, surfaceY + 2, surfaceY - 2, surfaceY + 6, surfaceY - 6, 70, 64} : new int[]{70, 64, 40};
                // One matching sample is enough. A column is amber if any sampled height lies in
                // an amber biome, and the same holds for the bog flag.
                for (int testY : testHeights) {
                    mut.set(x, testY, z);
                    Holder<Biome> biomeHolder = level.getBiome(mut);
                    if (isAmberBiome(biomeHolder)) isAmber = true;
                    if (isActualPeatBogBiome(biomeHolder)) isActualBog = true;
                }

                if (isAmber) amberSampleCount++;
                isAmberCol[dx][dz] = isAmber;

                // Bog needs a real surface. It comes either from a peat-bog biome sample or from
                // low ground (surface ≤ 68) where the bog noise exceeds 0.40. Columns failing this
                // keep false.
                if (isAmber && surfaceY > 0) {
                    double bogNoise = getBogNoise(x, z);
                    isBogCol[dx][dz] = isActualBog || (surfaceY <= 68 && bogNoise > 0.40);
                }
            }
        }

        // Later passes read this copy of the amber grid.
        boolean[][] finalAmberCol = new boolean[16][16];
        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                finalAmberCol[dx][dz] = isAmberCol[dx][dz];
            }
        }

        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                if (finalAmberCol[dx][dz]) {
                    int x = minX + dx;
                    int z = minZ + dz;
                    int surfY = trueSurfaceY[dx][dz];
                    // Rejects the -999 sentinel wherever the build floor lies above it, so only
                    // columns with a found surface are layered.
                    if (surfY > level.getMinBuildHeight()) {
                        boolean isBog = isBogCol[dx][dz];
                        double structureNoise = getStructureNoise(x, z);

                        if (isBog) {
                            // Bog columns lose these blocks from two below the surface to thirty
                            // above, before the layer pass. UPDATE_CLIENTS sends the change to clients
                            // without neighbour updates.
                            for (int checkY = Math.max(level.getMinBuildHeight(), surfY - 2); checkY <= surfY + 30; checkY++) {
                                mut.set(x, checkY, z);
                                BlockState bs = level.getBlockState(mut);
                                if (bs.is(ModBlocks.RESIN_PINE_LOG.get()) || bs.is(ModBlocks.RESIN_PINE_LEAVES.get()) ||
                                    bs.is(ModBlocks.STRIPPED_RESIN_PINE_LOG.get()) ||
                                    bs.is(ModBlocks.PINE_NEEDLE_CARPET.get()) ||
                                    bs.is(ModBlocks.WATER_PINE_NEEDLES.get()) ||
                                    bs.is(ModBlocks.PINE_HOLLOW.get()) ||
                                    bs.is(ModBlocks.PINE_WREATH.get()) ||
                                    bs.is(ModBlocks.AMBER_HEATHER.get()) ||
                                    bs.is(ModBlocks.AMBER_SEDGE.get()) ||
                                    bs.is(ModBlocks.TALL_AMBER_SEDGE.get()) ||
                                    bs.is(ModBlocks.CLOUDBERRY_BUSH.get())) {
                                    level.setBlock(mut, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                                }
                            }
                        }

                        // Counts consecutive soil or rock blocks from the top of each solid run.
                        // Air or water resets it to -1, so a cave floor or lake bed starts again
                        // at depth 0 and gets a fresh top layer. Other blocks, such as logs or
                        // ores, neither count nor reset it.
                        int soilDepth = -1;
                        // The scan starts three blocks above the recorded surface to catch plants
                        // standing on it. It runs to the build floor, so the whole column is
                        // converted.
                        for (int y = Math.min(level.getMaxBuildHeight() - 1, surfY + 3); y >= level.getMinBuildHeight(); y--) {
                            mut.set(x, y, z);
                            above.set(x, y + 1, z);
                            BlockState state = level.getBlockState(mut);
                            BlockState stateAbove = level.getBlockState(above);

                            // Short plants become sedge in forest columns and are cleared in bog
                            // columns. `continue` leaves soilDepth alone, so the ground below
                            // still starts at depth 0.
                            if (state.is(Blocks.SHORT_GRASS) || state.is(Blocks.FERN)) {
                                if (isBog) level.setBlock(mut, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                                else level.setBlock(mut, ModBlocks.AMBER_SEDGE.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                continue;
                            }
                            // Both halves of a tall plant are visited in turn, so each becomes
                            // air.
                            if (state.is(Blocks.TALL_GRASS) || state.is(Blocks.LARGE_FERN)) {
                                level.setBlock(mut, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                                continue;
                            }
                            if (state.isAir()) { soilDepth = -1; continue; }
                            if (state.is(Blocks.WATER)) { soilDepth = -1; continue; }

                            if (isBog && (state.is(ModBlocks.PINE_NEEDLE_CARPET.get()) || state.is(ModBlocks.WATER_PINE_NEEDLES.get()))) {
                                level.setBlock(mut, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                                continue;
                            }

                            boolean isSoil = isVanillaSoil(state) || state.is(ModBlocks.AMBER_DIRT.get()) ||
                                             state.is(ModBlocks.AMBER_TURF.get()) || state.is(ModBlocks.PEAT.get()) ||
                                             state.is(ModBlocks.PEAT_BOG_MUD.get());
                            boolean isRock = isVanillaRock(state) || state.is(ModBlocks.AMBER_STONE.get()) || state.is(ModBlocks.AMBER_SLATE.get());
                            // Blocks outside both sets are kept as they are.
                            if (!isSoil && !isRock) continue;

                            soilDepth++;

                            // Bog profile by depth: 0–2 peat-bog mud (three blocks), 3–7 peat
                            // (five), 8–11 amber dirt (four). Deeper, vanilla soil and rock are
                            // converted, and modded blocks are left.
                            if (isBog) {
                                if (soilDepth <= 2) {
                                    level.setBlock(mut, ModBlocks.PEAT_BOG_MUD.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                    // Only the top mud block, with open air above and no fluid at
                                    // either position, is decorated.
                                    if (soilDepth == 0 && stateAbove.isAir() && level.getFluidState(above).isEmpty() && level.getFluidState(mut).isEmpty()) {
                                        // Position-derived seed keeps decoration deterministic per column
                                        long seed = ((long) x * 341873128712L) ^ ((long) z * 132897987541L);
                                        RandomSource rand = RandomSource.create(seed);
                                        // Cumulative thresholds on one roll: tree below 0.015,
                                        // fallen log up to 0.025, mossy slate 0.032, reed 0.048,
                                        // tuft 0.060, sundew 0.070, bile 0.078, moss carpet 0.088.
                                        // Any roll of 0.088 or more leaves the spot bare. A tree
                                        // roll without room falls through to the fallen-log
                                        // branch.
                                        float roll = rand.nextFloat();
                                        if (roll < 0.015F && isSuitableForBogTree(level, x, y, z)) {
                                            // The tree is rooted at `above`, one block over the
                                            // mud, and draws from the same rand.
                                            generateWeepingBogTree(level, above, rand);
                                        } else if (roll < 0.025F) {
                                            net.minecraft.core.Direction.Axis axis = rand.nextBoolean() ? net.minecraft.core.Direction.Axis.X : net.minecraft.core.Direction.Axis.Z;
                                            level.setBlock(above, ModBlocks.BOG_WILLOW_LOG.get().defaultBlockState().setValue(net.minecraft.world.level.block.RotatedPillarBlock.AXIS, axis), Block.UPDATE_CLIENTS);
                                        } else if (roll < 0.032F) level.setBlock(above, ModBlocks.MOSSY_SLATE.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                        else if (roll < 0.048F) level.setBlock(above, ModBlocks.MARSH_REED.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                        else if (roll < 0.060F) level.setBlock(above, ModBlocks.PEAT_TUFT.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                        else if (roll < 0.070F) level.setBlock(above, ModBlocks.BOG_SUNDEW.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                        else if (roll < 0.078F) level.setBlock(above, ModBlocks.PEAT_BILE.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                        else if (roll < 0.088F) level.setBlock(above, Blocks.MOSS_CARPET.defaultBlockState(), Block.UPDATE_CLIENTS);

                                        // This second draw follows any draws the tree made, so a
                                        // tree changes whether moss appears. Moss replaces the mud
                                        // whatever was placed on top.
                                        if (rand.nextFloat() < 0.060F) {
                                            level.setBlock(mut, Blocks.MOSS_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);
                                        }
                                    }
                                } else if (soilDepth <= 7) {
                                    level.setBlock(mut, ModBlocks.PEAT.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                } else if (soilDepth <= 11) {
                                    level.setBlock(mut, ModBlocks.AMBER_DIRT.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                } else if (isVanillaSoil(state)) {
                                    level.setBlock(mut, ModBlocks.AMBER_DIRT.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                } else if (isVanillaRock(state)) {
                                    // Below y 0 the rock becomes slate, elsewhere stone.
                                    level.setBlock(mut, y < 0 ? ModBlocks.AMBER_SLATE.get().defaultBlockState() : ModBlocks.AMBER_STONE.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                }
                            } else {
                                // Forest profile: a turf top, or dirt if water lies directly
                                // above, then dirt at depths 1–4, then conversion of deeper
                                // vanilla blocks.
                                if (soilDepth == 0) {
                                    boolean underwater = stateAbove.is(Blocks.WATER);
                                    level.setBlock(mut, underwater ? ModBlocks.AMBER_DIRT.get().defaultBlockState() : ModBlocks.AMBER_TURF.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                } else if (soilDepth <= 4) {
                                    level.setBlock(mut, ModBlocks.AMBER_DIRT.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                } else if (isVanillaSoil(state)) {
                                    level.setBlock(mut, ModBlocks.AMBER_DIRT.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                } else if (isVanillaRock(state)) {
                                    level.setBlock(mut, y < 0 ? ModBlocks.AMBER_SLATE.get().defaultBlockState() : ModBlocks.AMBER_STONE.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                }
                            }
                        }
                    }
                }
            }
        }

        // PEAT BOG LAKES
        long poolHash = ((long) minX * 492871199L) ^ ((long) minZ * 718299101L);
        // Seeded by chunk corner only, so each chunk makes the same pool decision every time. 30%
        // of chunks try.
        RandomSource pRand = RandomSource.create(poolHash);
        if (pRand.nextFloat() < 0.30F) {
            // The centre sits 5–10 blocks into the chunk, so a radius-3 disc, plus its rim at most
            // 4 away, stays within the recorded grids.
            int pcx = minX + 5 + pRand.nextInt(6);
            int pcz = minZ + 5 + pRand.nextInt(6);
            int cdx = pcx - minX;
            int cdz = pcz - minZ;
            if (finalAmberCol[cdx][cdz] && isBogCol[cdx][cdz]) {
                int centerGroundY = trueSurfaceY[cdx][cdz];
                // Pools form only on ground recorded between 62 and 68 inclusive.
                if (centerGroundY >= 62 && centerGroundY <= 68) {
                    int puddleRadius = 3;
                    boolean validPuddle = true;
                    // Checks every column with dx² + dz² ≤ 9, 29 columns in all. Each must be an
                    // amber bog column at exactly the centre's height, with 12 solid blocks
                    // beneath, so only flat, solid bog ground gets a pool.
                    for (int dx = -puddleRadius; dx <= puddleRadius && validPuddle; dx++) {
                        for (int dz = -puddleRadius; dz <= puddleRadius && validPuddle; dz++) {
                            if (dx * dx + dz * dz <= puddleRadius * puddleRadius) {
                                int colX = cdx + dx, colZ = cdz + dz;
                                if (colX < 0 || colX >= 16 || colZ < 0 || colZ >= 16) { validPuddle = false; break; }
                                if (!finalAmberCol[colX][colZ] || !isBogCol[colX][colZ]) { validPuddle = false; break; }
                                int colSurfY = trueSurfaceY[colX][colZ];
                                if (colSurfY != centerGroundY) { validPuddle = false; break; }
                                for (int checkY = centerGroundY - 1; checkY >= centerGroundY - 12; checkY--) {
                                    mut.set(minX + colX, checkY, minZ + colZ);
                                    BlockState cState = level.getBlockState(mut);
                                    if (cState.isAir() || cState.is(Blocks.WATER)) { validPuddle = false; break; }
                                }
                            }
                        }
                    }

                    if (validPuddle) {
                        // The water replaces the ground block itself, so the pool is one block
                        // deep, level with the surrounding surface.
                        int waterSurfaceY = centerGroundY;
                        // One column past the radius on each side, so the loop reaches the rim.
                        for (int dx = -puddleRadius - 1; dx <= puddleRadius + 1; dx++) {
                            for (int dz = -puddleRadius - 1; dz <= puddleRadius + 1; dz++) {
                                double dist = Math.sqrt(dx * dx + dz * dz);
                                // The same 29-column disc as the validity check.
                                if (dist <= puddleRadius) {
                                    int px = pcx + dx, pz = pcz + dz;
                                    mut.set(px, waterSurfaceY + 1, pz);
                                    BlockState aboveWater = level.getBlockState(mut);
                                    // Whatever sits just above the water is cleared, except
                                    // bog-willow and cedar logs, which stay standing in the pool.
                                    if (!aboveWater.isAir() && !aboveWater.is(ModBlocks.BOG_WILLOW_LOG.get()) && !aboveWater.is(ModBlocks.CEDAR_LOG.get())) {
                                        level.setBlock(mut, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                                    }
                                    mut.set(px, waterSurfaceY, pz);
                                    level.setBlock(mut, ModBlocks.BOG_WATER.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                    // Three mud blocks and then five peat blocks under the water
                                    // fill the eight blocks below. The validity check already
                                    // proved these positions solid.
                                    for (int dy = 1; dy <= 3; dy++) {
                                        mut.set(px, waterSurfaceY - dy, pz);
                                        level.setBlock(mut, ModBlocks.PEAT_BOG_MUD.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                    }
                                    for (int dy = 4; dy <= 8; dy++) {
                                        mut.set(px, waterSurfaceY - dy, pz);
                                        level.setBlock(mut, ModBlocks.PEAT.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                    }
                                    // Lilies go only on a ring between the centre and the edge.
                                    // (1,0) at distance 1 and (2,1) at about 2.24 qualify, while
                                    // (2,2) at about 2.83 and the centre do not. Each qualifying
                                    // column has a 15% chance, seeded by its position.
                                    if (dist > 0.8 && dist < puddleRadius - 0.5) {
                                        long lilySeed = ((long) px * 314159265L) ^ ((long) pz * 271828182L);
                                        RandomSource lilyRand = RandomSource.create(lilySeed);
                                        if (lilyRand.nextFloat() < 0.15F) {
                                            mut.set(px, waterSurfaceY + 1, pz);
                                            level.setBlock(mut, ModBlocks.BOG_WATERLILY.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                        }
                                    }
                                } else if (dist <= puddleRadius + 1.2) {
                                    // Mud rim around the water
                                    int colX = cdx + dx, colZ = cdz + dz;
                                    if (colX >= 0 && colX < 16 && colZ >= 0 && colZ < 16) {
                                        int px = minX + colX, pz = minZ + colZ;
                                        int colSurfY = trueSurfaceY[colX][colZ];
                                        mut.set(px, colSurfY, pz);
                                        level.setBlock(mut, ModBlocks.PEAT_BOG_MUD.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // MEGA CEDAR TREES
        long cedarSeed = ((long) minX * 73856093L) ^ ((long) minZ * 19349663L);
        // Chunk-seeded: a 6.5% chance per chunk, with the trunk 4–11 blocks in from the corner on
        // each axis.
        RandomSource cedarRand = RandomSource.create(cedarSeed);
        if (cedarRand.nextFloat() < 0.065F) {
            int cx = minX + 4 + cedarRand.nextInt(8);
            int cz = minZ + 4 + cedarRand.nextInt(8);
            int cdx = cx - minX, cdz = cz - minZ;
            // The tree grows only in an amber column. cy may be the -999 sentinel, and the lower
            // bound rejects it. The upper bound leaves 30 blocks of headroom. cedarRand is handed
            // on after its draws, so the tree's shape also follows from the chunk seed.
            int cy = trueSurfaceY[cdx][cdz];
            if (finalAmberCol[cdx][cdz] && cy > level.getMinBuildHeight() + 5 && cy < level.getMaxBuildHeight() - 30) {
                // The tree starts one block above the recorded surface.
                BlockPos cedarOrigin = new BlockPos(cx, cy + 1, cz);
                // A fresh feature is built for each placement and given this call's level and
                // generator. Its return value is ignored.
                MegaCedarTreeFeature cedarFeature = new MegaCedarTreeFeature(net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration.CODEC);
                cedarFeature.place(new net.minecraft.world.level.levelgen.feature.FeaturePlaceContext<>(
                    java.util.Optional.empty(),
                    level,
                    context.chunkGenerator(),
                    cedarRand,
                    cedarOrigin,
                    net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration.INSTANCE
                ));
            }
        }

        // PUFFBALL FUNGUS
        for (int dx = 2; dx < 14; dx += 4) {
            for (int dz = 2; dz < 14; dz += 4) {
                int px = minX + dx, pz = minZ + dz;
                // The height comes from the first pass, but the ground block is read now, after
                // layering. A spot that received a plant, log or moss carpet fails the air check.
                int py = trueSurfaceY[dx][dz];
                if (py > 0) {
                    mut.set(px, py + 1, pz);
                    above.set(px, py, pz);
                    BlockState ground = level.getBlockState(above);
                    if (level.getBlockState(mut).isAir() && (ground.is(ModBlocks.PEAT_BOG_MUD.get()) || ground.is(ModBlocks.PEAT.get()) || ground.is(ModBlocks.AMBER_TURF.get()))) {
                        long puffballSeed = ((long) px * 187263871L) ^ ((long) pz * 627189283L);
                        RandomSource puffballRand = RandomSource.create(puffballSeed);
                        // Position-seeded, with a 3.5% chance per candidate spot.
                        if (puffballRand.nextFloat() < 0.035F) {
                            level.setBlock(mut, ModBlocks.PUFFBALL_FUNGUS.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                        }
                    }
                }
            }
        }

        // Reports success whether or not any block changed.
        return true;
    }

    /**
     * Requires all six blocks above the mud at y to be air, or existing willow leaves or fronds,
     * before a tree is placed.
     */
    private static boolean isSuitableForBogTree(WorldGenLevel level, int x, int y, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int dy = 1; dy <= 6; dy++) {
            pos.set(x, y + dy, z);
            BlockState bs = level.getBlockState(pos);
            if (!bs.isAir() && !bs.is(ModBlocks.BOG_WILLOW_LEAVES.get()) && !bs.is(ModBlocks.WEEPING_WILLOW_FRONDS.get())) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("null")
    private static void generateWeepingBogTree(WorldGenLevel level, BlockPos basePos, RandomSource rand) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        int bx = basePos.getX(), by = basePos.getY(), bz = basePos.getZ();
        BlockState log = ModBlocks.BOG_WILLOW_LOG.get().defaultBlockState();
        BlockState strippedLog = ModBlocks.STRIPPED_BOG_WILLOW_LOG.get().defaultBlockState();
        BlockState leaves = ModBlocks.BOG_WILLOW_LEAVES.get().defaultBlockState().setValue(net.minecraft.world.level.block.LeavesBlock.PERSISTENT, true);
        BlockState fronds = ModBlocks.WEEPING_WILLOW_FRONDS.get().defaultBlockState();

        net.minecraft.core.Direction[] dirs = {
            net.minecraft.core.Direction.NORTH,
            net.minecraft.core.Direction.SOUTH,
            net.minecraft.core.Direction.EAST,
            net.minecraft.core.Direction.WEST
        };

        // Root flare: stripped logs beside the base, logs sunk into the mud further out
        for (net.minecraft.core.Direction dir : dirs) {
            // Stripped logs beside the base replace only air or fronds. The outer logs, two blocks
            // out and one lower at ground level, replace air or mud, and they keep the default
            // axis.
            pos.set(bx + dir.getStepX(), by, bz + dir.getStepZ());
            if (level.getBlockState(pos).isAir() || level.getBlockState(pos).is(ModBlocks.WEEPING_WILLOW_FRONDS.get())) {
                level.setBlock(pos, strippedLog, Block.UPDATE_CLIENTS);
            }
            pos.set(bx + dir.getStepX() * 2, by - 1, bz + dir.getStepZ() * 2);
            if (level.getBlockState(pos).isAir() || level.getBlockState(pos).is(ModBlocks.PEAT_BOG_MUD.get())) {
                level.setBlock(pos, log, Block.UPDATE_CLIENTS);
            }
        }

        // The trunk is 5 to 8 blocks tall.
        int trunkHeight = 5 + rand.nextInt(4);
        int curX = bx, curZ = bz;
        for (int dy = 0; dy < trunkHeight; dy++) {
            pos.set(curX, by + dy, curZ);
            level.setBlock(pos, log, Block.UPDATE_CLIENTS);
            // At heights 2 and 4 a coin flip may step the trunk one block sideways. The step
            // applies from the next block up, so the top can end up to two blocks off the base.
            if ((dy == 2 || dy == 4) && rand.nextBoolean()) {
                net.minecraft.core.Direction bend = dirs[rand.nextInt(dirs.length)];
                curX += bend.getStepX();
                curZ += bend.getStepZ();
            }
        }

        // Two extra logs extend the trunk above its last block.
        int topY = by + trunkHeight;
        pos.set(curX, topY, curZ);
        level.setBlock(pos, log, Block.UPDATE_CLIENTS);
        pos.set(curX, topY + 1, curZ);
        level.setBlock(pos, log, Block.UPDATE_CLIENTS);

        for (net.minecraft.core.Direction bDir : dirs) {
            pos.set(curX + bDir.getStepX(), topY, curZ + bDir.getStepZ());
            // Branches lie along their own direction's axis. Each has a 50% chance of a stripped
            // log one block further out.
            level.setBlock(pos, log.setValue(net.minecraft.world.level.block.RotatedPillarBlock.AXIS, bDir.getAxis()), Block.UPDATE_CLIENTS);
            if (rand.nextBoolean()) {
                pos.set(curX + bDir.getStepX() * 2, topY, curZ + bDir.getStepZ() * 2);
                level.setBlock(pos, strippedLog, Block.UPDATE_CLIENTS);
            }
        }

        // The canopy radius is 4 with 45% chance, otherwise 3.
        int leafRadius = rand.nextFloat() < 0.45F ? 4 : 3;
        for (int lx = -leafRadius; lx <= leafRadius; lx++) {
            for (int lz = -leafRadius; lz <= leafRadius; lz++) {
                int distSq = lx * lx + lz * lz;
                // The +1 slightly rounds the disc: with radius 3, offset (3,1) (distSq 10) is kept
                // and (3,2) (distSq 13) is not.
                if (distSq <= leafRadius * leafRadius + 1) {
                    for (int ly = 0; ly <= 1; ly++) {
                        pos.set(curX + lx, topY + ly, curZ + lz);
                        // Leaves fill only air or fronds, so the branch logs at topY stay. Leaves
                        // are marked persistent, so they do not decay away from logs.
                        if (level.getBlockState(pos).isAir() || level.getBlockState(pos).is(ModBlocks.WEEPING_WILLOW_FRONDS.get())) {
                            level.setBlock(pos, leaves, Block.UPDATE_CLIENTS);
                        }
                    }
                    // The top cap covers only distSq ≤ 4, a small dome over the trunk.
                    if (distSq <= 4) {
                        pos.set(curX + lx, topY + 2, curZ + lz);
                        if (level.getBlockState(pos).isAir()) level.setBlock(pos, leaves, Block.UPDATE_CLIENTS);
                    }
                    // Hanging fronds below the canopy, longer toward the edge
                    if (distSq >= 2) {
                        // Fronds hang 1–4 blocks near the trunk and 2–5 blocks from distSq 6
                        // outward. A column stops at the first non-air block.
                        int minDroop = distSq >= 6 ? 2 : 1;
                        int droopLength = minDroop + rand.nextInt(4);
                        for (int dy = 1; dy <= droopLength; dy++) {
                            pos.set(curX + lx, topY - dy, curZ + lz);
                            if (level.getBlockState(pos).isAir()) level.setBlock(pos, fronds, Block.UPDATE_CLIENTS);
                            else break;
                        }
                    }
                }
            }
        }
    }
}
