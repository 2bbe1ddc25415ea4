// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface SpawnPlacementTypes {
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
