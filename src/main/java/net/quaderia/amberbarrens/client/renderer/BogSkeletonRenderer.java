/*
 * Draws the bog skeleton mob with the vanilla skeleton geometry and swaps in its own texture.
 * Humanoid rendering supplies the usual armor-free humanoid behaviour, such as the held-item
 * layer.
 */
package net.quaderia.amberbarrens.client.renderer;

import net.quaderia.amberbarrens.entity.BogSkeletonEntity;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BogSkeletonRenderer extends HumanoidMobRenderer<BogSkeletonEntity, SkeletonModel<BogSkeletonEntity>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/bog_skeleton.png");

    public BogSkeletonRenderer(EntityRendererProvider.Context context) {
        // Baked from the vanilla skeleton layer, so shape and animation match a skeleton. The 0.5
        // is the shadow radius.
        super(context, new SkeletonModel<>(context.bakeLayer(ModelLayers.SKELETON)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(BogSkeletonEntity entity) {
        return TEXTURE;
    }
}
