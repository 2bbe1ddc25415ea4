package net.quaderia.amberbarrens.client.model;

import net.quaderia.amberbarrens.entity.AmberDrakeEntity;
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
 * Amber Drake — a small swamp dragon: low lizard body on splayed legs, horned head, stubby folded
 * wings and a long two-piece tail. It lies down when sitting, swims like a newt and snaps when it
 * bites.
 * 64×32 texture.
 */
@OnlyIn(Dist.CLIENT)
public class AmberDrakeModel extends HierarchicalModel<AmberDrakeEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart tailTip;
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart leftFrontLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightHindLeg;

    /**
     * Head, tail and wings hang off body, so the body's sway carries them; the legs hang off root.
     */
    public AmberDrakeModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = body.getChild("head");
        this.tail = body.getChild("tail");
        this.tailTip = tail.getChild("tail_tip");
        this.leftWing = body.getChild("left_wing");
        this.rightWing = body.getChild("right_wing");
        this.leftFrontLeg = root.getChild("left_front_leg");
        this.rightFrontLeg = root.getChild("right_front_leg");
        this.leftHindLeg = root.getChild("left_hind_leg");
        this.rightHindLeg = root.getChild("right_hind_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Body: 6 wide, 5 tall, 12 long, with a low dorsal crest
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-3f, -2.5f, -6f, 6f, 5f, 12f)
                        .texOffs(36, 0).addBox(-0.5f, -4f, -5f, 1f, 1.5f, 10f),
                PartPose.offset(0f, 18f, 0f));

        // Head with a flat snout and two swept-back horns
        body.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 17).addBox(-2.5f, -2.5f, -5f, 5f, 5f, 5f)
                        .texOffs(20, 17).addBox(-1.5f, -0.5f, -8f, 3f, 2.5f, 3f)
                        .texOffs(32, 17).addBox(1f, -4f, -1.5f, 1f, 2f, 3f)
                        .texOffs(32, 17).mirror().addBox(-2f, -4f, -1.5f, 1f, 2f, 3f),
                PartPose.offset(0f, -1f, -6f));

        PartDefinition tail = body.addOrReplaceChild("tail",
                CubeListBuilder.create().texOffs(0, 27)
                        .addBox(-1.5f, -1.5f, 0f, 3f, 3f, 8f),
                PartPose.offsetAndRotation(0f, -0.5f, 6f, -0.15f, 0f, 0f));
        tail.addOrReplaceChild("tail_tip",
                CubeListBuilder.create().texOffs(22, 27)
                        .addBox(-1f, -1f, 0f, 2f, 2f, 7f),
                PartPose.offsetAndRotation(0f, 0f, 8f, 0.1f, 0f, 0f));

        // Stubby wings hinged at the shoulders, folded down along the flanks
        body.addOrReplaceChild("left_wing",
                CubeListBuilder.create().texOffs(40, 12)
                        .addBox(0f, -0.5f, 0f, 5f, 1f, 7f),
                PartPose.offsetAndRotation(2.5f, -2.5f, -3f, 0f, 0f, 1.3f));
        body.addOrReplaceChild("right_wing",
                CubeListBuilder.create().texOffs(40, 12).mirror()
                        .addBox(-5f, -0.5f, 0f, 5f, 1f, 7f),
                PartPose.offsetAndRotation(-2.5f, -2.5f, -3f, 0f, 0f, -1.3f));

        // Legs splay slightly outward like a lizard's: 2×5×2
        root.addOrReplaceChild("left_front_leg", CubeListBuilder.create().texOffs(52, 20)
                .addBox(-1f, 0f, -1f, 2f, 5f, 2f),
                PartPose.offsetAndRotation(3.5f, 19f, -4f, 0f, 0f, -0.25f));
        root.addOrReplaceChild("right_front_leg", CubeListBuilder.create().texOffs(52, 20).mirror()
                .addBox(-1f, 0f, -1f, 2f, 5f, 2f),
                PartPose.offsetAndRotation(-3.5f, 19f, -4f, 0f, 0f, 0.25f));
        root.addOrReplaceChild("left_hind_leg", CubeListBuilder.create().texOffs(52, 20)
                .addBox(-1f, 0f, -1f, 2f, 5f, 2f),
                PartPose.offsetAndRotation(3.5f, 19f, 4f, 0f, 0f, -0.25f));
        root.addOrReplaceChild("right_hind_leg", CubeListBuilder.create().texOffs(52, 20).mirror()
                .addBox(-1f, 0f, -1f, 2f, 5f, 2f),
                PartPose.offsetAndRotation(-3.5f, 19f, 4f, 0f, 0f, 0.25f));

        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public ModelPart root() { return root; }

    @Override
    public void setupAnim(AmberDrakeEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Sitting, swimming and the bite set parts only conditionally, so start from the baked
        // pose.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        head.xRot = headPitch * Mth.DEG_TO_RAD;

        if (entity.isInSittingPose()) {
            // Lies down on its belly when ordered to sit: the body drops to the ground and the
            // legs splay flat out to the sides; only the tail tip stirs.
            body.y += 3f;
            leftFrontLeg.y += 3f;
            rightFrontLeg.y += 3f;
            leftHindLeg.y += 3f;
            rightHindLeg.y += 3f;
            leftFrontLeg.zRot = -1.3f;
            rightFrontLeg.zRot = 1.3f;
            leftHindLeg.zRot = -1.3f;
            rightHindLeg.zRot = 1.3f;
            tail.xRot = 0.05f;
            tailTip.yRot = Mth.sin(ageInTicks * 0.1f) * 0.3f;
        } else if (entity.isInWater()) {
            // Swims like a newt: legs pressed back along the body, the tail sweeps in a wave
            // from root to tip.
            float wave = ageInTicks * 0.5f;
            leftFrontLeg.xRot = 1.3f;
            rightFrontLeg.xRot = 1.3f;
            leftHindLeg.xRot = 1.3f;
            rightHindLeg.xRot = 1.3f;
            body.yRot = Mth.sin(wave) * 0.12f;
            tail.yRot = Mth.sin(wave - 0.8f) * 0.45f;
            tailTip.yRot = Mth.sin(wave - 1.6f) * 0.6f;
        } else {
            // Lizard gait: diagonal pairs step together while the body and tail wiggle side to
            // side with the stride; at rest the tail sways slowly.
            float stride = limbSwing * 0.8f;
            float swing = Mth.cos(stride) * 1.0f * limbSwingAmount;
            leftFrontLeg.xRot = swing;
            rightHindLeg.xRot = swing;
            rightFrontLeg.xRot = -swing;
            leftHindLeg.xRot = -swing;
            body.yRot = Mth.sin(stride) * 0.15f * limbSwingAmount;
            tail.yRot = -Mth.sin(stride) * 0.35f * limbSwingAmount + Mth.sin(ageInTicks * 0.08f) * 0.12f;
            tailTip.yRot = tail.yRot * 0.8f;
        }

        // Wings twitch open a little now and then while folded.
        float twitch = Mth.sin(ageInTicks * 0.05f);
        if (twitch > 0.9f) {
            leftWing.zRot -= (twitch - 0.9f) * 3f;
            rightWing.zRot += (twitch - 0.9f) * 3f;
        }

        // Bite: the head snaps forward at the peak of the swing.
        if (this.attackTime > 0f) {
            float snap = Mth.sin(this.attackTime * Mth.PI);
            head.z -= snap * 2f;
            head.xRot += snap * 0.4f;
        }
    }
}
