package net.quaderia.amberbarrens.client.model;

import net.quaderia.amberbarrens.entity.ResinBadgerEntity;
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
 * Resin Badger — low, broad forager with a pointed snout.
 * 64×32 texture.
 */
@OnlyIn(Dist.CLIENT)
public class ResinBadgerModel extends HierarchicalModel<ResinBadgerEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart leftFrontLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightHindLeg;

    /**
     * The head must stay a direct child of root: BadgerHeldItemLayer looks it up there to put the
     * carried item at the mouth.
     */
    public ResinBadgerModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = root.getChild("head");
        this.tail = body.getChild("tail");
        this.leftFrontLeg = root.getChild("left_front_leg");
        this.rightFrontLeg = root.getChild("right_front_leg");
        this.leftHindLeg = root.getChild("left_hind_leg");
        this.rightHindLeg = root.getChild("right_hind_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Body: 8 wide, 6 tall, 14 long, its belly 3 above the ground
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0)
                        .addBox(-4f, -3f, -7f, 8f, 6f, 14f),
                PartPose.offset(0f, 18f, 0f));

        body.addOrReplaceChild("tail",
                CubeListBuilder.create().texOffs(44, 0)
                        .addBox(-1.5f, -1f, 0f, 3f, 2f, 4f),
                PartPose.offsetAndRotation(0f, -2f, 7f, -0.3f, 0f, 0f));

        // Head with the snout in front. The snout tip is 8 ahead of the pivot, where the held item
        // layer places the mouth (0.56 blocks ahead, 0.1 below).
        PartDefinition head = root.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 20).addBox(-3f, -3f, -5f, 6f, 5f, 5f)
                        .texOffs(22, 20).addBox(-1.5f, -1f, -8f, 3f, 3f, 3f),
                PartPose.offset(0f, 18f, -7f));
        head.addOrReplaceChild("left_ear",
                CubeListBuilder.create().texOffs(34, 20)
                        .addBox(-0.5f, -1.5f, -0.5f, 2f, 2f, 1f),
                PartPose.offset(2f, -3f, -1.5f));
        head.addOrReplaceChild("right_ear",
                CubeListBuilder.create().texOffs(34, 20).mirror()
                        .addBox(-1.5f, -1.5f, -0.5f, 2f, 2f, 1f),
                PartPose.offset(-2f, -3f, -1.5f));

        // Short legs: 3×3×3, broad digging paws in front
        root.addOrReplaceChild("left_front_leg", CubeListBuilder.create().texOffs(44, 6)
                .addBox(-1.5f, 0f, -2f, 3f, 3f, 3f),
                PartPose.offset(2.5f, 21f, -4.5f));
        root.addOrReplaceChild("right_front_leg", CubeListBuilder.create().texOffs(44, 6).mirror()
                .addBox(-1.5f, 0f, -2f, 3f, 3f, 3f),
                PartPose.offset(-2.5f, 21f, -4.5f));
        root.addOrReplaceChild("left_hind_leg", CubeListBuilder.create().texOffs(44, 12)
                .addBox(-1.5f, 0f, -1.5f, 3f, 3f, 3f),
                PartPose.offset(2.5f, 21f, 5f));
        root.addOrReplaceChild("right_hind_leg", CubeListBuilder.create().texOffs(44, 12).mirror()
                .addBox(-1.5f, 0f, -1.5f, 3f, 3f, 3f),
                PartPose.offset(-2.5f, 21f, 5f));

        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public ModelPart root() { return root; }

    @Override
    public void setupAnim(ResinBadgerEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // The digging pose below is set only while digging, so every frame starts from the baked
        // pose.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        head.xRot = headPitch * Mth.DEG_TO_RAD;

        // Diagonal trot: left front moves with right hind.
        float swing = Mth.cos(limbSwing * 0.9f) * 1.2f * limbSwingAmount;
        leftFrontLeg.xRot = swing;
        rightHindLeg.xRot = swing;
        rightFrontLeg.xRot = -swing;
        leftHindLeg.xRot = -swing;

        tail.yRot = Mth.cos(ageInTicks * 0.1f) * 0.15f;

        if (entity.isDigging()) {
            // Nose down and rump up; the front paws scrape fast in turn and the head bobs into
            // the hole. One scrape lasts 2π/1.2 ≈ 5 ticks.
            float scrape = Mth.sin(ageInTicks * 1.2f);
            body.xRot = 0.3f;
            head.y += 1.5f;
            head.xRot = 0.7f + scrape * 0.1f;
            head.yRot = 0f;
            leftFrontLeg.xRot = -0.9f + scrape * 0.8f;
            rightFrontLeg.xRot = -0.9f - scrape * 0.8f;
            leftFrontLeg.z -= 1f;
            rightFrontLeg.z -= 1f;
            tail.xRot = -0.8f;
            tail.yRot = scrape * 0.3f;
        }
    }
}
