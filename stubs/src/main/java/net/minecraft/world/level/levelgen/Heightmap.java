// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    /**
     * The kinds of surface height. A column's height is one above its highest block that the
     * kind counts (isOpaque), or the bottom of the level when it has none. The _WG kinds are the
     * ones worldgen reads; the stand-in's levels have no separate generation stage, so each reads
     * the same blocks as its plain counterpart.
     */
    public enum Types {
        WORLD_SURFACE_WG(Heightmap::notAir),
        WORLD_SURFACE(Heightmap::notAir),
        OCEAN_FLOOR_WG(BlockState::blocksMotion),
        OCEAN_FLOOR(BlockState::blocksMotion),
        MOTION_BLOCKING(Heightmap::blocksMotionOrFluid),
        MOTION_BLOCKING_NO_LEAVES(state -> blocksMotionOrFluid(state) && !(state.getBlock() instanceof LeavesBlock));

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) {
            this.isOpaque = isOpaque;
        }

        public Predicate<BlockState> isOpaque() {
            return isOpaque;
        }
    }

    private static boolean notAir(BlockState state) {
        return !state.isAir();
    }

    private static boolean blocksMotionOrFluid(BlockState state) {
        return state.blocksMotion() || !state.getFluidState().isEmpty();
    }
}
