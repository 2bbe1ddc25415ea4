package net.quaderia.amberbarrens.client.model;

import net.quaderia.amberbarrens.entity.BogBoggartEntity;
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
 * Bog Boggart — a squat, crouching bog goblin: wide toad-like body, big flat head with drooping
 * ears, long knuckle-dragging arms and bent frog legs for the ambush leap.
 * 64×32 texture.
 */
@OnlyIn(Dist.CLIENT)
public class BogBoggartModel extends HierarchicalModel<BogBoggartEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart leftEar;
    private final ModelPart rightEar;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;

    public BogBoggartModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.leftEar = head.getChild("left_ear");
        this.rightEar = head.getChild("right_ear");
        this.leftArm = root.getChild("left_arm");
        this.rightArm = root.getChild("right_arm");
        this.leftLeg = root.getChild("left_leg");
        this.rightLeg = root.getChild("right_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Hunched body: 8×6×8, leaning forward
        root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0)
                        .addBox(-4f, -3f, -4f, 8f, 6f, 8f),
                PartPose.offsetAndRotation(0f, 17f, 0f, 0.3f, 0f, 0f));

        // Big flat head with a wide mouth ridge
        PartDefinition head = root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 14).addBox(-3.5f, -4f, -5f, 7f, 5f, 5f)
                        .texOffs(24, 14).addBox(-3f, 1f, -4.5f, 6f, 1f, 4f),
                PartPose.offset(0f, 15f, -3.5f));
        head.addOrReplaceChild("left_ear",
                CubeListBuilder.create().texOffs(32, 0)
                        .addBox(0f, -1f, -0.5f, 4f, 2f, 1f),
                PartPose.offsetAndRotation(3.5f, -2.5f, -2f, 0f, -0.3f, 0.4f));
        head.addOrReplaceChild("right_ear",
                CubeListBuilder.create().texOffs(32, 0).mirror()
                        .addBox(-4f, -1f, -0.5f, 4f, 2f, 1f),
                PartPose.offsetAndRotation(-3.5f, -2.5f, -2f, 0f, 0.3f, -0.4f));

        // Long arms: 2×9×2, knuckles on the ground
        root.addOrReplaceChild("left_arm",
                CubeListBuilder.create().texOffs(44, 0)
                        .addBox(-1f, 0f, -1f, 2f, 9f, 2f),
                PartPose.offset(5f, 15f, -2f));
        root.addOrReplaceChild("right_arm",
                CubeListBuilder.create().texOffs(44, 0).mirror()
                        .addBox(-1f, 0f, -1f, 2f, 9f, 2f),
                PartPose.offset(-5f, 15f, -2f));

        // Frog legs: 3×5×4 haunches
        root.addOrReplaceChild("left_leg",
                CubeListBuilder.create().texOffs(44, 12)
                        .addBox(-1.5f, 0f, -2f, 3f, 5f, 4f),
                PartPose.offset(3f, 19f, 2f));
        root.addOrReplaceChild("right_leg",
                CubeListBuilder.create().texOffs(44, 12).mirror()
                        .addBox(-1.5f, 0f, -2f, 3f, 5f, 4f),
                PartPose.offset(-3f, 19f, 2f));

        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public ModelPart root() { return root; }

    @Override
    public void setupAnim(BogBoggartEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // The leap, hunt and swipe poses are written only conditionally, so start from the baked
        // pose.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        head.xRot = headPitch * Mth.DEG_TO_RAD;

        // Ears droop and twitch.
        float twitch = Mth.sin(ageInTicks * 0.15f) * 0.12f;
        leftEar.zRot += twitch;
        rightEar.zRot -= twitch;

        if (!entity.onGround() && !entity.isInWater()) {
            // Mid-leap: claws flung forward, legs kicked out behind, body stretched level.
            leftArm.xRot = -1.6f;
            rightArm.xRot = -1.6f;
            leftArm.zRot = -0.3f;
            rightArm.zRot = 0.3f;
            leftLeg.xRot = 1.2f;
            rightLeg.xRot = 1.2f;
            body.xRot = 0.05f;
            head.xRot -= 0.3f;
        } else {
            // Scuttles on knuckles and haunches: arms and legs on the same side move together.
            float swing = Mth.cos(limbSwing * 0.9f) * 1.1f * limbSwingAmount;
            leftArm.xRot = swing;
            leftLeg.xRot = swing;
            rightArm.xRot = -swing;
            rightLeg.xRot = -swing;

            if (entity.isAggressive()) {
                // Hunting: crouches lower with the head thrust out and the claws half raised,
                // trembling.
                float tremble = Mth.sin(ageInTicks * 0.9f) * 0.08f;
                body.xRot = 0.45f;
                head.z -= 1f;
                head.y += 1f;
                leftArm.xRot += -0.7f + tremble;
                rightArm.xRot += -0.7f - tremble;
            }
        }

        // Claw swipe with the right arm, read from the swing progress.
        if (this.attackTime > 0f) {
            float swipe = Mth.sin(this.attackTime * Mth.PI);
            rightArm.xRot = -2.0f * swipe + 0.6f * this.attackTime;
            rightArm.yRot = 0.5f * swipe;
        }
    }
}
