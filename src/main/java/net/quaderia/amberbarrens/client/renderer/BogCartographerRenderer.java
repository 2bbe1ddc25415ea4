/*
 * Draws the bog cartographer mob with the vanilla villager-style model, baked from the wandering
 * trader layer, and skins it with its own texture. The constructor adds the head-item layer and
 * the crossed-arms item layer, so worn head items and the held item are drawn on top of the base
 * model.
 */
package net.quaderia.amberbarrens.client.renderer;

import net.quaderia.amberbarrens.entity.BogCartographerEntity;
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
public class BogCartographerRenderer extends MobRenderer<BogCartographerEntity, VillagerModel<BogCartographerEntity>> {

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/bog_cartographer.png");

    public BogCartographerRenderer(EntityRendererProvider.Context context) {
        // Reusing the wandering trader layer gives the villager geometry without defining a new
        // layer. The 0.5 is the shadow radius.
        super(context, new VillagerModel<>(context.bakeLayer(ModelLayers.WANDERING_TRADER)), 0.5f);
        
        // Villager-style headgear and crossed-arms held item layers
        this.addLayer(new CustomHeadLayer<>(this, context.getModelSet(), context.getItemInHandRenderer()));
        this.addLayer(new CrossedArmsItemLayer<>(this, context.getItemInHandRenderer()));
    }

    @Override
    public ResourceLocation getTextureLocation(BogCartographerEntity entity) {
        // Every cartographer shares one texture; no per-entity variant is chosen.
        return TEXTURE;
    }
}
