package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.quaderia.amberbarrens.client.model.EffigySpearModel;
import net.quaderia.amberbarrens.entity.EffigySpearProjectile;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Draws a thrown effigy spear as its 3D model, pointed along its flight, with the enchantment glint
 * when the thrown stack has one.
 */
@OnlyIn(Dist.CLIENT)
public class EffigySpearRenderer extends EntityRenderer<EffigySpearProjectile> {
    /**
     * The constructor bakes this layer, so a layer definition must be registered under this exact
     * location.
     */
    public static final ModelLayerLocation EFFIGY_SPEAR_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("amber_barrens", "effigy_spear"), "main");
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/effigy_spear.png");

    private final EffigySpearModel model;

    public EffigySpearRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new EffigySpearModel(context.bakeLayer(EFFIGY_SPEAR_LAYER));
    }

    @Override
    public void render(EffigySpearProjectile entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        // The model's blade points up the -y axis. Turning by the interpolated yaw less 90 and
        // the pitch plus 90 lays it along the flight direction.
        poseStack.mulPose(Axis.YP.rotationDegrees(Mth.lerp(partialTicks, entity.yRotO, entity.getYRot()) - 90.0F));
        poseStack.mulPose(Axis.ZP.rotationDegrees(Mth.lerp(partialTicks, entity.xRotO, entity.getXRot()) + 90.0F));
        // The glint follows the thrown stack, so an enchanted spear shimmers in flight.
        VertexConsumer vertexConsumer = ItemRenderer.getFoilBufferDirect(buffer, this.model.renderType(this.getTextureLocation(entity)), false, entity.getItem().hasFoil());
        this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(EffigySpearProjectile entity) {
        return TEXTURE;
    }
}
