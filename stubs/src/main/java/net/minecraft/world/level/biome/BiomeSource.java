// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.biome;

import java.util.Map;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.RecordBuilder;

import net.minecraft.core.Holder;

/** Says which biome lies at a position (quarter-block-column coordinates, x >> 2 and so on). */
public abstract class BiomeSource {
    /**
     * A biome source as a dimension's generator names it: "type" picks the kind, the other fields
     * are that kind's. The stand-in knows minecraft:fixed and minecraft:multi_noise.
     */
    public static final Codec<BiomeSource> CODEC = new Codec<>() {
        // Built on first use: the subclasses' codecs are not yet set while this class initialises.
        private Map<String, MapCodec<? extends BiomeSource>> types() {
            return Map.of("minecraft:fixed", FixedBiomeSource.CODEC, "minecraft:multi_noise", MultiNoiseBiomeSource.CODEC);
        }

        @Override
        public <T> DataResult<Pair<BiomeSource, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> {
                T type = map.get("type");
                if (type == null) return DataResult.error(() -> "Biome source without a type: " + input);
                return ops.getStringValue(type).flatMap(name -> {
                    MapCodec<? extends BiomeSource> codec = types().get(name.contains(":") ? name : "minecraft:" + name);
                    if (codec == null) return DataResult.error(() -> "Unknown biome source type: " + name);
                    return codec.decode(ops, map).map(source -> Pair.of((BiomeSource) source, input));
                });
            });
        }

        @Override
        public <T> DataResult<T> encode(BiomeSource input, DynamicOps<T> ops, T prefix) {
            return encodeTyped(input.codec(), input, ops, prefix);
        }

        @SuppressWarnings("unchecked")
        private <S extends BiomeSource, T> DataResult<T> encodeTyped(MapCodec<S> codec, BiomeSource input, DynamicOps<T> ops, T prefix) {
            String type = types().entrySet().stream().filter(e -> e.getValue() == codec).map(Map.Entry::getKey).findFirst().orElse(null);
            if (type == null) return DataResult.error(() -> "Unknown biome source: " + input);
            RecordBuilder<T> builder = new RecordBuilder.MapBuilder<>(ops).add("type", ops.createString(type));
            return codec.encode((S) input, ops, builder).build(prefix);
        }
    };

    protected abstract MapCodec<? extends BiomeSource> codec();

    public abstract Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler);
}
