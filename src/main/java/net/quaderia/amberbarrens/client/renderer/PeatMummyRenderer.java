/*
 * Renders the peat mummy with the vanilla zombie model and its own texture. It takes its humanoid
 * rendering from HumanoidMobRenderer.
 */
package net.quaderia.amberbarrens.client.renderer;

import net.quaderia.amberbarrens.entity.PeatMummyEntity;
import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PeatMummyRenderer extends HumanoidMobRenderer<PeatMummyEntity, ZombieModel<PeatMummyEntity>> {
    private static final ResourceLocation PEAT_MUMMY_LOCATION = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/peat_mummy.png");

    public PeatMummyRenderer(EntityRendererProvider.Context context) {
        // It bakes the vanilla ZOMBIE layer rather than a layer of its own, so it needs no model
        // definition. The 0.5 is the shadow radius in blocks.
        super(context, new ZombieModel<>(context.bakeLayer(ModelLayers.ZOMBIE)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(PeatMummyEntity entity) {
        return PEAT_MUMMY_LOCATION;
    }
}
