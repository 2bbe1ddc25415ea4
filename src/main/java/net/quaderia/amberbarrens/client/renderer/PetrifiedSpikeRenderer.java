package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.quaderia.amberbarrens.client.model.PetrifiedSpikeModel;
import net.quaderia.amberbarrens.entity.boss.PetrifiedSpikeEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Draws the amber spike that the Crypt Keeper raises under a player, rising out of the floor as the
 * entity ages.
 */
@OnlyIn(Dist.CLIENT)
public class PetrifiedSpikeRenderer extends EntityRenderer<PetrifiedSpikeEntity> {
    /**
     * The constructor bakes this layer, so a layer definition must be registered under this exact
     * location.
     */
    public static final ModelLayerLocation PETRIFIED_SPIKE_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("amber_barrens", "petrified_spike"), "main");
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/petrified_spike.png");

    private final PetrifiedSpikeModel model;

    public PetrifiedSpikeRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new PetrifiedSpikeModel(context.bakeLayer(PETRIFIED_SPIKE_LAYER));
    }

    @Override
    public void render(PetrifiedSpikeEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        poseStack.mulPose(Axis.YP.rotationDegrees(90.0F - entity.getYRot()));
        // Model space has y pointing down with the ground at 24 units, as for mobs: flip it and
        // lift by 1.501 blocks so the model's ground meets the entity's feet.
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0, -1.501, 0.0);
        // The model reads only the age, plus the partial tick for a smooth rise.
        this.model.setupAnim(entity, 0.0F, 0.0F, entity.tickCount + partialTicks, 0.0F, 0.0F);
        VertexConsumer vertexConsumer = buffer.getBuffer(this.model.renderType(this.getTextureLocation(entity)));
        this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(PetrifiedSpikeEntity entity) {
        return TEXTURE;
    }
}
