// Stand-in for DataFixerUpper: only what Amber Barrens calls; not the real class.
package com.mojang.serialization;

import java.util.stream.Stream;

import com.mojang.datafixers.util.Pair;

/** The fields of a map-shaped value, by key. */
public interface MapLike<T> {
    T get(String key);

    Stream<Pair<T, T>> entries();
}
