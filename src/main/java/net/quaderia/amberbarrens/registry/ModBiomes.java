/*
 * Defines resource keys for six biomes in the amber_barrens namespace. A key only names a biome in
 * the biome registry; the biome itself must be present there under the same id for lookups by
 * these keys to find it.
 */
package net.quaderia.amberbarrens.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public class ModBiomes {
    /**
     * Each key pairs the BIOME registry with an id, so amber_pine_forest here resolves as
     * amber_barrens:amber_pine_forest.
     */
    public static final ResourceKey<Biome> AMBER_PINE_FOREST = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber_pine_forest"));
    public static final ResourceKey<Biome> PEAT_BOG = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("amber_barrens", "peat_bog"));
    public static final ResourceKey<Biome> PETRIFIED_FOREST = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("amber_barrens", "petrified_forest"));
    public static final ResourceKey<Biome> AMBER_CRYSTAL_CHASMS = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber_crystal_chasms"));
    public static final ResourceKey<Biome> TAR_ABYSS = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("amber_barrens", "tar_abyss"));
    public static final ResourceKey<Biome> FLOATING_AMBER_VOID = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("amber_barrens", "floating_amber_void"));
}
