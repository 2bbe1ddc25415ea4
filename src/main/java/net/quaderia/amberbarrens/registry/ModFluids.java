/*
 * Registers the bog water source and flowing fluids and wires them together through one shared
 * Properties object. That object links the fluid type, both fluid holders, the block and the
 * bucket. Static initialisation creates the two holders first and builds Properties from them
 * afterward. The suppliers read Properties only later, when registration runs, by which point it
 * is no longer null.
 */
package net.quaderia.amberbarrens.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Fluid registrations.
 */
public class ModFluids {
    public static final DeferredRegister<net.minecraft.world.level.material.Fluid> FLUIDS =
            DeferredRegister.create(BuiltInRegistries.FLUID, "amber_barrens");

    /**
     * The qualified name ModFluids.BOG_WATER_PROPERTIES lets this lambda refer to a field declared
     * further down the file.
     */
    public static final DeferredHolder<net.minecraft.world.level.material.Fluid, net.minecraft.world.level.material.FlowingFluid> BOG_WATER_SOURCE =
            FLUIDS.register("bog_water", () -> new net.neoforged.neoforge.fluids.BaseFlowingFluid.Source(ModFluids.BOG_WATER_PROPERTIES));

    /**
     * The flowing variant shares the same Properties, which is how the source and flowing fluid
     * find each other.
     */
    public static final DeferredHolder<net.minecraft.world.level.material.Fluid, net.minecraft.world.level.material.FlowingFluid> BOG_WATER_FLOWING =
            FLUIDS.register("flowing_bog_water", () -> new net.neoforged.neoforge.fluids.BaseFlowingFluid.Flowing(ModFluids.BOG_WATER_PROPERTIES));

    /**
     * Flowing bog water looks only 2 blocks ahead for a drop. Its level falls by 2 per block, so
     * from a source of 8 it goes 6, 4, 2 and reaches three blocks out. tickRate(25) means one
     * spread step every 1.25 seconds.
     */
    public static final net.neoforged.neoforge.fluids.BaseFlowingFluid.Properties BOG_WATER_PROPERTIES =
            new net.neoforged.neoforge.fluids.BaseFlowingFluid.Properties(
                    ModFluidTypes.BOG_WATER_TYPE, BOG_WATER_SOURCE, BOG_WATER_FLOWING)
                    .slopeFindDistance(2).levelDecreasePerBlock(2)
                    .tickRate(25).block(ModBlocks.BOG_WATER).bucket(ModItems.BOG_WATER_BUCKET);
}
