/*
 * Places at most one amber fossil near the origin per call. place makes three to five random
 * attempts in the 16-by-16 column from the origin, in a band from 4 below to 8 above it, and needs
 * an empty spot over solid ground that is not itself a fossil block. A coin flip picks a one-block
 * fossil with a mob from SINGLE_MOBS or a lower/upper pair with one from DOUBLE_MOBS. Both use a
 * random horizontal facing, and the mob id and yaw go into the block entity after the block is
 * set. The first success ends the search and makes the result true.
 */
package net.quaderia.amberbarrens.worldgen.feature;

import com.mojang.serialization.Codec;

import net.quaderia.amberbarrens.block.AmberFossilBlock;
import net.quaderia.amberbarrens.block.FossilPart;
import net.quaderia.amberbarrens.block.entity.AmberFossilBlockEntity;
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

public class AmberFossilFeature extends Feature<NoneFeatureConfiguration> {

    /**
     * Mob ids for one-block fossils; DOUBLE_MOBS feeds two-block ones. Each is picked uniformly by
     * index.
     */
    private static final String[] SINGLE_MOBS = {"pig", "chicken", "spider", "cave_spider", "frog", "bee", "silverfish"};
    private static final String[] DOUBLE_MOBS = {"cow", "sheep", "zombie", "skeleton", "creeper"};

    public AmberFossilFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();

        boolean placed = false;

        // Try up to 3-5 times to find a viable spot per chunk
        int attempts = 3 + random.nextInt(3);
        // nextInt(3) gives 0 to 2, so there are 3, 4 or 5 attempts; a skipped spot still uses one
        // up.
        for (int i = 0; i < attempts; i++) {
            int rx = origin.getX() + random.nextInt(16);
            int rz = origin.getZ() + random.nextInt(16);
            // Search in a band from 4 below to 8 above the origin
            int ry = origin.getY() + random.nextIntBetweenInclusive(-4, 8);

            BlockPos targetPos = new BlockPos(rx, ry, rz);

            // Must be air above solid ground
            if (!level.isEmptyBlock(targetPos)) continue;
            BlockPos groundPos = targetPos.below();
            BlockState ground = level.getBlockState(groundPos);
            // Rejecting an existing fossil as ground stops fossils from stacking on one another.
            if (!ground.isSolid() || ground.is(ModBlocks.AMBER_FOSSIL_BLOCK.get())) {
                continue;
            }

            // Determine if we place a single/double entity
            boolean isDouble = random.nextBoolean();
            // toYRot turns the facing into degrees, so the block state and the block entity agree
            // on the direction.
            Direction facing = net.minecraft.core.Direction.Plane.HORIZONTAL.getRandomDirection(random);
            float yaw = facing.toYRot();

            if (!isDouble) {
                // Single Entity Fossil
                String mob = SINGLE_MOBS[random.nextInt(SINGLE_MOBS.length)];
                BlockState single = ModBlocks.AMBER_FOSSIL_BLOCK.get().defaultBlockState()
                        .setValue(AmberFossilBlock.FACING, facing)
                        .setValue(AmberFossilBlock.PART, FossilPart.SINGLE);

                level.setBlock(targetPos, single, Block.UPDATE_CLIENTS);
                // The block entity exists only once setBlock has run, so the mob is set
                // afterwards; the instanceof check skips it when no fossil entity is there.
                if (level.getBlockEntity(targetPos) instanceof AmberFossilBlockEntity be) {
                    be.setMob(mob, yaw);
                }
                placed = true;
                break;
            } else {
                // Double Entity Fossil
                BlockPos abovePos = targetPos.above();
                // A double needs a second free block above; if that block is taken, the attempt is
                // spent without falling back to a single fossil.
                if (!level.isEmptyBlock(abovePos)) continue;

                String mob = DOUBLE_MOBS[random.nextInt(DOUBLE_MOBS.length)];
                BlockState lower = ModBlocks.AMBER_FOSSIL_BLOCK.get().defaultBlockState()
                        .setValue(AmberFossilBlock.FACING, facing)
                        .setValue(AmberFossilBlock.PART, FossilPart.LOWER);
                BlockState upper = ModBlocks.AMBER_FOSSIL_BLOCK.get().defaultBlockState()
                        .setValue(AmberFossilBlock.FACING, facing)
                        .setValue(AmberFossilBlock.PART, FossilPart.UPPER);

                level.setBlock(targetPos, lower, Block.UPDATE_CLIENTS);
                level.setBlock(abovePos, upper, Block.UPDATE_CLIENTS);
                
                // Only the lower half's block entity receives the mob and yaw; the upper half
                // carries PART UPPER and no data.
                if (level.getBlockEntity(targetPos) instanceof AmberFossilBlockEntity be) {
                    be.setMob(mob, yaw);
                }
                placed = true;
                break;
            }
        }

        return placed;
    }
}
