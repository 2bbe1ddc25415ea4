/*
 * Draws the mire bear with its baked model layer and one texture, scaling babies and adults
 * differently and resizing the shadow to match.
 */
package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.quaderia.amberbarrens.client.model.AmberMireBearModel;
import net.quaderia.amberbarrens.entity.AmberMireBearEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AmberMireBearRenderer extends MobRenderer<AmberMireBearEntity, AmberMireBearModel> {
    public static final ModelLayerLocation AMBER_MIRE_BEAR_LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber_mire_bear"), "main");
            
    private static final ResourceLocation BEAR_LOCATION = ResourceLocation.fromNamespaceAndPath("amber_barrens",
            "textures/entity/amber_mire_bear.png");

    public AmberMireBearRenderer(EntityRendererProvider.Context context) {
        // The starting shadow radius of 0.9 equals the adult value that scale sets again.
        super(context, new AmberMireBearModel(context.bakeLayer(AMBER_MIRE_BEAR_LAYER)), 0.9F);
    }

    @Override
    public ResourceLocation getTextureLocation(AmberMireBearEntity entity) {
        return BEAR_LOCATION;
    }

    @Override
    protected void scale(AmberMireBearEntity entity, PoseStack poseStack, float partialTickTime) {
        // shadowRadius is one field on this renderer shared by every bear, so each call rewrites
        // it for the bear being drawn: a baby gets 0.5 size with a 0.45 shadow, an adult 1.15 size
        // with a 0.9 shadow.
        if (entity.isBaby()) {
            // Детёныш: модель и тень уменьшены вдвое
            poseStack.scale(0.5F, 0.5F, 0.5F);
            this.shadowRadius = 0.45F;
        } else {
            // Взрослый медведь
            poseStack.scale(1.15F, 1.15F, 1.15F);
            this.shadowRadius = 0.9F;
        }
        // The inherited scale runs after this one, on the already scaled pose.
        super.scale(entity, poseStack, partialTickTime);
    }
}
