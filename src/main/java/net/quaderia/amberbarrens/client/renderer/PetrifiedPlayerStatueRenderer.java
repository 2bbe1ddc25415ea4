/*
 * Renders a statue block as a full player model wearing the skin of a stored player, or a default
 * skin as a fallback. It draws only from the lower block of the two-block statue. Each frame it
 * resolves an identity from the stored UUID and name and looks up a cached profile without
 * waiting. It picks the slim or wide model to match the skin, orients the model to the block's
 * facing, and forces a fixed standing pose. It then draws with a floor on the light level and a
 * warm tint.
 */
package net.quaderia.amberbarrens.client.renderer;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.UUID;

import net.quaderia.amberbarrens.block.PetrifiedPlayerStatueBlock;
import net.quaderia.amberbarrens.block.entity.PetrifiedPlayerStatueBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PetrifiedPlayerStatueRenderer implements BlockEntityRenderer<PetrifiedPlayerStatueBlockEntity> {

    /**
     * Both models are baked once and reused by every statue. Their part rotations persist between
     * calls, so render sets every rotation explicitly.
     */
    private final PlayerModel<AbstractClientPlayer> wideModel;
    private final PlayerModel<AbstractClientPlayer> slimModel;

    public PetrifiedPlayerStatueRenderer(BlockEntityRendererProvider.Context context) {
        this.wideModel = new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER), false);
        this.slimModel = new PlayerModel<>(context.bakeLayer(ModelLayers.PLAYER_SLIM), true);
    }

    @Override
    public void render(PetrifiedPlayerStatueBlockEntity be, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        // The upper half returns early, so the statue is drawn once rather than once per block.
        if (be.getBlockState().getValue(PetrifiedPlayerStatueBlock.HALF) == DoubleBlockHalf.UPPER) {
            return;
        }
        UUID uuid = be.getPlayerUuid();
        String name = be.getPlayerName();
        if (uuid == null && (name == null || name.isEmpty())) {
            name = "Steve";
        }
        if (uuid == null) {
            // Stable offline-style UUID so the default skin doesn't change every frame
            uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        }
        // name can still be null here when a UUID exists. The owner's profile, once fetched, carries
        // the skin's textures; until then the bare profile gives the default skin.
        GameProfile profile = SkullBlockEntity.fetchGameProfile(uuid).getNow(Optional.empty())
                .orElse(new GameProfile(uuid, name != null ? name : "Steve"));
        
        // An unresolved profile falls back to the default skin for its UUID, so a statue may
        // switch skins when the fetch finishes.
        PlayerSkin skin = Minecraft.getInstance().getSkinManager().getInsecureSkin(profile);
        PlayerModel<AbstractClientPlayer> model = skin.model() == PlayerSkin.Model.SLIM ? slimModel : wideModel;

        Direction facing = be.getBlockState().getValue(PetrifiedPlayerStatueBlock.FACING);
        float yaw = facing.toYRot();

        poseStack.pushPose();
        // Centers the model on the block and lifts it 0.18 blocks. The turn by the negated facing
        // yaw points the front the way the block faces.
        poseStack.translate(0.5D, 0.18D, 0.5D);
        poseStack.mulPose(Axis.YP.rotationDegrees(-yaw));
        poseStack.scale(0.88F, 0.88F, 0.88F);
        // The flip and the -1.501 shift are the same ones vanilla entity rendering applies, since
        // entity models are authored upside down with their origin near the top.
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0D, -1.501D, 0.0D);
        
        // Resets flags that shared model state may carry, so no part stays hidden and the model is
        // never drawn child-sized.
        model.young = false;
        model.setAllVisible(true);
        
        // Head - crisp straight look
        model.head.xRot = -0.05F;
        model.head.yRot = 0.0F;
        model.head.zRot = 0.0F;
        // Each outer overlay part copies its base part, so hats, jackets, sleeves and pants move
        // with the body underneath.
        model.hat.copyFrom(model.head);
        
        // Body - perfect vertical standing
        model.body.xRot = 0.0F;
        model.body.yRot = 0.0F;
        model.body.zRot = 0.0F;
        model.jacket.copyFrom(model.body);
        
        // Arms - elegantly relaxed at sides with a slight outward tilt
        model.rightArm.xRot = -0.12F;
        model.rightArm.yRot = 0.0F;
        model.rightArm.zRot = 0.06F;
        model.rightSleeve.copyFrom(model.rightArm);
        
        model.leftArm.xRot = -0.12F;
        model.leftArm.yRot = 0.0F;
        model.leftArm.zRot = -0.06F;
        model.leftSleeve.copyFrom(model.leftArm);
        
        // Legs - both planted nearly straight with a slight outward tilt
        model.rightLeg.xRot = 0.0F;
        model.rightLeg.yRot = 0.0F;
        model.rightLeg.zRot = 0.02F;
        model.rightPants.copyFrom(model.rightLeg);
        
        model.leftLeg.xRot = 0.0F;
        model.leftLeg.yRot = 0.0F;
        model.leftLeg.zRot = -0.02F;
        model.leftPants.copyFrom(model.leftLeg);
        
        // The low 16 bits hold block light, floored at level 10 (0xA0), and 0xF00000 sets sky
        // light to full. For example, 0x300030 becomes 0xF000A0.
        int renderLight = Math.max(packedLight & 0xFFFF, 0xA0) | 0xF00000;
        VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(skin.texture()));
        // The ARGB tint 0xFFFFE8A0 keeps full alpha and red, trims green slightly and blue more,
        // which warms the skin.
        model.renderToBuffer(poseStack, vertexConsumer, renderLight, OverlayTexture.NO_OVERLAY, 0xFFFFE8A0);

        poseStack.popPose();
    }
}
