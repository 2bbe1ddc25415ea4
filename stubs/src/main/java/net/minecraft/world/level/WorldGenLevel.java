// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The level a feature or structure piece builds in. Chunk generation is a no-op in the stand-in,
 * so this is the server level itself: what a feature places stands in the level.
 */
public interface WorldGenLevel extends ServerLevelAccessor {
    default boolean isStateAtPosition(BlockPos pos, Predicate<BlockState> state) {
        return state.test(getBlockState(pos));
    }
}
