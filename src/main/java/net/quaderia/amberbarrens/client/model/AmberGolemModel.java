package net.quaderia.amberbarrens.client.model;

import net.quaderia.amberbarrens.entity.AmberGolemEntity;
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
 * Amber Golem — a monolith of amber crystal: broad chest crowned with crystal shards, small sunk
 * head, long heavy arms and short pillar legs. About 2.7 blocks tall, drawn unscaled.
 * 128×128 texture.
 */
@OnlyIn(Dist.CLIENT)
public class AmberGolemModel extends HierarchicalModel<AmberGolemEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart crystals;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;

    public AmberGolemModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.crystals = body.getChild("crystals");
        this.leftArm = root.getChild("left_arm");
        this.rightArm = root.getChild("right_arm");
        this.leftLeg = root.getChild("left_leg");
        this.rightLeg = root.getChild("right_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Chest 18×12×11 over a 9×8×6 waist, from y -9 down to the hips at 11
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-9f, -2f, -6f, 18f, 12f, 11f)
                        .texOffs(0, 24).addBox(-4.5f, 10f, -3f, 9f, 8f, 6f),
                PartPose.offset(0f, -7f, 0f));

        // Crystal shards growing from the shoulders and back
        body.addOrReplaceChild("crystals",
                CubeListBuilder.create()
                        .texOffs(60, 0).addBox(-8f, -7f, -1f, 3f, 6f, 3f)
                        .texOffs(60, 0).mirror().addBox(5f, -6f, -2f, 3f, 5f, 3f)
                        .texOffs(72, 0).addBox(-2f, -5f, 2f, 4f, 7f, 4f),
                PartPose.ZERO);

        // Small head set low between the shoulders, with a jutting brow
        root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 40).addBox(-4f, -10f, -5.5f, 8f, 10f, 8f)
                        .texOffs(32, 40).addBox(-4.5f, -7f, -6.5f, 9f, 2f, 2f),
                PartPose.offset(0f, -7f, -2f));

        // Arms: 4×30×6, reaching to the knees
        root.addOrReplaceChild("left_arm",
                CubeListBuilder.create().texOffs(60, 24)
                        .addBox(-2f, -2.5f, -3f, 4f, 30f, 6f),
                PartPose.offset(11f, -7f, 0f));
        root.addOrReplaceChild("right_arm",
                CubeListBuilder.create().texOffs(60, 24).mirror()
                        .addBox(-2f, -2.5f, -3f, 4f, 30f, 6f),
                PartPose.offset(-11f, -7f, 0f));

        // Legs: 6×13×6 pillars
        root.addOrReplaceChild("left_leg",
                CubeListBuilder.create().texOffs(0, 60)
                        .addBox(-3f, 0f, -3f, 6f, 13f, 6f),
                PartPose.offset(4.5f, 11f, 0f));
        root.addOrReplaceChild("right_leg",
                CubeListBuilder.create().texOffs(0, 60).mirror()
                        .addBox(-3f, 0f, -3f, 6f, 13f, 6f),
                PartPose.offset(-4.5f, 11f, 0f));

        return LayerDefinition.create(mesh, 128, 128);
    }

    @Override
    public ModelPart root() { return root; }

    @Override
    public void setupAnim(AmberGolemEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // The slam pose and the crystal pulse are written only conditionally or as scales, so
        // start from the baked pose.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        head.xRot = headPitch * Mth.DEG_TO_RAD;

        // Slow, heavy steps; the arms swing against the legs.
        float stride = limbSwing * 0.5f;
        float swing = Mth.cos(stride) * 0.9f * limbSwingAmount;
        leftLeg.xRot = swing;
        rightLeg.xRot = -swing;
        leftArm.xRot = -swing * 0.8f;
        rightArm.xRot = swing * 0.8f;

        // The crystals glow-breathe: a slow swell of up to 6%.
        float pulse = 1.0f + (Mth.sin(ageInTicks * 0.1f) + 1.0f) * 0.03f;
        crystals.xScale = pulse;
        crystals.yScale = pulse;
        crystals.zScale = pulse;

        // Slam: attackTime runs 0 to 1 over the swing. Both arms go up over the head in the first
        // part and crash down past vertical at the end, the chest bending into the blow.
        if (this.attackTime > 0f) {
            float t = this.attackTime;
            float arms = t < 0.4f
                    ? Mth.lerp(t / 0.4f, 0f, -2.8f)
                    : Mth.lerp((t - 0.4f) / 0.6f, -2.8f, 0.4f);
            leftArm.xRot = arms;
            rightArm.xRot = arms;
            leftArm.zRot = -0.2f;
            rightArm.zRot = 0.2f;
            float bend = Mth.sin(t * Mth.PI) * 0.25f;
            body.xRot = bend;
            head.xRot += bend;
        }
    }
}
