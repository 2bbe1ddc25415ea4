/*
 * Draws a growing amber petrification effect on players: a tinted, see-through copy of the player
 * model, plus pyramid-shaped crystal spikes fixed to the body, head, arms and legs. render reads a
 * petrification value, treated as a percentage, and derives from it the overlay's alpha and tint
 * and five staggered spike scales. Each spike goes through renderSpike, which positions, rotates
 * and scales a pose, then through renderCrystalGeometry, which writes four faces via addVertex.
 * Spike offsets are given in the local space of a model part, so spikes follow that part's
 * animation. Every pushPose is matched by a popPose, so the caller's PoseStack comes back
 * unchanged.
 */
package net.quaderia.amberbarrens.client.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.quaderia.amberbarrens.client.data.ClientPetrificationData;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.joml.Matrix4f;

/**
 * Client-only render layer, attached to a player renderer whose PlayerModel supplies the parts
 * that spikes are anchored to.
 */
@OnlyIn(Dist.CLIENT)
public class AmberPetrificationPlayerLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

    /**
     * Texture for the translucent overlay that is drawn over the whole player model.
     */
    public static final ResourceLocation AMBER_SKIN = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/petrification_crystal_skin.png");
    /**
     * Texture sampled by every crystal spike face.
     */
    public static final ResourceLocation CRYSTAL_TEXTURE = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/block/amber_crystal_block.png");

    /**
     * The parent renderer is kept by RenderLayer, so getParentModel() later returns the
     * PlayerModel whose body, head, arm and leg parts are used below.
     */
    public AmberPetrificationPlayerLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
    }

    /**
     * Called once per player per frame. ageInTicks drives the pulse, and the other animation
     * arguments are unused because the parent model is already posed.
     */
    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Invisible players get neither the overlay nor the spikes.
        if (player.isInvisible()) return;

        // Для локального игрока берём отображаемое значение, для остальных — сохранённое
        float petrification;
        // Only the local player reads the client-side displayed value. Every other player reads
        // the "AmberPetrification" float from persistent data, and a missing key reads as 0, so
        // that player draws nothing.
        if (player == Minecraft.getInstance().player) {
            petrification = ClientPetrificationData.getDisplayedPetrification();
        } else {
            petrification = player.getPersistentData().getFloat("AmberPetrification");
        }

        // Values at or below 0.5 skip the whole layer, overlay included, so a barely started
        // effect never shows a faint tint.
        if (petrification <= 0.5F) return;

