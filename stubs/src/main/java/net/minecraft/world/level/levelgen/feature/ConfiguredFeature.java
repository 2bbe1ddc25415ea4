// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/** A feature with its settings, as a configured_feature file names them. */
public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>() {
}
