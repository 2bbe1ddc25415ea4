// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/** The server's registries: the built-in ones, plus one per data registry, made on first use. */
public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key);

    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>registry(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }

    @Override
    default <T> Optional<? extends HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
        return this.<T>registry(registryKey).map(r -> new HolderLookup.RegistryLookup<T>() {
            @Override public ResourceKey<? extends Registry<? extends T>> key() { return registryKey; }
            @Override public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return r.getHolder(key); }
        });
    }

    class ImmutableRegistryAccess implements RegistryAccess {
        private final Map<ResourceKey<?>, Registry<?>> dataRegistries = new HashMap<>();

        @Override
        @SuppressWarnings("unchecked")
        public synchronized <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> key) {
            Registry<?> builtIn = BuiltInRegistries.REGISTRY.get(key.location());
            if (builtIn == null) {
                builtIn = net.neoforged.neoforge.registries.NeoForgeRegistries.byKey(key);
            }
            if (builtIn != null) return Optional.of((Registry<E>) builtIn);
            // Any key that names neither a built-in nor a NeoForge registry gets a new empty
            // registry, kept for later calls. So registry never gives empty here and
            // registryOrThrow never throws, whereas the game's access gives empty for an unknown
            // registry.
            return Optional.of((Registry<E>) dataRegistries.computeIfAbsent(key, k -> new MappedRegistry<>((ResourceKey<Registry<E>>) k)));
        }
    }
}
