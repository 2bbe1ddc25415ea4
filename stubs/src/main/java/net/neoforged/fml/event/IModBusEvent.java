// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.fml.event;

/** Marks events posted on a mod's own bus. */
public interface IModBusEvent {
}
