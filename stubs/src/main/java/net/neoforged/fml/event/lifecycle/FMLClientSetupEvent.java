// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
