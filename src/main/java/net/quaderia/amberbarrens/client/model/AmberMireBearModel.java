package net.quaderia.amberbarrens.client.model;

import net.quaderia.amberbarrens.entity.AmberMireBearEntity;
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
 * Amber Mire Bear — heavy bear with a hump of matted, resin-stuck fur. It rears up on its hind legs
 * to strike.
 * 128×64 texture.
 */
@OnlyIn(Dist.CLIENT)
public class AmberMireBearModel extends HierarchicalModel<AmberMireBearEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart leftFrontLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightHindLeg;

    /**
     * The body pivots at the hips, so pitching it rears the bear up. Head and front legs hang off
     * body and rise with it; the hind legs hang off root and stay planted.
     */
    public AmberMireBearModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = body.getChild("head");
        this.leftFrontLeg = body.getChild("left_front_leg");
        this.rightFrontLeg = body.getChild("right_front_leg");
        this.leftHindLeg = root.getChild("left_hind_leg");
        this.rightHindLeg = root.getChild("right_hind_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Body: 12 wide, 12 tall, 20 long, plus the shoulder hump. The pivot sits at the hips
        // (z 8), so the box reaches 18 forward of it.
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-6f, -6f, -18f, 12f, 12f, 20f)
                        .texOffs(64, 0).addBox(-5f, -8f, -16f, 10f, 2f, 9f),
                PartPose.offset(0f, 11f, 8f));

        // Head with a short muzzle and round ears
        body.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 32).addBox(-4f, -4f, -6f, 8f, 8f, 6f)
                        .texOffs(28, 32).addBox(-2.5f, 0f, -9f, 5f, 4f, 3f)
                        .texOffs(44, 32).addBox(-4.5f, -6f, -3f, 3f, 3f, 1f)
                        .texOffs(44, 32).mirror().addBox(1.5f, -6f, -3f, 3f, 3f, 1f),
                PartPose.offset(0f, -2f, -18f));

        // Front legs: 4×7×4, hung from the underside of the chest
        body.addOrReplaceChild("left_front_leg", CubeListBuilder.create().texOffs(0, 46)
                .addBox(-2f, 0f, -2f, 4f, 7f, 4f),
                PartPose.offset(4f, 6f, -15f));
        body.addOrReplaceChild("right_front_leg", CubeListBuilder.create().texOffs(0, 46).mirror()
                .addBox(-2f, 0f, -2f, 4f, 7f, 4f),
                PartPose.offset(-4f, 6f, -15f));

        // Hind legs: 4×7×4
        root.addOrReplaceChild("left_hind_leg", CubeListBuilder.create().texOffs(16, 46)
                .addBox(-2f, 0f, -2f, 4f, 7f, 4f),
                PartPose.offset(4f, 17f, 7f));
        root.addOrReplaceChild("right_hind_leg", CubeListBuilder.create().texOffs(16, 46).mirror()
                .addBox(-2f, 0f, -2f, 4f, 7f, 4f),
                PartPose.offset(-4f, 17f, 7f));

        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public ModelPart root() { return root; }

    @Override
    public void setupAnim(AmberMireBearEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // The rearing pose is set only during a swing, so start from the baked pose.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        head.xRot = headPitch * Mth.DEG_TO_RAD;

        // Heavy, slow lumber: diagonal pairs, a little head bob with each step.
        float stride = limbSwing * 0.6662f;
        float swing = Mth.cos(stride) * 1.2f * limbSwingAmount;
        leftFrontLeg.xRot = swing;
        rightHindLeg.xRot = swing;
        rightFrontLeg.xRot = -swing;
        leftHindLeg.xRot = -swing;
        head.y += Mth.abs(Mth.sin(stride)) * limbSwingAmount;

        // Rearing strike: attackTime runs 0 to 1 over the swing, so rear rises and falls back.
        // At the peak the body stands 0.9 rad up, the head levels out against it and the front
        // paws come up and then rake down.
        if (this.attackTime > 0f) {
            float rear = Mth.sin(this.attackTime * Mth.PI);
            body.xRot = -0.9f * rear;
            head.xRot += 0.9f * rear;
            float rake = -1.2f + this.attackTime * 1.6f;
            leftFrontLeg.xRot = rake * rear;
            rightFrontLeg.xRot = rake * rear;
        }
    }
}
