/*
 * Builds a skeleton lying in a tar patch: a disk of tar replaces the ground below the origin, a
 * bone spine runs in a random horizontal direction with ribs rising to both sides, and a small
 * skull sits past the spine's end. The only precondition is that the block below the origin is not
 * air; after that every bone write replaces whatever is at its position and the method returns
 * true. ribDir, a quarter turn clockwise from spineDir, is the sideways direction shared by ribs
 * and skull.
 */
package net.quaderia.amberbarrens.worldgen.feature;

import com.mojang.serialization.Codec;

import net.quaderia.amberbarrens.block.TarBlock;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class PrehistoricTarSkeletonFeature extends Feature<NoneFeatureConfiguration> {
    public PrehistoricTarSkeletonFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource rand = context.random();

        BlockState ground = level.getBlockState(origin.below());
        if (ground.isAir()) return false;

        BlockState bone = ModBlocks.TAR_BONE_BLOCK.get().defaultBlockState();
        BlockState tarBlock = ModBlocks.TAR_BLOCK.get().defaultBlockState();

        // Spine length is 8 to 14 blocks.
        int length = 8 + rand.nextInt(7);
        Direction spineDir = Direction.Plane.HORIZONTAL.getRandomDirection(rand);
        Direction ribDir = spineDir.getClockWise();

        // Replace the non-air ground in a circular area with tar
        for (int dx = -5; dx <= 5; dx++) {
            for (int dz = -5; dz <= 5; dz++) {
                // The disk has radius 5 at origin Y minus 1, covering the 81 columns where dx
                // squared plus dz squared is at most 25; air positions stay air.
                if (dx * dx + dz * dz <= 25) {
                    BlockPos p = origin.offset(dx, -1, dz);
                    if (!level.getBlockState(p).isAir()) {
                        level.setBlock(p, tarBlock, Block.UPDATE_CLIENTS);
                    }
                }
            }
        }

        // Main Spine
        for (int i = 0; i < length; i++) {
            // The spine arches by a truncated sine: with length 10, i 0 gives 0, i 3 gives 1 (from
            // 1.62) and i 5 gives 2. Only an even length reaches 2, at its midpoint; for length 9
            // the peak 1.97 truncates to 1.
            int spineY = (int) (Math.sin((double) i / length * Math.PI) * 2);
            BlockPos spinePos = origin.relative(spineDir, i).above(spineY);
            level.setBlock(spinePos, bone.setValue(RotatedPillarBlock.AXIS, spineDir.getAxis()), Block.UPDATE_CLIENTS);

            // Ribs
            if (i % 2 == 0 && i > 1 && i < length - 1) {
                // Ribs grow at even i from 2 up to length minus 2, so length 10 gives ribs at 2,
                // 4, 6 and 8.
                int ribHeight = 3 + rand.nextInt(3);
                int ribSpan = 3 + rand.nextInt(2);
                // Left and right ribs
                for (int side = -1; side <= 1; side += 2) {
                    for (int rh = 0; rh <= ribHeight; rh++) {
                        // Each rib leans outward as it rises: height 4 and span 3 give sideways
                        // offsets 0, 0, 1, 2, 3. At rh 0 the offset is 0, so both sides rewrite
                        // the spine block itself as a vertical bone.
                        int rOffset = (int) ((double) rh / ribHeight * ribSpan);
                        BlockPos ribPos = spinePos.relative(ribDir, side * rOffset).above(rh);
                        level.setBlock(ribPos, bone.setValue(RotatedPillarBlock.AXIS, Direction.Axis.Y), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }

        // Prehistoric Dinosaur Skull
        BlockPos headPos = origin.relative(spineDir, length).above(1);
        // The skull sits one block past the spine end and one up: a centre block, one above it,
        // one to each side, and one block forward from each side at the upper level.
        level.setBlock(headPos, bone.setValue(RotatedPillarBlock.AXIS, spineDir.getAxis()), Block.UPDATE_CLIENTS);
        level.setBlock(headPos.above(), bone.setValue(RotatedPillarBlock.AXIS, Direction.Axis.Y), Block.UPDATE_CLIENTS);
        level.setBlock(headPos.relative(ribDir), bone.setValue(RotatedPillarBlock.AXIS, ribDir.getAxis()), Block.UPDATE_CLIENTS);
        level.setBlock(headPos.relative(ribDir.getOpposite()), bone.setValue(RotatedPillarBlock.AXIS, ribDir.getAxis()), Block.UPDATE_CLIENTS);
        level.setBlock(headPos.relative(ribDir).above().relative(spineDir), bone.setValue(RotatedPillarBlock.AXIS, spineDir.getAxis()), Block.UPDATE_CLIENTS);
        level.setBlock(headPos.relative(ribDir.getOpposite()).above().relative(spineDir), bone.setValue(RotatedPillarBlock.AXIS, spineDir.getAxis()), Block.UPDATE_CLIENTS);

        return true;
    }
}
