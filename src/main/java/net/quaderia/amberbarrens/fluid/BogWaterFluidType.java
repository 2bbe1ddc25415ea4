/*
 * Defines the bog water fluid type. The constructor fixes its gameplay and physics properties
 * through the NeoForge properties builder: it drowns, extinguishes, hydrates and pushes entities,
 * cannot be boated on, and is thicker and denser than the builder defaults. initializeClient
 * registers a client extension that reads the three static texture locations and applies no tint.
 */
package net.quaderia.amberbarrens.fluid;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.common.SoundActions;
import net.neoforged.neoforge.fluids.FluidType;

/**
 * BogWaterFluidType — свойства жидкости Болотной воды.
 */
public class BogWaterFluidType extends FluidType {

    /**
     * Still, flowing and overlay textures all live in the amber_barrens namespace. They are built
     * once and returned unchanged by the client extension, so a renamed texture file only needs a
     * change here.
     */
    private static final ResourceLocation STILL_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("amber_barrens", "block/bog_water_still");
    private static final ResourceLocation FLOWING_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("amber_barrens", "block/bog_water_flow");
    private static final ResourceLocation OVERLAY_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("amber_barrens", "block/bog_water_overlay");

    public BogWaterFluidType() {
        // Viscosity 3000 and density 1600 sit above the 1000 that FluidType uses by default for
        // both. The bucket sounds are vanilla ones, and vaporizing plays the fire extinguish
        // sound.
        super(FluidType.Properties.create()
                .descriptionId("fluid.amber_barrens.bog_water")
                .fallDistanceModifier(0f)
                .canExtinguish(true)
                .canDrown(true)
                .supportsBoating(false)
                .canPushEntity(true)
                .canHydrate(true)
                .motionScale(0.005)
                .viscosity(3000)   // Гуще воды
                .density(1600)
                .sound(SoundActions.BUCKET_FILL, SoundEvents.BUCKET_FILL)
                .sound(SoundActions.BUCKET_EMPTY, SoundEvents.BUCKET_EMPTY)
                .sound(SoundActions.FLUID_VAPORIZE, SoundEvents.FIRE_EXTINGUISH)
        );
    }

    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        // The anonymous extension is handed to the consumer once. Each getter returns one of the
        // shared static locations instead of building a new one per call.
        consumer.accept(new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return STILL_TEXTURE;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return FLOWING_TEXTURE;
            }

            @Override
            public ResourceLocation getOverlayTexture() {
                return OVERLAY_TEXTURE;
            }

            @Override
            public int getTintColor() {
                // The colour is ARGB, so this value is opaque white.
                return 0xFFFFFFFF; // Без подкраски: цвет берётся из самой текстуры
            }
        });
    }
}
