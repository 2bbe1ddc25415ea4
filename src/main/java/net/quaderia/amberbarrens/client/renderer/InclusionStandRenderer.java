/*
 * Draws the item held by an inclusion stand as a small item that floats above the block, bobbing
 * up and down and turning slowly. Each frame it reads the displayed stack and returns early when
 * it is empty. Otherwise it builds a pose from game time plus the partial tick, so the motion
 * stays smooth between ticks. The push and pop keep these transforms from leaking into later
 * rendering.
 */
package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.quaderia.amberbarrens.block.entity.InclusionStandBlockEntity;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class InclusionStandRenderer implements BlockEntityRenderer<InclusionStandBlockEntity> {
    private final ItemRenderer itemRenderer;

    public InclusionStandRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(InclusionStandBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        ItemStack displayed = blockEntity.getDisplayedItem();
        if (displayed.isEmpty()) return;
        
        poseStack.pushPose();
        
        // Render hovering above host block at floating height
        long time = blockEntity.getLevel() != null ? blockEntity.getLevel().getGameTime() : 0;
        // At 0.08 radians per tick the bob repeats about every 78.5 ticks (2π / 0.08). It swings
        // 0.05 blocks either side of the 1.25 offset.
        float hover = (float)Math.sin((time + (double) partialTick) * 0.08D) * 0.05f;
        poseStack.translate(0.5D, 1.25D + hover, 0.5D);
        
        // Slow continuous spin
        float rotation = (float) ((time + (double) partialTick) * 2.5D % 360.0D);
        // At 2.5 degrees per tick a full turn takes 144 ticks. The modulo keeps the angle within
        // 0–360 before the cast to float.
        poseStack.mulPose(Axis.YP.rotationDegrees(rotation));
        poseStack.scale(0.65f, 0.65f, 0.65f);
        
        // Light is sampled from the block above, where the item floats. The packed light is the
        // fallback when no level is attached.
        int light = blockEntity.getLevel() != null ? LevelRenderer.getLightColor(blockEntity.getLevel(), blockEntity.getBlockPos().above()) : packedLight;
        itemRenderer.renderStatic(displayed, ItemDisplayContext.GROUND, light, packedOverlay, poseStack, bufferSource, blockEntity.getLevel(), 0);
        
        poseStack.popPose();
    }
}
