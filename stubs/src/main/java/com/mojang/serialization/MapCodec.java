// Stand-in for DataFixerUpper: only what Amber Barrens calls; not the real class.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/** A codec of some fields of a map-shaped value; codec() makes it a codec of the whole map. */
public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input);

    public abstract <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> base = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<S> decode(DynamicOps<T> ops, MapLike<T> input) {
                return base.decode(ops, input).map(to);
            }

            @Override
            public <T> RecordBuilder<T> encode(S input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                return base.encode(from.apply(input), ops, prefix);
            }
        };
    }

    public Codec<A> codec() {
        MapCodec<A> map = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(m -> map.decode(ops, m)).map(a -> Pair.of(a, input));
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return map.encode(input, ops, new RecordBuilder.MapBuilder<>(ops)).build(prefix);
            }

            @Override
            public String toString() {
                return map.toString();
            }
        };
    }

    /** One named field read with the codec; a missing field gives the default, or an error without one. */
    static <A> MapCodec<A> field(String name, Codec<A> codec, Optional<A> defaultValue) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input) {
                T value = input.get(name);
                if (value == null) {
                    return defaultValue.map(DataResult::success).orElseGet(() -> DataResult.error(() -> "No key " + name + " in MapLike"));
                }
                DataResult<A> result = codec.parse(ops, value);
                return result.isError() ? DataResult.error(() -> name + ": " + result.error().get().message()) : result;
            }

            @Override
            public <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix) {
                if (defaultValue.isPresent() && defaultValue.get().equals(input)) return prefix;
                return prefix.add(name, codec.encodeStart(ops, input));
            }

            @Override
            public String toString() {
                return "Field[" + name + ": " + codec + "]";
            }
        };
    }
}
