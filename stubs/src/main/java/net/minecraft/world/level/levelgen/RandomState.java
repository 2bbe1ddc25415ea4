// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen;

import java.util.SplittableRandom;

import net.minecraft.util.Mth;
import net.minecraft.world.level.biome.Climate;

/**
 * The seeded noise of a level's generator. The stand-in generates no terrain (its generator reads
 * the level's blocks instead); its climate is plain value noise over the columns: each parameter
 * takes seeded values from -1 to 1 at the corners of 256-block cells and blends them smoothly in
 * between, so the climate changes across the level and is the same for the same seed. Depth, the
 * distance below the terrain's surface, is 0, as there is no terrain.
 */
public final class RandomState {
    /** The side of a noise cell in biome coordinates (quarter blocks): 256 blocks. */
    private static final int CELL = 64;
    private final long seed;
    private final Climate.Sampler sampler = (x, y, z) -> new Climate.TargetPoint(
            noise(0, x, z), noise(1, x, z), noise(2, x, z), noise(3, x, z), 0L, noise(4, x, z));

    private RandomState(long seed) {
        this.seed = seed;
    }

    public static RandomState create(long seed) {
        return new RandomState(seed);
    }

    public Climate.Sampler sampler() {
        return sampler;
    }

    /** One parameter at a column, in the fixed-point units of Climate.Parameter. */
    private long noise(int parameter, int x, int z) {
        int cx = Math.floorDiv(x, CELL), cz = Math.floorDiv(z, CELL);
        double fx = smooth((x - cx * CELL) / (double) CELL), fz = smooth((z - cz * CELL) / (double) CELL);
        double v = Mth.lerp(fz, Mth.lerp(fx, corner(parameter, cx, cz), corner(parameter, cx + 1, cz)),
                Mth.lerp(fx, corner(parameter, cx, cz + 1), corner(parameter, cx + 1, cz + 1)));
        return (long) (v * 10000.0);
    }

    private double corner(int parameter, int cx, int cz) {
        return new SplittableRandom(seed + parameter * 0x9E3779B97F4A7C15L + cx * 0xC2B2AE3D27D4EB4FL + cz * 0x165667B19E3779F9L).nextDouble() * 2.0 - 1.0;
    }

    private static double smooth(double t) {
        return t * t * (3.0 - 2.0 * t);
    }
}
