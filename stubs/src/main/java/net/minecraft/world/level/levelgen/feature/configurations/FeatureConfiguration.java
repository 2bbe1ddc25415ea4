// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.feature.configurations;

/** The settings a configured feature hands its feature. */
public interface FeatureConfiguration {
}
