// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.chunk;

import java.util.Map;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.Structure;

/** Chunk generation is a no-op in the stand-in: it places no structure, and a search finds only the starts recorded in the level. */
public class ChunkGenerator {
    /** Sea levels of the host's noise settings, by the id a dimension file names them with. */
    private static final Map<String, Integer> SEA_LEVELS = Map.of(
            "minecraft:overworld", 63, "minecraft:nether", 32, "minecraft:end", 0, "minecraft:floating_islands", -64);

    /**
     * A dimension file's "generator" (type minecraft:noise): its biome source and the sea level of
     * its noise settings. The stand-in generates no terrain, so nothing else is read; it only reads.
     */
    public static final Codec<ChunkGenerator> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<ChunkGenerator, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> {
                T type = map.get("type");
                if (type == null || !ops.getStringValue(type).result().map(t -> t.equals("minecraft:noise") || t.equals("noise")).orElse(false)) {
                    return DataResult.error(() -> "The stand-in reads only minecraft:noise generators: " + input);
                }
                return Codec.STRING.fieldOf("settings").decode(ops, map).flatMap(settings -> {
                    Integer seaLevel = SEA_LEVELS.get(settings.contains(":") ? settings : "minecraft:" + settings);
                    if (seaLevel == null) return DataResult.error(() -> "Unknown noise settings: " + settings);
                    return BiomeSource.CODEC.fieldOf("biome_source").decode(ops, map)
                            .map(source -> Pair.of(new ChunkGenerator(source, seaLevel), input));
                });
            });
        }

        @Override
        public <T> DataResult<T> encode(ChunkGenerator input, DynamicOps<T> ops, T prefix) {
            return DataResult.error(() -> "The stand-in does not write generators");
        }
    };

    private final BiomeSource biomeSource;
    private final int seaLevel;

    /** Stand-in constructor: a generator whose biomes come from the source, with its sea level. */
    public ChunkGenerator(BiomeSource biomeSource, int seaLevel) {
        this.biomeSource = biomeSource;
        this.seaLevel = seaLevel;
    }

    public BiomeSource getBiomeSource() { return biomeSource; }

    public int getSeaLevel() { return seaLevel; }

    /**
     * The height of the column's terrain by the heightmap kind. The stand-in generates no terrain,
     * so the terrain is the blocks standing in the level: with the level (or any block reader) as
     * the height accessor its heights are read from them; anything else has no terrain, and the
     * height is its bottom.
     */
    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        return level instanceof LevelReader reader ? reader.getHeight(type, x, z) : level.getMinBuildHeight();
    }

    public int getFirstFreeHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        return getBaseHeight(x, z, type, level, randomState);
    }

    public int getFirstOccupiedHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        return getBaseHeight(x, z, type, level, randomState) - 1;
    }

    /** The nearest valid start of one of the structures in the level, within radius chunks; found at its chunk's corner, y 0. */
    public Pair<BlockPos, Holder<Structure>> findNearestMapStructure(ServerLevel level, HolderSet<Structure> structures, BlockPos pos, int radius, boolean skipKnown) {
        Pair<BlockPos, Holder<Structure>> nearest = null;
        for (net.minecraft.world.level.levelgen.structure.StructureStart start : level.structureManager().starts()) {
            net.minecraft.world.level.ChunkPos c = start.getChunkPos();
            BlockPos at = new BlockPos(c.getMinBlockX(), 0, c.getMinBlockZ());
            if (!start.isValid() || Math.max(Math.abs(c.x - (pos.getX() >> 4)), Math.abs(c.z - (pos.getZ() >> 4))) > radius) continue;
            for (Holder<Structure> h : structures) {
                if (h.value() == start.getStructure() && (nearest == null || at.distSqr(pos) < nearest.getFirst().distSqr(pos))) nearest = Pair.of(at, h);
            }
        }
        return nearest;
    }
}
