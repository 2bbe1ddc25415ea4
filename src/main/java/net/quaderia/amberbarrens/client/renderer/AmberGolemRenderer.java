/*
 * Draws the amber golem with its baked model layer and one texture shared by every golem, at the
 * model's own size.
 */
package net.quaderia.amberbarrens.client.renderer;

import net.quaderia.amberbarrens.client.model.AmberGolemModel;
import net.quaderia.amberbarrens.entity.AmberGolemEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AmberGolemRenderer extends MobRenderer<AmberGolemEntity, AmberGolemModel> {
    /**
     * bakeLayer looks the model parts up by this key, so it must match the layer defined for the
     * golem model.
     */
    public static final ModelLayerLocation AMBER_GOLEM_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber_golem"), "main");
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/amber_golem.png");

    public AmberGolemRenderer(EntityRendererProvider.Context context) {
        // The 0.85 shadow radius is fixed for every golem, since this renderer never changes it
        // and has no age-based scaling.
        super(context, new AmberGolemModel(context.bakeLayer(AMBER_GOLEM_LAYER)), 0.85F);
    }

    @Override
    public ResourceLocation getTextureLocation(AmberGolemEntity entity) {
        return TEXTURE;
    }
}
