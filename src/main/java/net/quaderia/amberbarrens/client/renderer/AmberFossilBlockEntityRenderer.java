/*
 * Draws the mob held in an amber fossil block as a frozen figure. For each render it takes the
 * block entity's cached entity, clears its rotation, walk and swing state, then picks a placement
 * by matching the mob type string and hands the entity to the shared entity render dispatcher
 * inside a pushed pose. Two-block fossils are drawn only from their lower block, and that part
 * also selects larger, higher placements for some mobs.
 */
package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.quaderia.amberbarrens.block.AmberFossilBlock;
import net.quaderia.amberbarrens.block.FossilPart;
import net.quaderia.amberbarrens.block.entity.AmberFossilBlockEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AmberFossilBlockEntityRenderer implements BlockEntityRenderer<AmberFossilBlockEntity> {

    /**
     * The game's entity render dispatcher, reused to draw whatever entity the block entity
     * supplies.
     */
    private final EntityRenderDispatcher entityRenderer;

    public AmberFossilBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.entityRenderer = context.getEntityRenderer();
    }

    @Override
    public void render(AmberFossilBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // Returning before pushPose keeps the pose stack balanced; the upper block of a tall
        // fossil draws nothing, so its mob appears once.
        if (be.getBlockState().getValue(AmberFossilBlock.PART) == FossilPart.UPPER) {
            return;
        }
        // A null entity means nothing to show, and the method ends with the pose stack untouched.
        Entity entity = be.getCachedEntity(be.getLevel());
        if (entity == null) return;

        poseStack.pushPose();

        String type = be.getMobType().toLowerCase();
        float yaw = be.getYaw();

        // Отключаем все анимации и движения, чтобы моб оставался статичным
        if (entity instanceof LivingEntity living) {
            // Rotation fields and their previous-tick copies are all zeroed, so interpolation
            // yields no turn and facing comes only from the yaw rotation on the pose stack below;
            // this mutates the cached entity on every frame.
            living.yBodyRot = 0f;
            living.yBodyRotO = 0f;
            living.yHeadRot = 0f;
            living.yHeadRotO = 0f;
            living.setYRot(0f);
            living.yRotO = 0f;
            living.setXRot(0f);
            living.xRotO = 0f;
            living.tickCount = 0;
            // Отключаем анимацию ходьбы
            living.walkAnimation.setSpeed(0f);
            // Отключаем атаки и замахи
            living.swinging = false;
            living.swingTime = 0;
        }
        // Отключаем атаку для Зомби
        if (entity instanceof Zombie zombie) {
            zombie.setAggressive(false);
        }

        // Any part other than LOWER counts as a single-block fossil and uses the smaller placement
        // values.
        boolean isDouble = be.getBlockState().getValue(AmberFossilBlock.PART) == FossilPart.LOWER;
        
        // Branches test substrings in order and the first match wins, so "cave_spider" must stay
        // before "spider": checked the other way, a cave spider would get the 0.56 scale instead
        // of 0.72.
        if (type.contains("chicken")) {
            poseStack.translate(0.5, 0.22, 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(-yaw));
            poseStack.scale(0.72f, 0.72f, 0.72f);
        } else if (type.contains("cave_spider")) {
            poseStack.translate(0.5, 0.25, 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(-yaw));
            poseStack.scale(0.72f, 0.72f, 0.72f);
        } else if (type.contains("spider")) {
            poseStack.translate(0.5, 0.25, 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(-yaw));
            poseStack.scale(0.56f, 0.56f, 0.56f);
        } else if (type.contains("pig")) {
            poseStack.translate(0.5, 0.18, 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(-yaw));
            // This nudge comes after the rotation, so it moves the mob along its own facing axis
            // rather than a world axis.
            poseStack.translate(0.0, 0.0, -0.04);
            poseStack.scale(0.62f, 0.62f, 0.62f);
        } else if (type.contains("cow")) {
            // Example: a cow in a two-block fossil is drawn 0.45 above the block base at 0.62
            // size, and in a single block 0.08 above it at 0.48.
            float s = isDouble ? 0.62f : 0.48f;
            poseStack.translate(0.5, isDouble ? 0.45 : 0.08, 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(-yaw));
            poseStack.translate(0.0, 0.0, -0.04);
            poseStack.scale(s, s, s);
        } else if (type.contains("sheep")) {
            float s = isDouble ? 0.62f : 0.48f;
            poseStack.translate(0.5, isDouble ? 0.45 : 0.08, 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(-yaw));
            poseStack.translate(0.0, 0.0, -0.04);
            poseStack.scale(s, s, s);
        } else if (type.contains("creeper")) {
            float s = isDouble ? 0.80f : 0.52f;
            poseStack.translate(0.5, isDouble ? 0.32 : 0.08, 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(-yaw));
            poseStack.scale(s, s, s);
        } else if (type.contains("zombie")) {
            float s = isDouble ? 0.80f : 0.48f;
            poseStack.translate(0.5, isDouble ? 0.22 : 0.06, 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(-yaw));
            poseStack.translate(0.0, 0.0, -0.06);
            poseStack.scale(s, s, s);
        } else if (type.contains("frog")) {
            poseStack.translate(0.5, 0.20, 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(-yaw));
            poseStack.scale(0.70f, 0.70f, 0.70f);
        } else if (type.contains("bee")) {
            poseStack.translate(0.5, 0.35, 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(-yaw));
            poseStack.scale(0.68f, 0.68f, 0.68f);
        } else if (type.contains("silverfish")) {
            poseStack.translate(0.5, 0.30, 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(-yaw));
            poseStack.scale(0.85f, 0.85f, 0.85f);
        } else {
            // Any type with no matching branch gets the zombie placement but with a smaller
            // backward nudge of 0.04.
            float s = isDouble ? 0.80f : 0.48f;
            poseStack.translate(0.5, isDouble ? 0.22 : 0.06, 0.5);
            poseStack.mulPose(Axis.YP.rotationDegrees(-yaw));
            poseStack.translate(0.0, 0.0, -0.04);
            poseStack.scale(s, s, s);
        }

        // Принудительно поднимаем яркость до минимального уровня, чтобы мобы не были чёрными
        int renderLight = Math.max(packedLight, 15728768);
        // Math.max keeps the block's light when it is already at least the constant; the
        // dispatcher draws at the pose origin with yaw 0 and partial tick 1.0.
        entityRenderer.render(entity, 0.0, 0.0, 0.0, 0.0f, 1.0f, poseStack, buffer, renderLight);

        poseStack.popPose();
    }
}
