// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    boolean setBlock(BlockPos pos, BlockState state, int flags);

    /** Adds the entity to the level; false if it could not join. */
    boolean addFreshEntity(net.minecraft.world.entity.Entity entity);

    /** The block at the position gets a tick after the delay (in game ticks). */
    void scheduleTick(BlockPos pos, Block block, int delay);

    RandomSource getRandom();

    long getGameTime();

    net.minecraft.world.Difficulty getDifficulty();

    net.minecraft.world.DifficultyInstance getCurrentDifficultyAt(BlockPos pos);
}
