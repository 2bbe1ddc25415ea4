/*
 * Draws whatever a resin badger holds in its main hand as if carried in its mouth. For a non-empty
 * stack it pushes a pose and scales babies down. It then moves into the parent model's head part,
 * applies a fixed offset, a 90° turn about X and a shrink, renders the stack with the ground
 * display transform and pops.
 */
package net.quaderia.amberbarrens.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.quaderia.amberbarrens.client.model.ResinBadgerModel;
import net.quaderia.amberbarrens.entity.ResinBadgerEntity;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BadgerHeldItemLayer extends RenderLayer<ResinBadgerEntity, ResinBadgerModel> {

    private final ItemInHandRenderer itemInHandRenderer;

    public BadgerHeldItemLayer(RenderLayerParent<ResinBadgerEntity, ResinBadgerModel> renderer, ItemInHandRenderer itemInHandRenderer) {
        super(renderer);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void render(
        PoseStack poseStack,
        MultiBufferSource buffer,
        int packedLight,
        ResinBadgerEntity badger,
        float limbSwing,
        float limbSwingAmount,
        float partialTicks,
        float ageInTicks,
        float netHeadYaw,
        float headPitch
    ) {
        // An unused slot gives an empty stack, so the isEmpty check below is the only guard
        // needed.
        ItemStack itemstack = badger.getItemBySlot(EquipmentSlot.MAINHAND);

        if (!itemstack.isEmpty()) {
            poseStack.pushPose();
            // Applied before the head transform, so it shrinks the head pivot offset as well as
            // the item. A baby's item ends up at 0.75 × 0.85 = 0.6375 of full size.
            if (badger.isBaby()) {
                poseStack.scale(0.75F, 0.75F, 0.75F);
            }

            // 获取模型的头部并应用其旋转平移，实现跟随头部动作
            this.getParentModel().root().getChild("head").translateAndRotate(poseStack);

            // 调整物品相对头部的位置、朝向与大小
            poseStack.translate(0.0, 0.1, -0.56);
            // The rotation comes after the translate, so the offset is measured along the head's
            // own axes, not the turned ones.
            poseStack.mulPose(Axis.XP.rotationDegrees(90.0F));
            poseStack.scale(0.85F, 0.85F, 0.85F);

            // 渲染物品
            this.itemInHandRenderer.renderItem(
                badger,
                itemstack,
                ItemDisplayContext.GROUND,
                false,
                poseStack,
                buffer,
                packedLight
            );

            // Every push in this branch is matched here, so the parent renderer's pose is left
            // unchanged for later layers.
            poseStack.popPose();
        }
    }
}
