// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

/** A random source that worldgen reseeds from the world seed and a position, so results repeat per seed. */
public class WorldgenRandom implements RandomSource {
    private final RandomSource randomSource;

    public WorldgenRandom(RandomSource randomSource) {
        this.randomSource = randomSource;
    }

    /** Seeds from the world seed and a chunk, so each chunk of a world gets its own repeatable draws. */
    public void setLargeFeatureSeed(long seed, int chunkX, int chunkZ) {
        randomSource.setSeed(seed);
        long a = randomSource.nextLong();
        long b = randomSource.nextLong();
        randomSource.setSeed((long) chunkX * a ^ (long) chunkZ * b ^ seed);
    }

    @Override public void setSeed(long seed) { randomSource.setSeed(seed); }
    @Override public int nextInt(int bound) { return randomSource.nextInt(bound); }
    @Override public long nextLong() { return randomSource.nextLong(); }
    @Override public boolean nextBoolean() { return randomSource.nextBoolean(); }
    @Override public float nextFloat() { return randomSource.nextFloat(); }
    @Override public double nextDouble() { return randomSource.nextDouble(); }
    @Override public double nextGaussian() { return randomSource.nextGaussian(); }
}
