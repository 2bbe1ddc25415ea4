/*
 * Draws the amber beetle on the client with its model baked from AMBER_BEETLE_LAYER, a 0.3 shadow
 * radius and a uniform 0.85 scale. Each entity gets one of two textures based on isGolden.
 * bakeLayer looks the part tree up by AMBER_BEETLE_LAYER, so a layer definition must be registered
 * under that same location.
 */
package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.quaderia.amberbarrens.client.model.AmberBeetleModel;
import net.quaderia.amberbarrens.entity.AmberBeetleEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AmberBeetleRenderer extends MobRenderer<AmberBeetleEntity, AmberBeetleModel> {
    public static final ModelLayerLocation AMBER_BEETLE_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber_beetle"), "main");
    private static final ResourceLocation NORMAL_BEETLE_LOCATION = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/amber_beetle.png");
    private static final ResourceLocation GOLDEN_BEETLE_LOCATION = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/golden_beetle.png");

    public AmberBeetleRenderer(EntityRendererProvider.Context context) {
        super(context, new AmberBeetleModel(context.bakeLayer(AMBER_BEETLE_LAYER)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(AmberBeetleEntity entity) {
        // Chosen every time the texture is requested, so a beetle whose golden flag changes
        // switches skin without a new renderer. Both texture files are needed.
        return entity.isGolden() ? GOLDEN_BEETLE_LOCATION : NORMAL_BEETLE_LOCATION;
    }

    @Override
    protected void scale(AmberBeetleEntity entity, PoseStack poseStack, float partialTickTime) {
        // Shrinks only the drawn model and leaves the 0.3 shadow radius passed to super unchanged.
        poseStack.scale(0.85F, 0.85F, 0.85F);
    }
}
