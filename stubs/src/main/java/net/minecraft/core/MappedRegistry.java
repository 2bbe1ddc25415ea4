// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.callback.AddCallback;
import net.neoforged.neoforge.registries.callback.RegistryCallback;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();
    private final List<AddCallback<T>> addCallbacks = new ArrayList<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    @Override public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Entries can be added at any time here, because this stub never freezes, whereas the game's
     * registry throws once frozen. A value added under a second key is not checked: its byValue
     * holder is replaced, so getKey and wrapAsHolder give the later key, where the game flags the
     * duplicate value.
     */
    @Override public synchronized Holder.Reference<T> registerEntry(ResourceKey<T> entryKey, T value) {
        if (byLocation.containsKey(entryKey.location())) {
            throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry");
        }
        Holder.Reference<T> holder = new Holder.Reference<>(this, entryKey, value);
        byLocation.put(entryKey.location(), holder);
        byValue.put(value, holder);
        for (AddCallback<T> callback : addCallbacks) callback.onAdd(this, byLocation.size() - 1, entryKey, value);
        return holder;
    }

    @Override public ResourceLocation getKey(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h == null ? null : h.key().location();
    }

    @Override public T get(ResourceLocation id) {
        Holder.Reference<T> h = id == null ? null : byLocation.get(id);
        return h == null ? null : h.value();
    }

    @Override public boolean containsKey(ResourceLocation id) { return byLocation.containsKey(id); }

    @Override public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entryKey) {
        return Optional.ofNullable(byLocation.get(entryKey.location()));
    }

    @Override public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> h = byValue.get(value);
        return h != null ? h : Holder.direct(value);
    }

    /**
     * Gives the live key set of the map, so a removal through it would drop an entry from
     * byLocation but not from byValue; the game hands out an unmodifiable view.
     */
    @Override public Set<ResourceLocation> keySet() { return byLocation.keySet(); }

    @Override public int size() { return byLocation.size(); }

    @Override public List<Holder<T>> getTagOrEmpty(TagKey<T> tag) { return tags.getOrDefault(tag, List.of()); }

    @Override public void bindTag(TagKey<T> tag, List<Holder<T>> holders) { tags.put(tag, new ArrayList<>(holders)); }

    @Override public Iterator<T> iterator() {
        List<T> values = new ArrayList<>();
        for (Holder.Reference<T> h : byLocation.values()) values.add(h.value());
        return values.iterator();
    }

    /** NeoForge's: a listener told of each entry added from now on. */
    public void addCallback(RegistryCallback<T> callback) {
        // Bake and clear callbacks are dropped without notice, whereas NeoForge keeps them and
        // runs them as well.
        if (callback instanceof AddCallback<T> add) addCallbacks.add(add);
    }

    @Override public String toString() { return "Registry[" + key.location() + "]"; }
}
