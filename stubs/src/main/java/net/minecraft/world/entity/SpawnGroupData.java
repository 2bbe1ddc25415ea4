// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity;

/** What the members of one spawn group share; each mob kind keeps its own. */
public interface SpawnGroupData {
}
