/*
 * Draws the amber drake with its baked model layer and one texture for every drake, shrinking the
 * model by age.
 */
package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.quaderia.amberbarrens.client.model.AmberDrakeModel;
import net.quaderia.amberbarrens.entity.AmberDrakeEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AmberDrakeRenderer extends MobRenderer<AmberDrakeEntity, AmberDrakeModel> {
    public static final ModelLayerLocation AMBER_DRAKE_LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber_drake"), "main");
    
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/amber_drake.png");

    public AmberDrakeRenderer(EntityRendererProvider.Context context) {
        // The shadow radius of 0.4 is set once here and is not changed for babies.
        super(context, new AmberDrakeModel(context.bakeLayer(AMBER_DRAKE_LAYER)), 0.4F);
    }

    @Override
    public ResourceLocation getTextureLocation(AmberDrakeEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void scale(AmberDrakeEntity entity, PoseStack poseStack, float partialTickTime) {
        // A baby is drawn at 0.45 and an adult at 0.8 of model size on all three axes, applied to
        // the pose before the model is drawn.
        float scale = entity.isBaby() ? 0.45F : 0.8F; // Детёныш крохотный
        poseStack.scale(scale, scale, scale);
    }
}
