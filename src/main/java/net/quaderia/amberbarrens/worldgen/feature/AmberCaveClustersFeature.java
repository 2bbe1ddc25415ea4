/*
 * Scatters amber cluster blocks onto rock next to underground air pockets. place makes 64 random
 * probes in the 16-by-16 column that starts at the origin, at absolute heights -45 to 60. For each
 * empty probe it looks for host rock (isValidCaveHost) in the six neighbours, skips the spot when
 * isStructureNearby finds any of the listed gateway blocks, and sets a cluster pointing away from
 * the rock. A placed cluster can seed a few more along the same wall. The result is true once any
 * probe has placed a cluster.
 */
package net.quaderia.amberbarrens.worldgen.feature;

import com.mojang.serialization.Codec;

import net.quaderia.amberbarrens.block.AmberClusterBlock;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class AmberCaveClustersFeature extends Feature<NoneFeatureConfiguration> {

    public AmberCaveClustersFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();

        boolean placedAny = false;

        // Try 64 random spots within the chunk
        for (int i = 0; i < 64; i++) {
            int x = origin.getX() + random.nextInt(16);
            int z = origin.getZ() + random.nextInt(16);
            // The height ignores the origin's Y, so every call samples the same fixed band
            // whatever height the feature is placed at.
            int y = random.nextIntBetweenInclusive(-45, 60);

            BlockPos targetAir = new BlockPos(x, y, z);

            // Must be placed within empty space (cave/air pocket)
            if (level.isEmptyBlock(targetAir)) {
                // Directions are tried in enum order, including up and down, so a floor or ceiling
                // can host a cluster as well as a side wall; the break below makes the first
                // direction that yields a surviving cluster win.
                for (Direction dir : Direction.values()) {
                    BlockPos rockPos = targetAir.relative(dir);
                    BlockState rockState = level.getBlockState(rockPos);

                    if (isValidCaveHost(rockState) && !isStructureNearby(level, targetAir)) {
                        // Place cluster facing AWAY from the solid wall into the air
                        Direction clusterFacing = dir.getOpposite();
                        BlockState clusterState = ModBlocks.AMBER_CLUSTER.get().defaultBlockState()
                                .setValue(AmberClusterBlock.FACING, clusterFacing);

                        // The block's own survival rules decide whether this facing and support
                        // are acceptable; a rejected direction just moves on to the next one.
                        if (clusterState.canSurvive(level, targetAir)) {
                            level.setBlock(targetAir, clusterState, Block.UPDATE_CLIENTS);
                            placedAny = true;

                            // Sometimes spread more clusters onto neighbouring spots of the same wall
                            if (random.nextFloat() < 0.6f) {
                                // With 60% chance, the four sides lying across the wall plane are
                                // tried in turn. A neighbour needs air, host rock behind it in the
                                // same direction, and survival. After each neighbour is placed, a
                                // coin flip can stop the spread, so up to four extra clusters can
                                // appear.
                                for (Direction side : Direction.values()) {
                                    if (side == dir || side == clusterFacing) continue;
                                    BlockPos neighborAir = targetAir.relative(side);
                                    BlockPos neighborRock = neighborAir.relative(dir);

                                    if (level.isEmptyBlock(neighborAir)
                                            && isValidCaveHost(level.getBlockState(neighborRock))
                                            && clusterState.canSurvive(level, neighborAir)) {
                                        level.setBlock(neighborAir, clusterState, Block.UPDATE_CLIENTS);
                                        if (random.nextBoolean()) break;
                                    }
                                }
                            }
                            // Ends the work at this probe after one cluster, so a spot never gets
                            // a second facing.
                            break;
                        }
                    }
                }
            }
        }

        return placedAny;
    }

    /**
     * Scans the 5x5x5 cube (125 positions) centred on pos and returns true on the first of the
     * seven listed blocks, so clusters stay out of any spot within two blocks on every axis of
     * them.
     */
    private static boolean isStructureNearby(WorldGenLevel level, BlockPos pos) {
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -2; dz <= 2; dz++) {
                    net.minecraft.world.level.block.state.BlockState bs = level.getBlockState(pos.offset(dx, dy, dz));
                    if (bs.is(ModBlocks.RUNIC_GATEWAY_SLATE.get())
                            || bs.is(ModBlocks.PRIMORDIAL_GATEWAY_FRAME.get())
                            || bs.is(ModBlocks.POLISHED_JET.get())
                            || bs.is(ModBlocks.POLISHED_JET_STAIRS.get())
                            || bs.is(ModBlocks.PRIMORDIAL_GATEWAY_ALTAR.get())
                            || bs.is(ModBlocks.PRIMORDIAL_BRAZIER.get())
                            || bs.is(ModBlocks.AMBER_GOLEM_STATUE.get())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Accepted host rock is three amber stone types plus six vanilla stones; any other block is
     * rejected.
     */
    private static boolean isValidCaveHost(BlockState state) {
        return state.is(ModBlocks.AMBER_STONE.get()) 
                || state.is(ModBlocks.AMBER_SLATE.get())
                || state.is(ModBlocks.AMBER_VEINED_QUARTZITE.get())
                || state.is(net.minecraft.world.level.block.Blocks.STONE)
                || state.is(net.minecraft.world.level.block.Blocks.DEEPSLATE)
                || state.is(net.minecraft.world.level.block.Blocks.TUFF)
                || state.is(net.minecraft.world.level.block.Blocks.DIORITE)
                || state.is(net.minecraft.world.level.block.Blocks.ANDESITE)
                || state.is(net.minecraft.world.level.block.Blocks.GRANITE);
    }
}