// ── Янтарная «шкура» (плавный градиент) ────────────────────────────────
        float progress = Math.min(1.0F, petrification / 100.0F);
        // Alpha runs from 0.15 to 0.85. At 50, progress is 0.5 and alpha is 0.15 + 0.35 = 0.5.
        // Values above 100 clamp progress to 1.
        float alpha = 0.15F + progress * 0.70F;

        // Truncates rather than rounds: alpha 0.5 gives 127, and the maximum, 0.85, gives 216.
        int a = (int) (alpha * 255.0f);
        int r = 255;
        // Green falls from 220 at progress 0 to 180 at progress 1 (200 at 50), shifting the tint
        // from yellow toward orange while red and blue stay fixed.
        int g = (int) (180.0f + (1.0f - progress) * 40.0f); // теплеет по мере роста
        int b = 40;
        // Packed as one ARGB int and passed to renderToBuffer, which tints the whole overlay model
        // with it.
        int color = FastColor.ARGB32.color(a, r, g, b);

        poseStack.pushPose();
        // Enlarges the overlay by 1.2% around the pose origin, so the translucent copy sits just
        // outside the player's own skin instead of sharing its depth.
        poseStack.scale(1.012F, 1.012F, 1.012F);

        // The translucent render type makes the alpha computed above take effect.
        VertexConsumer skinConsumer = buffer.getBuffer(RenderType.entityTranslucent(AMBER_SKIN));
        this.getParentModel().renderToBuffer(poseStack, skinConsumer, packedLight, OverlayTexture.NO_OVERLAY, color);
        // Pops only the overlay scale, so the spikes below are not inflated.
        poseStack.popPose();

        // ── Кристаллы (появляются только с 18%) ─────────────────────────────
        if (petrification >= 18.0F) {
            // Spikes start at 18. Cutout with no culling draws both sides of each face, and the
            // consumer is fetched once and shared by every spike below.
            VertexConsumer crystalConsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(CRYSTAL_TEXTURE));
            // The larger of the incoming packed light and a fixed constant, compared as plain
            // ints, is used for every spike instead of packedLight.
            int spikeLight = Math.max(packedLight, 15728816);

            // Стадии
            float stage1Scale = Math.min(1.0F, (petrification - 18.0F) / 45.0F) * 0.38F;
            // Each stage grows linearly from its threshold to its own cap and reaches full size at
            // 63, 75, 85, 92 and 98 respectively. At 60: stage1 = 42/45 × 0.38 ≈ 0.355, stage2 =
            // 25/40 × 0.36 = 0.225, stage3 = 5/30 × 0.36 = 0.06, and stage4 and hedgehog stay at
            // 0.
            float stage2Scale = petrification >= 35.0F ? Math.min(1.0F, (petrification - 35.0F) / 40.0F) * 0.36F : 0.0F;
            float stage3Scale = petrification >= 55.0F ? Math.min(1.0F, (petrification - 55.0F) / 30.0F) * 0.36F : 0.0F;
            float stage4Scale = petrification >= 72.0F ? Math.min(1.0F, (petrification - 72.0F) / 20.0F) * 0.40F : 0.0F;
            float hedgehogScale = petrification >= 80.0F ? Math.min(1.0F, (petrification - 80.0F) / 18.0F) * 0.44F : 0.0F;

            // Пульсация в финальной стадии
            if (petrification >= 75.0F) {
                // Scales all stages by between 0.92 and 1.08. With ageInTicks × 0.25, one full
                // cycle takes about 25 ticks.
                float pulse = 1.0F + 0.08F * (float)Math.sin(ageInTicks * 0.25F);
                stage1Scale *= pulse;
                stage2Scale *= pulse;
                stage3Scale *= pulse;
                stage4Scale *= pulse;
                if (hedgehogScale > 0.0F) hedgehogScale *= pulse;
            }

            // ====================== BODY ======================
            poseStack.pushPose();
            // Moves the pose to the body part's pivot and rotation, so the offsets that follow are
            // body-local and move with the torso.
            this.getParentModel().body.translateAndRotate(poseStack);

            // The first body spike has no guard, because stage1Scale is positive whenever this
            // branch runs. Sizes below 0.01 are still dropped inside renderSpike.
            renderSpike(poseStack, crystalConsumer, spikeLight, 0.0F, 0.06F, 0.13F, 50.0F, 0.0F, 0.0F, stage1Scale, 1.40F, 0.24F);

            // Each later stage adds spikes further along the body part's Y axis and tilts them
            // more steeply about X.
            if (stage2Scale > 0.0F) {
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.0F, 0.22F, 0.14F, 65.0F, 0.0F, 0.0F, stage2Scale, 1.50F, 0.25F);
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.0F, 0.38F, 0.14F, 75.0F, 0.0F, 0.0F, stage2Scale, 1.60F, 0.26F);
            }
            if (stage3Scale > 0.0F) {
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.0F, 0.52F, 0.14F, 85.0F, 0.0F, 0.0F, stage3Scale, 1.40F, 0.24F);
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.0F, 0.65F, 0.13F, 95.0F, 0.0F, 0.0F, stage3Scale, 1.20F, 0.20F);
            }

            // Иголки ежа
            if (hedgehogScale > 0.0F) {
                // Левый бок
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.14F, 0.10F, 0.13F, 55.0F, 0.0F, -28.0F, hedgehogScale, 1.40F, 0.22F);
                // Positive-x spikes lean with negative Z rotation, and the matching negative-x set
                // below mirrors both signs.
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.17F, 0.24F, 0.14F, 65.0F, 0.0F, -35.0F, hedgehogScale, 1.50F, 0.23F);
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.18F, 0.38F, 0.14F, 75.0F, 0.0F, -40.0F, hedgehogScale, 1.60F, 0.24F);
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.15F, 0.52F, 0.13F, 85.0F, 0.0F, -32.0F, hedgehogScale, 1.30F, 0.20F);

                // Правый бок
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.14F, 0.10F, 0.13F, 55.0F, 0.0F, 28.0F, hedgehogScale, 1.40F, 0.22F);
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.17F, 0.24F, 0.14F, 65.0F, 0.0F, 35.0F, hedgehogScale, 1.50F, 0.23F);
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.18F, 0.38F, 0.14F, 75.0F, 0.0F, 40.0F, hedgehogScale, 1.60F, 0.24F);
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.15F, 0.52F, 0.13F, 85.0F, 0.0F, 32.0F, hedgehogScale, 1.30F, 0.20F);

                // Иголки с боков
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.26F, 0.28F, 0.02F, 25.0F, 0.0F, -75.0F, hedgehogScale, 1.20F, 0.20F);
                // These spikes sit near the body's outer edges with a small z offset and a strong
                // Z roll, so they point outward sideways.
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.26F, 0.46F, 0.04F, 30.0F, 0.0F, -70.0F, hedgehogScale, 1.10F, 0.19F);
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.26F, 0.28F, 0.02F, 25.0F, 0.0F, 75.0F, hedgehogScale, 1.20F, 0.20F);
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.26F, 0.46F, 0.04F, 30.0F, 0.0F, 70.0F, hedgehogScale, 1.10F, 0.19F);

                // Спереди
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.10F, 0.18F, -0.13F, -45.0F, 0.0F, -15.0F, hedgehogScale * 0.85F, 0.90F, 0.18F);
                // The front pair has negative z and negative X rotation, so it leans forward, and
                // it is drawn at 85% of the hedgehog scale.
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.10F, 0.22F, -0.13F, -45.0F, 0.0F, 15.0F, hedgehogScale * 0.85F, 0.90F, 0.18F);
            }
            poseStack.popPose();

            // HEAD
            poseStack.pushPose();
            // Spikes here use the head's pose, so they turn with head yaw and pitch.
            this.getParentModel().head.translateAndRotate(poseStack);
            // Stage 4, from 72, is the only stage drawn on the head, with spikes at negative y
            // offsets from the head pivot.
            if (stage4Scale > 0.0F) {
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.0F, -0.46F, -0.14F, -25.0F, 0.0F, 0.0F, stage4Scale, 1.40F, 0.24F);
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.16F, -0.48F, -0.06F, -15.0F, 0.0F, -25.0F, stage4Scale, 1.20F, 0.20F);
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.16F,-0.48F, -0.06F, -15.0F, 0.0F, 25.0F, stage4Scale, 1.20F, 0.20F);
            }
            if (hedgehogScale > 0.0F) {
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.0F, -0.48F, 0.14F, 45.0F, 0.0F, 0.0F, hedgehogScale, 1.40F, 0.22F);
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.0F, -0.32F, 0.25F, 70.0F, 0.0F, 0.0F, hedgehogScale, 1.30F, 0.21F);
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.15F, -0.22F, 0.25F, 65.0F, 0.0F, -25.0F, hedgehogScale, 1.20F, 0.20F);
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.15F,-0.22F, 0.25F, 65.0F, 0.0F, 25.0F, hedgehogScale, 1.20F, 0.20F);
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.26F, -0.32F, 0.06F, 20.0F, 0.0F, -60.0F, hedgehogScale, 1.10F, 0.19F);
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.26F,-0.32F, 0.06F, 20.0F, 0.0F, 60.0F, hedgehogScale, 1.10F, 0.19F);
            }
            poseStack.popPose();

            // RIGHT ARM
            poseStack.pushPose();
            this.getParentModel().rightArm.translateAndRotate(poseStack);
            // Only the right arm carries a stage-1 spike. The left arm starts at stage 2.
            renderSpike(poseStack, crystalConsumer, spikeLight, 0.08F, -0.15F, 0.0F, 0.0F, 0.0F, 30.0F, stage1Scale, 1.40F, 0.24F);
            if (stage2Scale > 0.0F) {
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.06F, -0.08F, -0.12F, -30.0F, 0.0F, 25.0F, stage2Scale, 1.20F, 0.20F);
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.06F, -0.08F, 0.12F, 30.0F, 0.0F, 25.0F, stage2Scale, 1.20F, 0.20F);
            }
            if (stage3Scale > 0.0F) {
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.0F, 0.28F, 0.14F, 70.0F, 0.0F, 0.0F, stage3Scale, 1.30F, 0.22F);
            }
            if (hedgehogScale > 0.0F) {
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.15F, 0.12F, 0.0F, 0.0F, 0.0F, 65.0F, hedgehogScale, 1.20F, 0.20F);
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.14F, 0.38F, -0.02F, -10.0F, 0.0F, 55.0F, hedgehogScale, 1.10F, 0.19F);
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.12F, 0.52F, 0.04F, 15.0F, 0.0F, 45.0F, hedgehogScale, 0.90F, 0.17F);
            }
            poseStack.popPose();

            // LEFT ARM
            poseStack.pushPose();
            // Offsets and Z rotations mirror the right arm's, with x and rotZ negated.
            this.getParentModel().leftArm.translateAndRotate(poseStack);
            if (stage2Scale > 0.0F) {
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.08F, -0.15F, 0.0F, 0.0F, 0.0F, -30.0F, stage2Scale, 1.40F, 0.24F);
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.06F,-0.08F, -0.12F, -30.0F, 0.0F, -25.0F, stage2Scale, 1.20F, 0.20F);
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.06F,-0.08F, 0.12F, 30.0F, 0.0F, -25.0F, stage2Scale, 1.20F, 0.20F);
            }
            if (stage3Scale > 0.0F) {
                renderSpike(poseStack, crystalConsumer, spikeLight, 0.0F, 0.28F, 0.14F, 70.0F, 0.0F, 0.0F, stage3Scale, 1.30F, 0.22F);
            }
            if (hedgehogScale > 0.0F) {
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.15F,0.12F, 0.0F, 0.0F, 0.0F, -65.0F, hedgehogScale, 1.20F, 0.20F);
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.14F,0.38F, -0.02F, -10.0F, 0.0F, -55.0F, hedgehogScale, 1.10F, 0.19F);
                renderSpike(poseStack, crystalConsumer, spikeLight, -0.12F,0.52F, 0.04F, 15.0F, 0.0F, -45.0F, hedgehogScale, 0.90F, 0.17F);
            }
            poseStack.popPose();

            // LEGS
            if (stage3Scale > 0.0F || hedgehogScale > 0.0F) {
                // Each leg gets its own push/pop because each translateAndRotate replaces the
                // previous part's transform, and both legs are skipped entirely while neither
                // stage 3 nor the hedgehog stage is active.
                poseStack.pushPose();
                this.getParentModel().rightLeg.translateAndRotate(poseStack);
                if (stage3Scale > 0.0F) {
                    renderSpike(poseStack, crystalConsumer, spikeLight, 0.0F, 0.30F, -0.14F, -50.0F, 0.0F, 0.0F, stage3Scale, 1.20F, 0.20F);
                }
                if (hedgehogScale > 0.0F) {
                    renderSpike(poseStack, crystalConsumer, spikeLight, -0.14F, 0.16F, 0.0F, 0.0F, 0.0F, -45.0F, hedgehogScale, 1.10F, 0.19F);
                    renderSpike(poseStack, crystalConsumer, spikeLight, -0.13F, 0.46F, 0.04F, 20.0F, 0.0F, -40.0F, hedgehogScale, 1.00F, 0.18F);
                    renderSpike(poseStack, crystalConsumer, spikeLight, 0.0F, 0.48F, 0.14F, 65.0F, 0.0F, 0.0F, hedgehogScale, 1.10F, 0.18F);
                }
                poseStack.popPose();

                poseStack.pushPose();
                // Mirrors the right leg, with x and rotZ negated.
                this.getParentModel().leftLeg.translateAndRotate(poseStack);
                if (stage3Scale > 0.0F) {
                    renderSpike(poseStack, crystalConsumer, spikeLight, 0.0F, 0.30F, -0.14F, -50.0F, 0.0F, 0.0F, stage3Scale, 1.20F, 0.20F);
                }
                if (hedgehogScale > 0.0F) {
                    renderSpike(poseStack, crystalConsumer, spikeLight, 0.14F, 0.16F, 0.0F, 0.0F, 0.0F, 45.0F, hedgehogScale, 1.10F, 0.19F);
                    renderSpike(poseStack, crystalConsumer, spikeLight, 0.13F, 0.46F, 0.04F, 20.0F, 0.0F, 40.0F, hedgehogScale, 1.00F, 0.18F);
                    renderSpike(poseStack, crystalConsumer, spikeLight, 0.0F, 0.48F, 0.14F, 65.0F, 0.0F, 0.0F, hedgehogScale, 1.10F, 0.18F);
                }
                poseStack.popPose();
            }
        }
    }

    /**
     * Places one spike: translate to (x, y, z) in the current part space, rotate, scale uniformly,
     * then emit geometry sized by length and width. The pose is restored before returning.
     */
    private static void renderSpike(PoseStack poseStack, VertexConsumer consumer, int packedLight,
                                    float x, float y, float z,
                                    float rotX, float rotY, float rotZ,
                                    float scale, float length, float width) {

        // Near-zero scales are skipped, so stages fade in without degenerate slivers. At 55.5,
        // stage3Scale is 0.5/30 × 0.36 ≈ 0.006 and draws nothing.
        if (scale <= 0.01f) return;

        poseStack.pushPose();
        poseStack.translate(x, y, z);

        // Rotations are multiplied Y, X, Z, so a vertex is turned about Z first, then X, then Y.
        // Reordering these changes every spike's direction. Zero angles skip the matrix multiply.
        if (rotY != 0) poseStack.mulPose(Axis.YP.rotationDegrees(rotY));
        if (rotX != 0) poseStack.mulPose(Axis.XP.rotationDegrees(rotX));
        if (rotZ != 0) poseStack.mulPose(Axis.ZP.rotationDegrees(rotZ));

        // Scaling after the rotations applies it in the spike's own frame, so length and width
        // shrink together and the spike keeps its shape.
        poseStack.scale(scale, scale, scale);

        renderCrystalGeometry(poseStack, consumer, packedLight, length, width);

        poseStack.popPose();
    }

    private static void renderCrystalGeometry(PoseStack poseStack, VertexConsumer consumer, int packedLight,
                                              float length, float width) {
        // Uses the current top matrix, so the vertices are transformed by everything pushed so
        // far: part pose, spike offset, rotations and scale.
        Matrix4f mat = poseStack.last().pose();

        // The tip lies at -length on the local Y axis. The base is a square of half-side width in
        // the y = 0 plane and has no closing face.
        float tipY = -length;
        float base  = width;

        // Передняя
        addVertex(consumer, mat, 0,   tipY, 0,    0.5f, 0.0f, packedLight,  0,   0.7f, 0.7f);
        // Each face writes four vertices with the tip first and last, so the four-vertex primitive
        // collapses into a triangle (tip, base corner, base corner).
        addVertex(consumer, mat, -base, 0,  base, 0.0f, 1.0f, packedLight,  0,   0.7f, 0.7f);
        addVertex(consumer, mat, base,  0,  base, 1.0f, 1.0f, packedLight,  0,   0.7f, 0.7f);
        addVertex(consumer, mat, 0,   tipY, 0,    0.5f, 0.0f, packedLight,  0,   0.7f, 0.7f);

        // Задняя
        addVertex(consumer, mat, 0,   tipY, 0,    0.5f, 0.0f, packedLight,  0,   0.7f, -0.7f);
        addVertex(consumer, mat, base,  0,  -base, 1.0f, 1.0f, packedLight,  0,   0.7f, -0.7f);
        addVertex(consumer, mat, -base, 0,  -base, 0.0f, 1.0f, packedLight,  0,   0.7f, -0.7f);
        addVertex(consumer, mat, 0,   tipY, 0,    0.5f, 0.0f, packedLight,  0,   0.7f, -0.7f);

        // Левая
        addVertex(consumer, mat, 0,   tipY, 0,    0.5f, 0.0f, packedLight,  -0.7f, 0.7f, 0);
        addVertex(consumer, mat, -base, 0,  -base, 0.0f, 1.0f, packedLight,  -0.7f, 0.7f, 0);
        addVertex(consumer, mat, -base, 0,  base, 1.0f, 1.0f, packedLight,  -0.7f, 0.7f, 0);
        addVertex(consumer, mat, 0,   tipY, 0,    0.5f, 0.0f, packedLight,  -0.7f, 0.7f, 0);

        // Правая
        addVertex(consumer, mat, 0,   tipY, 0,    0.5f, 0.0f, packedLight,  0.7f, 0.7f, 0);
        addVertex(consumer, mat, base,  0,  base, 0.0f, 1.0f, packedLight,  0.7f, 0.7f, 0);
        addVertex(consumer, mat, base,  0,  -base, 1.0f, 1.0f, packedLight,  0.7f, 0.7f, 0);
        addVertex(consumer, mat, 0,   tipY, 0,    0.5f, 0.0f, packedLight,  0.7f, 0.7f, 0);
    }

    private static void addVertex(VertexConsumer consumer, Matrix4f mat,
                                  float x, float y, float z,
                                  float u, float v, int light,
                                  float nx, float ny, float nz) {
        // Every vertex gets the same fixed warm colour, full alpha, no overlay and the light
        // passed in. Normals of about 0.7 per axis are approximate, not unit length.
        consumer.addVertex(mat, x, y, z)
                .setColor(255, 240, 180, 255)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(light)
                .setNormal(nx, ny, nz);
    }
}
