package net.quaderia.amberbarrens.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.quaderia.amberbarrens.entity.AmberOwlEntity;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Amber Owl — upright owl with ear tufts, folded wings and a short tail. The same model draws the
 * owl in the world and on a player's shoulder (AmberOwlShoulderLayer).
 * 32×32 texture.
 */
@OnlyIn(Dist.CLIENT)
public class AmberOwlModel extends HierarchicalModel<AmberOwlEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;

    public AmberOwlModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.tail = root.getChild("tail");
        this.leftWing = root.getChild("left_wing");
        this.rightWing = root.getChild("right_wing");
        this.leftLeg = root.getChild("left_leg");
        this.rightLeg = root.getChild("right_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Plump upright body: 5 wide, 6 tall, 4 deep
        root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0)
                        .addBox(-2.5f, 0f, -2f, 5f, 6f, 4f),
                PartPose.offset(0f, 15f, 0f));

        // Big round head with a hooked beak and two ear tufts
        PartDefinition head = root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 10).addBox(-3f, -5f, -2.5f, 6f, 5f, 5f)
                        .texOffs(22, 10).addBox(-0.5f, -2.5f, -3.5f, 1f, 2f, 1f),
                PartPose.offset(0f, 15f, 0f));
        head.addOrReplaceChild("left_tuft",
                CubeListBuilder.create().texOffs(22, 14)
                        .addBox(-0.5f, -2f, -0.5f, 1f, 2f, 1f),
                PartPose.offsetAndRotation(2f, -5f, -1f, 0f, 0f, 0.3f));
        head.addOrReplaceChild("right_tuft",
                CubeListBuilder.create().texOffs(22, 14).mirror()
                        .addBox(-0.5f, -2f, -0.5f, 1f, 2f, 1f),
                PartPose.offsetAndRotation(-2f, -5f, -1f, 0f, 0f, -0.3f));

        // Wings hang folded along the flanks, hinged at the shoulders
        root.addOrReplaceChild("left_wing",
                CubeListBuilder.create().texOffs(18, 0)
                        .addBox(0f, 0f, -2f, 1f, 6f, 4f),
                PartPose.offset(2.5f, 15.5f, 0f));
        root.addOrReplaceChild("right_wing",
                CubeListBuilder.create().texOffs(18, 0).mirror()
                        .addBox(-1f, 0f, -2f, 1f, 6f, 4f),
                PartPose.offset(-2.5f, 15.5f, 0f));

        root.addOrReplaceChild("tail",
                CubeListBuilder.create().texOffs(0, 20)
                        .addBox(-1.5f, 0f, 0f, 3f, 3f, 1f),
                PartPose.offsetAndRotation(0f, 20f, 1.5f, 0.5f, 0f, 0f));

        // Feathered legs, 1×3×1 with talons in front
        root.addOrReplaceChild("left_leg",
                CubeListBuilder.create().texOffs(10, 20)
                        .addBox(-0.5f, 0f, -0.5f, 1f, 3f, 1f)
                        .texOffs(14, 20).addBox(-1f, 2f, -1.5f, 2f, 1f, 1f),
                PartPose.offset(1.2f, 21f, 0f));
        root.addOrReplaceChild("right_leg",
                CubeListBuilder.create().texOffs(10, 20).mirror()
                        .addBox(-0.5f, 0f, -0.5f, 1f, 3f, 1f)
                        .texOffs(14, 20).mirror().addBox(-1f, 2f, -1.5f, 2f, 1f, 1f),
                PartPose.offset(-1.2f, 21f, 0f));

        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public ModelPart root() { return root; }

    @Override
    public void setupAnim(AmberOwlEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        State state;
        if (entity.isInSittingPose()) {
            state = State.SITTING;
        } else if (!entity.onGround() && !entity.isInWater()) {
            state = State.FLYING;
        } else {
            state = State.STANDING;
        }
        this.pose(state, ageInTicks, limbSwing, limbSwingAmount, netHeadYaw, headPitch);
    }

    /**
     * Draws the owl perched on a shoulder: tucked like a sitting owl, bobbing with the player's
     * ticks and turning its head as the player looks around.
     */
    public void renderOnShoulder(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                                 float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch, int tickCount) {
        this.pose(State.ON_SHOULDER, tickCount, limbSwing, limbSwingAmount, netHeadYaw, headPitch);
        this.root.render(poseStack, buffer, packedLight, packedOverlay);
    }

    private void pose(State state, float ageInTicks, float limbSwing, float limbSwingAmount,
                      float netHeadYaw, float headPitch) {
        // One model instance draws every owl and the shoulder owls too, so each call starts from
        // the baked pose.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        // Owls turn the head far: full look yaw, half pitch.
        head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        head.xRot = headPitch * Mth.DEG_TO_RAD * 0.5f;

        switch (state) {
            case FLYING -> {
                // Body leans forward, wings beat out to the sides, legs trail back. One beat is
                // 2π/1.1 ≈ 6 ticks.
                float flap = Mth.sin(ageInTicks * 1.1f);
                body.xRot = 0.5f;
                tail.xRot = 1.0f;
                leftWing.zRot = -1.2f + flap * 0.9f;
                rightWing.zRot = 1.2f - flap * 0.9f;
                leftLeg.xRot = 0.9f;
                rightLeg.xRot = 0.9f;
            }
            case SITTING, ON_SHOULDER -> {
                // Settled down on the perch: everything above the legs drops 2, the legs fold
                // under, and the feathers fluff with a slow breath.
                float breath = Mth.sin(ageInTicks * 0.08f) * 0.3f;
                body.y += 2f;
                head.y += 2f + breath;
                tail.y += 2f;
                leftWing.y += 2f;
                rightWing.y += 2f;
                tail.xRot = 0.2f;
                leftLeg.xRot = -1.4f;
                rightLeg.xRot = -1.4f;
                leftLeg.y += 1f;
                rightLeg.y += 1f;
                if (state == State.ON_SHOULDER) {
                    // Slight sway with the wearer's steps.
                    body.zRot = Mth.cos(limbSwing * 0.6662f) * 0.1f * limbSwingAmount;
                    head.zRot = body.zRot;
                }
            }
            case STANDING -> {
                // Waddling steps and a small wing shuffle.
                float step = Mth.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
                leftLeg.xRot = step;
                rightLeg.xRot = -step;
                leftWing.zRot = -Mth.abs(step) * 0.15f;
                rightWing.zRot = Mth.abs(step) * 0.15f;
            }
        }
    }

    private enum State {
        STANDING,
        SITTING,
        FLYING,
        ON_SHOULDER
    }
}
