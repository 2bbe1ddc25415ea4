// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();

    /** True when only air stands above the position, up to the build height. */
    default boolean canSeeSky(BlockPos pos) {
        for (int y = pos.getY() + 1; y < getMaxBuildHeight(); y++) {
            if (!getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir()) return false;
        }
        return true;
    }

    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }

    /** One above the column's highest block that the heightmap kind counts; the bottom of the level when there is none. */
    default int getHeight(Heightmap.Types type, int x, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int y = getMaxBuildHeight() - 1; y >= getMinBuildHeight(); y--) {
            if (type.isOpaque().test(getBlockState(pos.set(x, y, z)))) return y + 1;
        }
        return getMinBuildHeight();
    }

    /** The biome at the position. Only server levels know their biomes in the stand-in. */
    default Holder<Biome> getBiome(BlockPos pos) {
        throw new UnsupportedOperationException("This stand-in level has no biomes: " + this);
    }

    /**
     * Light at the position on a 0-15 scale, less the given sky darkening: full sky light where the
     * sky is seen, none under cover (there is no block light in the stand-in).
     */
    default int getRawBrightness(BlockPos pos, int amount) {
        return canSeeSky(pos) ? Math.max(0, 15 - amount) : 0;
    }

    /** The light of one layer at the position: sky light as getRawBrightness gives it undimmed, no block light. */
    default int getBrightness(LightLayer layer, BlockPos pos) {
        return layer == LightLayer.SKY ? getRawBrightness(pos, 0) : 0;
    }
}
