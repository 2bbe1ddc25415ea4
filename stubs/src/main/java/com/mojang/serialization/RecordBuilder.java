// Stand-in for DataFixerUpper: only what Amber Barrens calls; not the real class.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the fields of one map-shaped value while a MapCodec encodes. */
public interface RecordBuilder<T> {
    RecordBuilder<T> add(String key, DataResult<T> value);

    default RecordBuilder<T> add(String key, T value) {
        return add(key, DataResult.success(value));
    }

    /** The fields merged into prefix (an empty value or a map), or the first field error. */
    DataResult<T> build(T prefix);

    final class MapBuilder<T> implements RecordBuilder<T> {
        private final DynamicOps<T> ops;
        private final Map<String, T> fields = new LinkedHashMap<>();
        private DataResult<T> firstError;

        public MapBuilder(DynamicOps<T> ops) {
            this.ops = ops;
        }

        @Override
        public RecordBuilder<T> add(String key, DataResult<T> value) {
            if (value.isError()) {
                if (firstError == null) firstError = value;
            } else {
                fields.put(key, value.result().get());
            }
            return this;
        }

        @Override
        public DataResult<T> build(T prefix) {
            if (firstError != null) return firstError.map(t -> t);
            Map<T, T> entries = new LinkedHashMap<>();
            if (prefix != null && !prefix.equals(ops.empty())) {
                DataResult<MapLike<T>> prefixMap = ops.getMap(prefix);
                if (prefixMap.isError()) return DataResult.error(() -> "Cannot add fields to a non-map: " + prefix);
                prefixMap.result().get().entries().forEach(p -> entries.put(p.getFirst(), p.getSecond()));
            }
            fields.forEach((k, v) -> entries.put(ops.createString(k), v));
            return DataResult.success(ops.createMap(entries));
        }
    }
}
