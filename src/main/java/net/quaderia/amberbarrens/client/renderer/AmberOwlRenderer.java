/*
 * Draws the amber owl with a model baked from AMBER_OWL_LAYER and a 0.35 shadow radius, and always
 * uses a single texture. Its size comes from the entity's baby state on each render.
 */
package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.quaderia.amberbarrens.client.model.AmberOwlModel;
import net.quaderia.amberbarrens.entity.AmberOwlEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AmberOwlRenderer extends MobRenderer<AmberOwlEntity, AmberOwlModel> {
    public static final ModelLayerLocation AMBER_OWL_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber_owl"), "main");
    public static final ResourceLocation OWL_LOCATION = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/amber_owl.png");

    public AmberOwlRenderer(EntityRendererProvider.Context context) {
        super(context, new AmberOwlModel(context.bakeLayer(AMBER_OWL_LAYER)), 0.35F);
    }

    @Override
    public ResourceLocation getTextureLocation(AmberOwlEntity entity) {
        return OWL_LOCATION;
    }

    @Override
    protected void scale(AmberOwlEntity entity, PoseStack poseStack, float partialTickTime) {
        // A baby is drawn at 0.5 and an adult at 0.85, so an owl snaps to the larger size the
        // frame isBaby turns false. The shadow stays at 0.35 in both cases.
        if (entity.isBaby()) {
            poseStack.scale(0.5F, 0.5F, 0.5F);
        } else {
            poseStack.scale(0.85F, 0.85F, 0.85F);
        }
    }
}
