/*
 * Renders the resin badger from its own baked model with one fixed texture and an age-dependent
 * size. It adds a layer that draws the badger's held item. The constructor passes that layer this
 * renderer and the context's item-in-hand renderer.
 */
package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.quaderia.amberbarrens.client.model.ResinBadgerModel;
import net.quaderia.amberbarrens.client.renderer.layer.BadgerHeldItemLayer;
import net.quaderia.amberbarrens.entity.ResinBadgerEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ResinBadgerRenderer extends MobRenderer<ResinBadgerEntity, ResinBadgerModel> {
    public static final ModelLayerLocation RESIN_BADGER_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("amber_barrens", "resin_badger"), "main");
    private static final ResourceLocation BADGER_LOCATION = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/resin_badger.png");

    public ResinBadgerRenderer(EntityRendererProvider.Context context) {
        // The 0.4 is the shadow radius in blocks.
        super(context, new ResinBadgerModel(context.bakeLayer(RESIN_BADGER_LAYER)), 0.4F);
        // Layers are drawn after the body model, in the order they are added.
        this.addLayer(new BadgerHeldItemLayer(this, context.getItemInHandRenderer()));
    }

    @Override
    public ResourceLocation getTextureLocation(ResinBadgerEntity entity) {
        return BADGER_LOCATION;
    }

    @Override
    protected void scale(ResinBadgerEntity entity, PoseStack poseStack, float partialTickTime) {
        // Babies draw at 0.55 scale, and adults at 0.95, slightly under the model's own size.
        if (entity.isBaby()) {
            poseStack.scale(0.55F, 0.55F, 0.55F);
        } else {
            poseStack.scale(0.95F, 0.95F, 0.95F);
        }
    }
}
