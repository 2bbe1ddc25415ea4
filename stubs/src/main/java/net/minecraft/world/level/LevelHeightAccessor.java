// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level;

/** The vertical extent of a level: blocks from getMinBuildHeight() up to, not including, getMaxBuildHeight(). */
public interface LevelHeightAccessor {
    int getMinBuildHeight();
}
