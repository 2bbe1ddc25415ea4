// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.neoforge.registries.callback;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/** Called each time an entry is added to the registry. */
@FunctionalInterface
public interface AddCallback<T> extends RegistryCallback<T> {
    void onAdd(Registry<T> registry, int id, ResourceKey<T> key, T value);
}
