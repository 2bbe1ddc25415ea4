/*
 * Registers the mod's custom world-generation features in the vanilla feature registry under the
 * amber_barrens namespace. Each entry wraps a lambda that constructs its Feature with
 * NoneFeatureConfiguration.CODEC, so these features take no configuration. A configured feature
 * using one of them supplies an empty config and refers to it by an id such as
 * amber_barrens:tar_pit. The lambdas run only when the registry event fires after FEATURES is
 * attached to the mod event bus. Calling get() before then fails.
 */
package net.quaderia.amberbarrens.registry;

import net.quaderia.amberbarrens.worldgen.feature.AmberBiomeSurfaceFeature;
import net.quaderia.amberbarrens.worldgen.feature.AmberCaveClustersFeature;
import net.quaderia.amberbarrens.worldgen.feature.AmberCrystalBridgeFeature;
import net.quaderia.amberbarrens.worldgen.feature.AmberFossilFeature;
import net.quaderia.amberbarrens.worldgen.feature.AmberGeodeFeature;
import net.quaderia.amberbarrens.worldgen.feature.AncientDolmenFeature;
import net.quaderia.amberbarrens.worldgen.feature.LevitatingCrystalFeature;
import net.quaderia.amberbarrens.worldgen.feature.MegaCedarTreeFeature;
import net.quaderia.amberbarrens.worldgen.feature.PetrifiedAmberTreeFeature;
import net.quaderia.amberbarrens.worldgen.feature.PineHollowFeature;
import net.quaderia.amberbarrens.worldgen.feature.PineTrunkDecorationsFeature;
import net.quaderia.amberbarrens.worldgen.feature.PrehistoricTarSkeletonFeature;
import net.quaderia.amberbarrens.worldgen.feature.TarPitFeature;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Worldgen feature registrations.
 */
public class ModFeatures {
    /**
     * The register that owns every feature below. It must be attached to the mod event bus or none
     * of the suppliers are ever invoked.
     */
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(Registries.FEATURE, "amber_barrens");

    /**
     * Typed as a plain Supplier, although register returns a DeferredHolder. Callers can therefore
     * only call get(), which returns the single instance created at registration.
     */
    public static final java.util.function.Supplier<Feature<NoneFeatureConfiguration>> AMBER_SURFACE =
            FEATURES.register("amber_surface",
                    () -> new AmberBiomeSurfaceFeature(NoneFeatureConfiguration.CODEC));

    public static final java.util.function.Supplier<Feature<NoneFeatureConfiguration>> PINE_HOLLOW =
            FEATURES.register("pine_hollow",
                    () -> new PineHollowFeature(NoneFeatureConfiguration.CODEC));

    /**
     * Feature ids must be lowercase with underscores. Renaming one breaks any configured feature
     * file that refers to the old id.
     */
    public static final java.util.function.Supplier<Feature<NoneFeatureConfiguration>> TAR_PIT =
            FEATURES.register("tar_pit",
                    () -> new TarPitFeature(NoneFeatureConfiguration.CODEC));

    public static final java.util.function.Supplier<Feature<NoneFeatureConfiguration>> PINE_TRUNK_DECORATIONS =
            FEATURES.register("pine_trunk_decorations",
                    () -> new PineTrunkDecorationsFeature(NoneFeatureConfiguration.CODEC));

    public static final java.util.function.Supplier<Feature<NoneFeatureConfiguration>> ANCIENT_DOLMEN =
            FEATURES.register("ancient_dolmen",
                    () -> new AncientDolmenFeature(NoneFeatureConfiguration.CODEC));

    /**
     * Like the other entries, this one passes the empty codec, so placement data alone decides
     * where and how often the feature runs.
     */
    public static final java.util.function.Supplier<Feature<NoneFeatureConfiguration>> AMBER_CAVE_CLUSTERS =
            FEATURES.register("amber_cave_clusters",
                    () -> new AmberCaveClustersFeature(NoneFeatureConfiguration.CODEC));

    public static final java.util.function.Supplier<Feature<NoneFeatureConfiguration>> AMBER_GEODE =
            FEATURES.register("amber_geode",
                    () -> new AmberGeodeFeature(NoneFeatureConfiguration.CODEC));

    public static final java.util.function.Supplier<Feature<NoneFeatureConfiguration>> MEGA_CEDAR_TREE =
            FEATURES.register("mega_cedar_tree",
                    () -> new MegaCedarTreeFeature(NoneFeatureConfiguration.CODEC));

    /**
     * Construction happens inside the lambda rather than eagerly, so the feature object is created
     * only at registration time.
     */
    public static final java.util.function.Supplier<Feature<NoneFeatureConfiguration>> PETRIFIED_AMBER_TREE =
            FEATURES.register("petrified_amber_tree",
                    () -> new PetrifiedAmberTreeFeature(NoneFeatureConfiguration.CODEC));

    public static final java.util.function.Supplier<Feature<NoneFeatureConfiguration>> LEVITATING_CRYSTAL =
            FEATURES.register("levitating_crystal",
                    () -> new LevitatingCrystalFeature(NoneFeatureConfiguration.CODEC));

    public static final java.util.function.Supplier<Feature<NoneFeatureConfiguration>> PREHISTORIC_TAR_SKELETON =
            FEATURES.register("prehistoric_tar_skeleton",
                    () -> new PrehistoricTarSkeletonFeature(NoneFeatureConfiguration.CODEC));

    public static final java.util.function.Supplier<Feature<NoneFeatureConfiguration>> AMBER_CRYSTAL_BRIDGE =
            FEATURES.register("amber_crystal_bridge",
                    () -> new AmberCrystalBridgeFeature(NoneFeatureConfiguration.CODEC));

    /**
     * This is the last entry. A new feature follows the same pattern: a unique path plus a
     * constructor taking the empty-config codec.
     */
    public static final java.util.function.Supplier<Feature<NoneFeatureConfiguration>> AMBER_FOSSIL =
            FEATURES.register("amber_fossil",
                    () -> new AmberFossilFeature(NoneFeatureConfiguration.CODEC));
}
