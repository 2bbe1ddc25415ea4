/*
 * Holds the two resource keys for the amber_void dimension: one for the level itself and one for
 * its dimension type.
 */
package net.quaderia.amberbarrens.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * Константы уровней (измерений) мода AmberBarrens.
 */
public class ModDimensions {
    public static final ResourceKey<Level> AMBER_VOID_LEVEL =
            ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber_void"));

    /**
     * Shares the id amber_barrens:amber_void with the level key but lives in the DIMENSION_TYPE
     * registry, so the two keys never collide.
     */
    public static final ResourceKey<DimensionType> AMBER_VOID_TYPE =
            ResourceKey.create(Registries.DIMENSION_TYPE, ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber_void"));
}
