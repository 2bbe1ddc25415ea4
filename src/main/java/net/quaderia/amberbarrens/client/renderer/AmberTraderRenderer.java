/*
 * Renders the amber trader with the vanilla villager model baked from the wandering trader layer,
 * so the custom texture must follow that model's texture layout. It adds a head-item layer and a
 * crossed-arms held-item layer, and draws the trader at a uniform scale of 0.9375.
 */
package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.quaderia.amberbarrens.entity.AmberTraderEntity;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CrossedArmsItemLayer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AmberTraderRenderer extends MobRenderer<AmberTraderEntity, VillagerModel<AmberTraderEntity>> {
    private static final ResourceLocation AMBER_TRADER_LOCATION = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/amber_trader.png");

    public AmberTraderRenderer(EntityRendererProvider.Context context) {
        super(context, new VillagerModel<>(context.bakeLayer(ModelLayers.WANDERING_TRADER)), 0.5F);
        // Both layers draw on top of the base model. CrossedArmsItemLayer shows the held item in
        // the villager model's folded arms.
        this.addLayer(new CustomHeadLayer<>(this, context.getModelSet(), context.getItemInHandRenderer()));
        this.addLayer(new CrossedArmsItemLayer<>(this, context.getItemInHandRenderer()));
    }

    @Override
    public ResourceLocation getTextureLocation(AmberTraderEntity entity) {
        return AMBER_TRADER_LOCATION;
    }

    @Override
    protected void scale(AmberTraderEntity livingEntity, PoseStack poseStack, float partialTickTime) {
        // Equals 15/16, which makes the trader slightly smaller than the baked model's full size.
        float scale = 0.9375F;
        poseStack.scale(scale, scale, scale);
    }
}
