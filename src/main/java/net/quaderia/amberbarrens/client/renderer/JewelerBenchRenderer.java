/*
 * Draws the item stored in a jeweler bench lying flat on top of the bench. It is turned to match
 * the block's facing and spun by polishing progress. Nothing is drawn for an empty stack.
 * Otherwise the transforms are applied inside a push/pop pair in a fixed order: move to the top
 * centre, yaw by facing, tip flat, spin about the item's own normal, then shrink.
 */
package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.quaderia.amberbarrens.block.JewelerBenchBlock;
import net.quaderia.amberbarrens.block.entity.JewelerBenchBlockEntity;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class JewelerBenchRenderer implements BlockEntityRenderer<JewelerBenchBlockEntity> {
    private final ItemRenderer itemRenderer;

    public JewelerBenchRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(JewelerBenchBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        ItemStack stored = blockEntity.getStoredItem();
        if (stored.isEmpty()) return;

        poseStack.pushPose();
        poseStack.translate(0.5D, 1.015D, 0.5D);
        
        // Match the horizontal axis with bench block orientation
        Direction facing = blockEntity.getBlockState().hasProperty(JewelerBenchBlock.FACING) ? 
                blockEntity.getBlockState().getValue(JewelerBenchBlock.FACING) : Direction.NORTH;
        // States without a FACING property fall back to north. The yaw comes before the 90° X
        // tilt, so the tilt and the later spin happen in the bench's own turned frame. Swapping
        // the order would tilt along world axes instead.
        poseStack.mulPose(Axis.YP.rotationDegrees(-facing.toYRot()));
        poseStack.mulPose(Axis.XP.rotationDegrees(90.0f)); // Lay flat
        
        float spin = blockEntity.getPolishProgress() * 35.0f; // Dynamic display rotation during polishing!
        // The spin grows by 35 degrees per unit of polish progress, so a progress of 2 turns the
        // item 70°. With zero progress it lies unrotated along the facing.
        poseStack.mulPose(Axis.ZP.rotationDegrees(spin));
        
        poseStack.scale(0.55f, 0.55f, 0.55f);
        
        // Lighting is taken from the block above the bench, or from the packed light when the
        // entity has no level.
        int light = blockEntity.getLevel() != null ? LevelRenderer.getLightColor(blockEntity.getLevel(), blockEntity.getBlockPos().above()) : packedLight;
        // The FIXED display context renders the item as it appears in an item frame, which suits
        // the flat pose.
        itemRenderer.renderStatic(stored, ItemDisplayContext.FIXED, light, packedOverlay, poseStack, bufferSource, blockEntity.getLevel(), 0);

        poseStack.popPose();
    }
}
