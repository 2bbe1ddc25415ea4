// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/** A registry entry named before it exists; bound once its registry holds a value under the key. */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private Holder<R> holder;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return create(ResourceKey.create(registryKey, id));
    }

    @SuppressWarnings("unchecked")
    private Registry<R> registry() {
        return (Registry<R>) NeoForgeRegistries.byKey(ResourceKey.createRegistryKey(key.registry()));
    }

    private void bind(boolean throwOnMissing) {
        if (holder != null) return;
        Registry<R> registry = registry();
        if (registry != null) holder = registry.getHolder(key).orElse(null);
        // A registry that does not exist also ends in this NullPointerException in this stub.
        // NeoForge instead throws IllegalStateException when the registry is absent, and keeps
        // this NullPointerException for a registry that exists but has no entry under the key.
        if (holder == null && throwOnMissing) throw new NullPointerException("Trying to access unbound value: " + key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T value() {
        bind(true);
        return (T) holder.value();
    }

    @Override public T get() { return value(); }

    @Override public boolean isBound() {
        bind(false);
        return holder != null && holder.isBound();
    }

    public ResourceLocation getId() { return key.location(); }
    @Override public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
    @Override public boolean is(ResourceKey<R> k) { return k == key; }
    @Override public boolean is(TagKey<R> tag) {
        bind(false);
        return holder != null && holder.is(tag);
    }
    @Override public String getRegisteredName() { return key.location().toString(); }

    @Override public boolean equals(Object o) { return o instanceof Holder<?> h && h.unwrapKey().map(k -> k == key).orElse(false); }
    @Override public int hashCode() { return key.hashCode(); }
    @Override public String toString() { return "DeferredHolder{" + key + "}"; }
}
