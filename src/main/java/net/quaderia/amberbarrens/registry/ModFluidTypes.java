/*
 * Registers the single NeoForge fluid type for bog water. ModFluids passes that holder into its
 * flowing-fluid properties, so the source and flowing fluids share one type.
 */
package net.quaderia.amberbarrens.registry;

import net.quaderia.amberbarrens.fluid.BogWaterFluidType;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Fluid-type registrations.
 */
public class ModFluidTypes {
    public static final DeferredRegister<FluidType> FLUID_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "amber_barrens");

    /**
     * This uses the same path bog_water as the source fluid in ModFluids. The two do not clash
     * because fluid types and fluids live in separate registries.
     */
    public static final DeferredHolder<FluidType, FluidType> BOG_WATER_TYPE =
            FLUID_TYPES.register("bog_water", BogWaterFluidType::new);
}
