// Stand-in for DataFixerUpper: only what Amber Barrens calls; not the real class.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.datafixers.util.Pair;

/** Turns values of A into a serialized form and back, for any DynamicOps. */
public interface Codec<A> {
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encode(input, ops, ops.empty());
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this, Optional.empty());
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.field(name, this, Optional.of(defaultValue));
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<A> values = new ArrayList<>();
                    for (T item : (Iterable<T>) stream::iterator) {
                        DataResult<A> value = element.parse(ops, item);
                        if (value.isError()) return DataResult.error(value.error().get().messageSupplier());
                        values.add(value.result().get());
                    }
                    return DataResult.success(Pair.of(List.copyOf(values), ops.empty()));
                });
            }

            @Override
            public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                List<T> items = new ArrayList<>();
                for (A value : input) {
                    DataResult<T> item = element.encodeStart(ops, value);
                    if (item.isError()) return item;
                    items.add(item.result().get());
                }
                // Ignores prefix and gives a fresh list; DataFixerUpper's list codec builds the
                // list onto the prefix.
                return DataResult.success(ops.createList(items.stream()));
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
    }

    /** Decoding may fail (to returns an error); encoding always works. */
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        Codec<A> base = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return base.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).map(s -> Pair.of((S) s, p.getSecond())));
            }

            @Override
            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return base.encode(from.apply(input), ops, prefix);
            }
        };
    }

    /** Reads nothing and always gives the supplied value; encodes to an empty map. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return DataResult.success(Pair.of(value.get(), input));
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return DataResult.success(prefix.equals(ops.empty()) ? ops.createMap(java.util.Map.of()) : prefix);
            }
        };
    }

    Codec<Integer> INT = new Primitive<>("int", (ops, t) -> ops.getNumberValue(t).map(Number::intValue), (ops, v) -> ops.createNumeric(v));
    Codec<Float> FLOAT = new Primitive<>("float", (ops, t) -> ops.getNumberValue(t).map(Number::floatValue), (ops, v) -> ops.createNumeric(v));
    Codec<String> STRING = new Primitive<>("string", DynamicOps::getStringValue, DynamicOps::createString);

    static Codec<Integer> intRange(int minInclusive, int maxInclusive) {
        return INT.comapFlatMap(v -> v >= minInclusive && v <= maxInclusive
                ? DataResult.success(v)
                : DataResult.error(() -> "Value " + v + " outside of range [" + minInclusive + ":" + maxInclusive + "]"), v -> v);
    }

    /** A codec of one plain value, read and written straight through the ops. */
    final class Primitive<A> implements Codec<A> {
        private final String name;
        private final ReaderFn<A> reader;
        private final WriterFn<A> writer;

        /** How the value is read from and written to a serialized value (ops of any form). */
        public interface ReaderFn<A> { DataResult<A> read(DynamicOps<Object> ops, Object input); }
        public interface WriterFn<A> { Object write(DynamicOps<Object> ops, A value); }

        Primitive(String name, ReaderFn<A> reader, WriterFn<A> writer) {
            this.name = name;
            this.reader = reader;
            this.writer = writer;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
            return reader.read((DynamicOps<Object>) ops, input).map(a -> Pair.of(a, ops.empty()));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
            // Ignores prefix and returns the bare value; DataFixerUpper's primitive codecs merge
            // the value into prefix through the ops.
            return DataResult.success((T) writer.write((DynamicOps<Object>) ops, input));
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
