package net.quaderia.amberbarrens.worldgen.terrablender;

import net.quaderia.amberbarrens.AmberBarrens;
import net.minecraft.resources.ResourceLocation;

import terrablender.api.Regions;

/**
 * Utility class for TerraBlender region registration.
 * Handles the custom region weight for Amber Barrens.
 */
public class AmberBarrensTerraBlender {

    public static void registerRegions() {
        Regions.register(new AmberBarrensRegion(
                ResourceLocation.fromNamespaceAndPath("amber_barrens", "overworld_region"),
                10 // Region weight
        ));
        // The weight in this message is written out separately, so keep it matching the value
        // passed above.
        AmberBarrens.LOGGER.info("Successfully registered Amber Barrens TerraBlender region (weight: 10).");
    }
}
