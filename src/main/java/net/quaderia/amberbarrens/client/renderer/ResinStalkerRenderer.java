/*
 * Renders the resin stalker mob from its own baked model layer with one fixed texture. It adds no
 * layers and keeps the default scale.
 */
package net.quaderia.amberbarrens.client.renderer;

import net.quaderia.amberbarrens.client.model.ResinStalkerModel;
import net.quaderia.amberbarrens.entity.ResinStalkerEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ResinStalkerRenderer extends MobRenderer<ResinStalkerEntity, ResinStalkerModel> {
    /**
     * The constructor bakes its model from this location. A layer definition must therefore be
     * registered under the same name and "main" layer.
     */
    public static final ModelLayerLocation RESIN_STALKER_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("amber_barrens", "resin_stalker"), "main");
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/resin_stalker.png");

    public ResinStalkerRenderer(EntityRendererProvider.Context context) {
        // The 0.65 is the shadow radius in blocks.
        super(context, new ResinStalkerModel(context.bakeLayer(RESIN_STALKER_LAYER)), 0.65F);
    }

    @Override
    public ResourceLocation getTextureLocation(ResinStalkerEntity entity) {
        // Every stalker gets the same texture, whatever its state.
        return TEXTURE;
    }
}
