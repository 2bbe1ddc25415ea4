// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.neoforge.registries.callback;

/** A listener on a registry's changes. */
public interface RegistryCallback<T> {
}
