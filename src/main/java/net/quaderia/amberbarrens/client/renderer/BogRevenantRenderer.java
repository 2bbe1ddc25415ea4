/*
 * Draws the bog revenant with a model baked from BOG_REVENANT_LAYER, a single texture, a 1.1
 * shadow radius and a uniform 1.4 scale. A layer definition must be registered under
 * BOG_REVENANT_LAYER for the constructor's bakeLayer call to find the part tree.
 */
package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.quaderia.amberbarrens.client.model.BogRevenantModel;
import net.quaderia.amberbarrens.entity.boss.BogRevenantEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BogRevenantRenderer extends MobRenderer<BogRevenantEntity, BogRevenantModel> {
    public static final ModelLayerLocation BOG_REVENANT_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("amber_barrens", "bog_revenant"), "main");
    private static final ResourceLocation REVENANT_LOCATION = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/bog_revenant.png");

    public BogRevenantRenderer(EntityRendererProvider.Context context) {
        super(context, new BogRevenantModel(context.bakeLayer(BOG_REVENANT_LAYER)), 1.1F);
    }

    @Override
    public ResourceLocation getTextureLocation(BogRevenantEntity entity) {
        return REVENANT_LOCATION;
    }

    @Override
    protected void scale(BogRevenantEntity entity, PoseStack poseStack, float partialTickTime) {
        // Enlarges only the drawn model. The 1.1 shadow radius is set separately in the
        // constructor, so a size change needs both values adjusted.
        poseStack.scale(1.4F, 1.4F, 1.4F);
    }
}
