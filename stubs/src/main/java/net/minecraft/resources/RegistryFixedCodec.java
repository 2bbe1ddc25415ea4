// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.resources;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;

/** A registry entry written as its id; reading needs RegistryOps to find the entry. */
public final class RegistryFixedCodec<E> implements Codec<Holder<E>> {
    private final ResourceKey<? extends Registry<E>> registryKey;

    private RegistryFixedCodec(ResourceKey<? extends Registry<E>> registryKey) {
        this.registryKey = registryKey;
    }

    public static <E> RegistryFixedCodec<E> create(ResourceKey<? extends Registry<E>> registryKey) {
        return new RegistryFixedCodec<>(registryKey);
    }

    @Override
    public <T> DataResult<Pair<Holder<E>, T>> decode(DynamicOps<T> ops, T input) {
        if (!(ops instanceof RegistryOps<T> registryOps)) return DataResult.error(() -> "Can't access registry " + registryKey);
        return ops.getStringValue(input).flatMap(id -> {
            ResourceLocation location = ResourceLocation.tryParse(id);
            if (location == null) return DataResult.error(() -> "Not a valid resource location: " + id);
            return registryOps.<E>getter(registryKey)
                    .flatMap(lookup -> lookup.get(ResourceKey.create(registryKey, location)))
                    .<DataResult<Pair<Holder<E>, T>>>map(holder -> DataResult.success(Pair.of(holder, ops.empty())))
                    .orElseGet(() -> DataResult.error(() -> "Failed to get element " + location + " of " + registryKey.location()));
        });
    }

    /**
     * This writes with any ops; the game's codec fails unless the ops are RegistryOps, and checks
     * that the holder belongs to their registries.
     */
    @Override
    public <T> DataResult<T> encode(Holder<E> input, DynamicOps<T> ops, T prefix) {
        return input.unwrapKey()
                .<DataResult<T>>map(key -> DataResult.success(ops.createString(key.location().toString())))
                .orElseGet(() -> DataResult.error(() -> "Unregistered holder in " + registryKey.location() + ": " + input));
    }

    @Override
    public String toString() {
        return "RegistryFixedCodec[" + registryKey.location() + "]";
    }
}
