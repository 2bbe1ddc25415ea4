/*
 * Draws an amber owl on a player's shoulders when that shoulder's stored entity tag carries the
 * owl's id. render calls the per-shoulder helper twice, left then right. For a matching tag, the
 * helper pushes a pose, shifts and shrinks it, draws the model with the owl texture and pops the
 * pose. One model, baked at construction from the owl renderer's layer, serves both shoulders.
 */
package net.quaderia.amberbarrens.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.quaderia.amberbarrens.client.model.AmberOwlModel;
import net.quaderia.amberbarrens.client.renderer.AmberOwlRenderer;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AmberOwlShoulderLayer<T extends Player> extends RenderLayer<T, PlayerModel<T>> {
    private final AmberOwlModel model;

    public AmberOwlShoulderLayer(RenderLayerParent<T, PlayerModel<T>> renderer, EntityModelSet modelSet) {
        super(renderer);
        // Baked once here and reused for both shoulders on every frame, rather than rebuilt per
        // render.
        this.model = new AmberOwlModel(modelSet.bakeLayer(AmberOwlRenderer.AMBER_OWL_LAYER));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        renderShoulder(poseStack, buffer, packedLight, player, limbSwing, limbSwingAmount, netHeadYaw, headPitch, true);
        renderShoulder(poseStack, buffer, packedLight, player, limbSwing, limbSwingAmount, netHeadYaw, headPitch, false);
    }

    private void renderShoulder(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T player, float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch, boolean leftShoulder) {
        CompoundTag tag = leftShoulder ? player.getShoulderEntityLeft() : player.getShoulderEntityRight();
        // The literal is the receiver, so a tag whose id is absent or names any other entity skips
        // the shoulder without drawing.
        if (tag != null && "amber_barrens:amber_owl".equals(tag.getString("id"))) {
            poseStack.pushPose();
            // Mirrors the owl across the player's body: +0.35 for the left shoulder, -0.35 for the
            // right.
            float xOffset = leftShoulder ? 0.35f : -0.35f;
            // Crouching raises the owl by 0.23 (from -1.15 to -0.92) and pulls it back 0.12 on z,
            // so it stays on the lowered, leaning shoulder.
            float yOffset = player.isCrouching() ? -0.92f : -1.15f;
            float zOffset = player.isCrouching() ? -0.12f : 0.0f;
            poseStack.translate(xOffset, yOffset, zOffset);
            // Scaling after the translate keeps the offsets above in unscaled units, while the
            // model itself shrinks to 72%.
            poseStack.scale(0.72f, 0.72f, 0.72f);
            VertexConsumer vertexConsumer = buffer.getBuffer(this.model.renderType(AmberOwlRenderer.OWL_LOCATION));
            this.model.renderOnShoulder(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, limbSwing, limbSwingAmount, netHeadYaw, headPitch, player.tickCount);
            // Popping here restores the pose, so the second shoulder call and later layers start
            // from the untouched transform.
            poseStack.popPose();
        }
    }
}
