// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.biome.Climate;

/**
 * The seeded noise of a level's generator. The stand-in generates no terrain (its generator reads
 * the level's blocks instead) and has no climate noise: its sampler gives every position the
 * middle climate, all parameters 0.
 */
public final class RandomState {
    private static final Climate.TargetPoint MIDDLE = new Climate.TargetPoint(0, 0, 0, 0, 0, 0);
    private final Climate.Sampler sampler = (x, y, z) -> MIDDLE;

    private RandomState() {
    }

    public static RandomState create(long seed) {
        return new RandomState();
    }

    public Climate.Sampler sampler() {
        return sampler;
    }
}
