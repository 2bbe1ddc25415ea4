package net.quaderia.amberbarrens.client.model;

import net.quaderia.amberbarrens.entity.boss.BogRevenantEntity;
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
 * Bog Revenant, the Crypt Keeper — a hunched colossus of peat and primordial resin with a glowing
 * resin core in its chest and long arms that pound the floor. The renderer draws it ×1.4.
 * 128×64 texture.
 */
@OnlyIn(Dist.CLIENT)
public class BogRevenantModel extends HierarchicalModel<BogRevenantEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart core;
    private final ModelPart head;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;

    public BogRevenantModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.core = body.getChild("core");
        this.head = body.getChild("head");
        this.leftArm = root.getChild("left_arm");
        this.rightArm = root.getChild("right_arm");
        this.leftLeg = root.getChild("left_leg");
        this.rightLeg = root.getChild("right_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Torso: 16×15×9, pivoting at the hips (y 12) so the hunch bends it forward from there.
        // A ridge of resin spikes runs along the back.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-8f, -15f, -4.5f, 16f, 15f, 9f)
                        .texOffs(50, 0).addBox(-5f, -17f, 2f, 3f, 4f, 3f)
                        .texOffs(50, 0).mirror().addBox(2f, -16f, 2f, 3f, 4f, 3f),
                PartPose.offsetAndRotation(0f, 12f, 0f, 0.15f, 0f, 0f));

        // Resin core set in the chest
        body.addOrReplaceChild("core",
                CubeListBuilder.create().texOffs(62, 0)
                        .addBox(-2.5f, -2.5f, -1.5f, 5f, 5f, 2f),
                PartPose.offset(0f, -9f, -4.5f));

        // Head sunk between the shoulders, with two heavy horns. The -0.15 rest pitch cancels
        // the torso's hunch so the head looks level.
        body.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 24).addBox(-4f, -7f, -4f, 8f, 7f, 8f)
                        .texOffs(32, 24).addBox(4f, -9f, -1f, 2f, 4f, 2f)
                        .texOffs(32, 24).mirror().addBox(-6f, -9f, -1f, 2f, 4f, 2f),
                PartPose.offsetAndRotation(0f, -15f, -2f, -0.15f, 0f, 0f));

        // Arms: 6×24×6, hanging nearly to the ground
        root.addOrReplaceChild("left_arm",
                CubeListBuilder.create().texOffs(80, 0)
                        .addBox(-3f, -2f, -3f, 6f, 24f, 6f),
                PartPose.offset(11f, -1f, 0f));
        root.addOrReplaceChild("right_arm",
                CubeListBuilder.create().texOffs(80, 0).mirror()
                        .addBox(-3f, -2f, -3f, 6f, 24f, 6f),
                PartPose.offset(-11f, -1f, 0f));

        // Legs: 6×12×6
        root.addOrReplaceChild("left_leg",
                CubeListBuilder.create().texOffs(0, 40)
                        .addBox(-3f, 0f, -3f, 6f, 12f, 6f),
                PartPose.offset(4f, 12f, 0f));
        root.addOrReplaceChild("right_leg",
                CubeListBuilder.create().texOffs(0, 40).mirror()
                        .addBox(-3f, 0f, -3f, 6f, 12f, 6f),
                PartPose.offset(-4f, 12f, 0f));

        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public ModelPart root() { return root; }

    @Override
    public void setupAnim(BogRevenantEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Core scale and the smash pose are written only conditionally, so start from the baked
        // pose.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        // Fury grows as health falls, from 0 at full health to 1 near death. The later phases of
        // the fight therefore look wilder: a deeper hunch, faster breathing and a brighter-beating
        // core.
        float fury = 1.0f - Mth.clamp(entity.getHealth() / entity.getMaxHealth(), 0.0f, 1.0f);

        head.yRot = netHeadYaw * Mth.DEG_TO_RAD * 0.6f;
        head.xRot = headPitch * Mth.DEG_TO_RAD * 0.6f - 0.15f - fury * 0.2f;

        float stride = limbSwing * 0.45f;
        float swing = Mth.cos(stride) * 0.8f * limbSwingAmount;
        leftLeg.xRot = swing;
        rightLeg.xRot = -swing;

        float breath = Mth.sin(ageInTicks * (0.06f + fury * 0.14f));
        body.xRot = 0.15f + fury * 0.2f + breath * 0.03f;
        // The arms drag forward with the hunch and swing with the gait.
        float hang = -0.1f - fury * 0.25f;
        leftArm.xRot = hang - swing * 0.6f;
        rightArm.xRot = hang + swing * 0.6f;
        leftArm.zRot = -0.1f - breath * 0.04f;
        rightArm.zRot = 0.1f + breath * 0.04f;

        float beat = 1.0f + Mth.abs(Mth.sin(ageInTicks * (0.1f + fury * 0.25f))) * (0.08f + fury * 0.12f);
        core.xScale = beat;
        core.yScale = beat;
        core.zScale = beat;

        // Floor smash: both fists rise overhead, then pound down past the knees as the torso
        // folds into the blow.
        if (this.attackTime > 0f) {
            float t = this.attackTime;
            float arms = t < 0.45f
                    ? Mth.lerp(t / 0.45f, hang, -2.9f)
                    : Mth.lerp((t - 0.45f) / 0.55f, -2.9f, -0.6f);
            leftArm.xRot = arms;
            rightArm.xRot = arms;
            body.xRot += Mth.sin(t * Mth.PI) * 0.35f;
        }
    }
}
