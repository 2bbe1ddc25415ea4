// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface SpawnPlacementTypes {
    /** Anywhere. */
    SpawnPlacementType NO_RESTRICTIONS = (level, pos, type) -> true;
    /** In water: the block and the one below are water, the one above is not solid. */
    SpawnPlacementType IN_WATER = (level, pos, type) -> !level.getFluidState(pos).isEmpty()
            && !level.getFluidState(pos.below()).isEmpty() && !level.getBlockState(pos.above()).blocksMotion();
    /** In lava: the block holds a fluid. */
    SpawnPlacementType IN_LAVA = (level, pos, type) -> !level.getFluidState(pos).isEmpty();
    /** On the ground: something solid below, and room for the body (no solid block, no fluid) at the position and above. */
    SpawnPlacementType ON_GROUND = (level, pos, type) -> {
        BlockState below = level.getBlockState(pos.below());
        if (!below.blocksMotion()) return false;
        return isRoom(level.getBlockState(pos), level, pos) && isRoom(level.getBlockState(pos.above()), level, pos.above());
    };

    private static boolean isRoom(BlockState state, net.minecraft.world.level.LevelReader level, BlockPos pos) {
        return !state.blocksMotion() && level.getFluidState(pos).isEmpty();
    }
}
