// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.flag;

/** A feature toggle that content can require. */
public class FeatureFlag {
}
