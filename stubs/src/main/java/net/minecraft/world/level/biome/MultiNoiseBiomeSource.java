// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.biome;

import java.util.List;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFixedCodec;

/** Biomes at points of climate space: a position gets the biome nearest to its sampled climate. */
public class MultiNoiseBiomeSource extends BiomeSource {
    private static final String[] PARAMETERS = {"temperature", "humidity", "continentalness", "erosion", "depth", "weirdness"};

    /** A parameter is one number or a [min, max] pair, in climate units (-2 to 2). */
    private static final Codec<Climate.Parameter> PARAMETER_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<Climate.Parameter, T>> decode(DynamicOps<T> ops, T input) {
            // There is no range or order check here, while the game's codec rejects values outside
            // -2 to 2 and a min above its max.
            DataResult<Number> single = ops.getNumberValue(input);
            if (single.isSuccess()) return single.map(n -> Pair.of(Climate.Parameter.point(n.floatValue()), ops.empty()));
            return Codec.FLOAT.listOf().parse(ops, input).flatMap(l -> l.size() == 2
                    ? DataResult.success(Pair.of(Climate.Parameter.span(l.get(0), l.get(1)), ops.empty()))
                    : DataResult.error(() -> "A climate parameter range needs 2 numbers: " + l));
        }

        @Override
        public <T> DataResult<T> encode(Climate.Parameter input, DynamicOps<T> ops, T prefix) {
            return Codec.FLOAT.listOf().encodeStart(ops, List.of(input.min() / 10000.0F, input.max() / 10000.0F));
        }
    };

    private static final Codec<Climate.ParameterPoint> POINT_CODEC = new MapCodec<Climate.ParameterPoint>() {
        @Override
        public <T> DataResult<Climate.ParameterPoint> decode(DynamicOps<T> ops, MapLike<T> input) {
            Climate.Parameter[] values = new Climate.Parameter[PARAMETERS.length];
            for (int i = 0; i < PARAMETERS.length; i++) {
                DataResult<Climate.Parameter> value = PARAMETER_CODEC.fieldOf(PARAMETERS[i]).decode(ops, input);
                if (value.isError()) return DataResult.error(value.error().get().messageSupplier());
                values[i] = value.result().get();
            }
            // The offset is read with no range check, while the game's codec limits it to 0 to 1.
            return Codec.FLOAT.fieldOf("offset").decode(ops, input).map(offset ->
                    Climate.parameters(values[0], values[1], values[2], values[3], values[4], values[5], offset));
        }

        @Override
        public <T> RecordBuilder<T> encode(Climate.ParameterPoint input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
            Climate.Parameter[] values = {input.temperature(), input.humidity(), input.continentalness(), input.erosion(), input.depth(), input.weirdness()};
            for (int i = 0; i < PARAMETERS.length; i++) prefix = prefix.add(PARAMETERS[i], PARAMETER_CODEC.encodeStart(ops, values[i]));
            return prefix.add("offset", ops.createNumeric(input.offset() / 10000.0F));
        }
    }.codec();

    private static final Codec<Pair<Climate.ParameterPoint, Holder<Biome>>> ENTRY_CODEC = new MapCodec<Pair<Climate.ParameterPoint, Holder<Biome>>>() {
        // This codec takes only a biome id from the registry, while the game's codec also reads a
        // biome written inline.
        private final MapCodec<Holder<Biome>> biome = RegistryFixedCodec.create(Registries.BIOME).fieldOf("biome");
        private final MapCodec<Climate.ParameterPoint> parameters = POINT_CODEC.fieldOf("parameters");

        @Override
        public <T> DataResult<Pair<Climate.ParameterPoint, Holder<Biome>>> decode(DynamicOps<T> ops, MapLike<T> input) {
            return biome.decode(ops, input).flatMap(b -> parameters.decode(ops, input).map(p -> Pair.of(p, b)));
        }

        @Override
        public <T> RecordBuilder<T> encode(Pair<Climate.ParameterPoint, Holder<Biome>> input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
            return parameters.encode(input.getFirst(), ops, biome.encode(input.getSecond(), ops, prefix));
        }
    }.codec();

    /** The "biomes" list form; the stand-in knows no named presets. */
    public static final MapCodec<MultiNoiseBiomeSource> CODEC = ENTRY_CODEC.listOf().fieldOf("biomes")
            .xmap(entries -> createFromList(new Climate.ParameterList<>(entries)), s -> s.parameters.values());

    private final Climate.ParameterList<Holder<Biome>> parameters;

    private MultiNoiseBiomeSource(Climate.ParameterList<Holder<Biome>> parameters) {
        this.parameters = parameters;
    }

    public static MultiNoiseBiomeSource createFromList(Climate.ParameterList<Holder<Biome>> parameters) {
        return new MultiNoiseBiomeSource(parameters);
    }

    @Override
    protected MapCodec<? extends BiomeSource> codec() {
        return CODEC;
    }

    @Override
    public Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler) {
        return parameters.findValue(sampler.sample(x, y, z));
    }
}
