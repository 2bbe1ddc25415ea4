/*
 * Scatters resin pine branches and shelf fungi onto pine trunks in the 16 by 16 columns starting
 * at the context origin. Each of seven random columns passes a 35% roll and a spacing check
 * against earlier decorated columns. It is then scanned downward from y 110 to 62 for a log
 * standing 2 to 6 blocks above ground. One random horizontal side of that log is tried, and if it
 * is empty a decoration facing that side is placed and the column is recorded.
 */
package net.quaderia.amberbarrens.worldgen.feature;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Set;

import net.quaderia.amberbarrens.block.ResinPineBranchBlock;
import net.quaderia.amberbarrens.block.ResinShelfFungusBlock;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Places resin pine branches and resin shelf bracket fungi along resin pine
 * trunks in a natural, scattered pattern.
 */
public class PineTrunkDecorationsFeature extends Feature<NoneFeatureConfiguration> {

    public PineTrunkDecorationsFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();

        boolean placedAny = false;

        // Holds the columns that already got a decoration, all at the origin's Y, for the spacing
        // check below.
        Set<BlockPos> decoratedTrees = new HashSet<>();

        // Try up to 7 times per chunk to find trees and decorate them
        for (int i = 0; i < 7; i++) {
            int x = origin.getX() + random.nextInt(16);
            int z = origin.getZ() + random.nextInt(16);
            
            // 35% chance to process this tree so they don't all look identical
            if (random.nextFloat() > 0.35f) continue;

            // Skip columns too close to an already decorated tree
            BlockPos colPos = new BlockPos(x, origin.getY(), z);
            boolean tooClose = false;
            for (BlockPos prev : decoratedTrees) {
                // Every colPos shares the origin's Y, so the distance is purely horizontal;
                // columns at x,z offsets (3,5) and (5,6) differ by 2+1=3 and the second is
                // rejected.
                if (prev.distManhattan(colPos) < 4) {
                    tooClose = true;
                    break;
                }
            }
            if (tooClose) continue;
            
            // The scan runs top-down, so a log that fails a check lets the loop keep descending
            // the same trunk; only a successful placement breaks out.
            for (int y = 110; y >= 62; y--) {
                BlockPos pos = new BlockPos(x, y, z);
                BlockState state = level.getBlockState(pos);

                if (isPineLog(state)) {
                    // Valid tree — check it has ground nearby to determine height
                    int heightAboveGround = 0;
                    // heightAboveGround stays 0 when no ground lies within 8 blocks, which the
                    // range check then rejects; a log resting directly on turf gives dy=1 and is
                    // rejected too.
                    for (int dy = 1; dy <= 8; dy++) {
                        BlockState below = level.getBlockState(pos.below(dy));
                        if (isGround(below)) {
                            heightAboveGround = dy;
                            break;
                        }
                    }

                    // Place decorations on trunks that are 2-6 blocks above ground (visible but not too high)
                    if (heightAboveGround < 2 || heightAboveGround > 6) {
                        // Moves on to the next lower y, so a log 7 above ground is skipped and the
                        // one below it, at 6, can still qualify.
                        continue;
                    }

                    // Only one side is tried per log; if it is occupied the scan drops to the next
                    // y rather than trying another side.
                    Direction dir = Direction.Plane.HORIZONTAL.getRandomDirection(random);
                    BlockPos targetPos = pos.relative(dir);

                    if (level.isEmptyBlock(targetPos)) {
                        // 60% chance of Pine Branch, 40% fungus
                        float roll = random.nextFloat();
                        if (roll < 0.60f) {
                            level.setBlock(targetPos, ModBlocks.RESIN_PINE_BRANCH.get().defaultBlockState()
                                    .setValue(ResinPineBranchBlock.FACING, dir), Block.UPDATE_ALL);
                            placedAny = true;
                            // The column is recorded only after a placement, so skipped or failed
                            // columns never block their neighbours.
                            decoratedTrees.add(colPos);
                            break; // Move to next tree
                        } else {
                            level.setBlock(targetPos, ModBlocks.RESIN_SHELF_FUNGUS.get().defaultBlockState()
                                    .setValue(ResinShelfFungusBlock.FACING, dir), Block.UPDATE_ALL);
                            placedAny = true;
                            decoratedTrees.add(colPos);
                            break; // Move to next tree
                        }
                    }
                }
            }
        }

        // False when every attempt was lost to the roll, the spacing check or the lack of a free
        // spot.
        return placedAny;
    }

    /**
     * Any block other than these four logs is passed over by the downward scan.
     */
    private static boolean isPineLog(BlockState state) {
        return state.is(ModBlocks.RESIN_PINE_LOG.get())
                || state.is(ModBlocks.OLD_RESIN_PINE_LOG.get())
                || state.is(ModBlocks.SAPWOOD_LOG.get())
                || state.is(ModBlocks.TAPPED_RESIN_PINE_LOG.get());
    }

    /**
     * Used only to measure a trunk's height above ground, never to decide where the decoration
     * itself goes.
     */
    private static boolean isGround(BlockState state) {
        return state.is(ModBlocks.AMBER_TURF.get()) || state.is(ModBlocks.AMBER_DIRT.get())
                || state.is(ModBlocks.AMBER_STONE.get()) || state.is(ModBlocks.PEAT.get())
                || state.is(Blocks.DIRT) || state.is(Blocks.GRASS_BLOCK);
    }
}
