/*
 * Draws the bog boggart mob on the client using its own baked model and a fixed texture. The
 * renderer bakes the model from the layer id declared below when it is constructed. On each frame
 * it shrinks the pose uniformly before the model is drawn, so the mob renders smaller than its
 * model is defined.
 */
package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.quaderia.amberbarrens.client.model.BogBoggartModel;
import net.quaderia.amberbarrens.entity.BogBoggartEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BogBoggartRenderer extends MobRenderer<BogBoggartEntity, BogBoggartModel> {

    /**
     * Public so other code can refer to the same layer id that the constructor bakes from.
     */
    public static final ModelLayerLocation BOG_BOGGART_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("amber_barrens", "bog_boggart"), "main");
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/bog_boggart.png");

    public BogBoggartRenderer(EntityRendererProvider.Context context) {
        // The 0.45 is the shadow radius in blocks.
        super(context, new BogBoggartModel(context.bakeLayer(BOG_BOGGART_LAYER)), 0.45f);
    }

    @Override
    public ResourceLocation getTextureLocation(BogBoggartEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void scale(BogBoggartEntity entity, PoseStack poseStack, float partialTickTime) {
        // Uniform 0.85 keeps proportions, so a model part one block tall draws 0.85 blocks tall.
        float scale = 0.85f;
        poseStack.scale(scale, scale, scale);
    }
}
