// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;

public class ServerChunkCache {
    private final ChunkGenerator generator;
    private final RandomState randomState;

    /** Stand-in constructor: the level's generator, and the noise state seeded from the level's seed. */
    public ServerChunkCache(ChunkGenerator generator, long seed) {
        this.generator = generator;
        this.randomState = RandomState.create(seed);
    }

    public ChunkGenerator getGenerator() { return generator; }

    public RandomState randomState() { return randomState; }
}
