package net.quaderia.amberbarrens.client.model;

import net.quaderia.amberbarrens.entity.FlyingSquirrelEntity;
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
 * Flying Squirrel — small rodent with a flat tail and a skin membrane along each flank that
 * spreads while gliding.
 * 32×32 texture.
 */
@OnlyIn(Dist.CLIENT)
public class FlyingSquirrelModel extends HierarchicalModel<FlyingSquirrelEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart tail;
    private final ModelPart leftMembrane;
    private final ModelPart rightMembrane;
    private final ModelPart leftFrontLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightHindLeg;

    /**
     * Head, tail and membranes hang off body; the legs hang off root so they can be spread
     * sideways without the body.
     */
    public FlyingSquirrelModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = body.getChild("head");
        this.tail = body.getChild("tail");
        this.leftMembrane = body.getChild("left_membrane");
        this.rightMembrane = body.getChild("right_membrane");
        this.leftFrontLeg = root.getChild("left_front_leg");
        this.rightFrontLeg = root.getChild("right_front_leg");
        this.leftHindLeg = root.getChild("left_hind_leg");
        this.rightHindLeg = root.getChild("right_hind_leg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Body: 4 wide, 3 tall, 7 long
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0)
                        .addBox(-2f, -1.5f, -3.5f, 4f, 3f, 7f),
                PartPose.offset(0f, 20f, 0f));

        // Round head with big eyes and two ears
        body.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 10).addBox(-2f, -2.5f, -3.5f, 4f, 3.5f, 3.5f)
                        .texOffs(14, 10).addBox(-1.5f, -3.5f, -1.5f, 1f, 1f, 1f)
                        .texOffs(14, 10).mirror().addBox(0.5f, -3.5f, -1.5f, 1f, 1f, 1f),
                PartPose.offset(0f, -0.5f, -3.5f));

        // Flat, wide tail, held up behind
        body.addOrReplaceChild("tail",
                CubeListBuilder.create().texOffs(0, 17)
                        .addBox(-1.5f, -0.5f, 0f, 3f, 1f, 7f),
                PartPose.offsetAndRotation(0f, -1f, 3.5f, -0.6f, 0f, 0f));

        // Membranes: thin sheets from wrist to ankle, hinged at the flanks
        body.addOrReplaceChild("left_membrane",
                CubeListBuilder.create().texOffs(18, 0)
                        .addBox(0f, 0f, -3f, 4f, 0.5f, 6f),
                PartPose.offset(2f, 0f, 0f));
        body.addOrReplaceChild("right_membrane",
                CubeListBuilder.create().texOffs(18, 0).mirror()
                        .addBox(-4f, 0f, -3f, 4f, 0.5f, 6f),
                PartPose.offset(-2f, 0f, 0f));

        // Legs: 1×2.5×1
        CubeListBuilder leg = CubeListBuilder.create().texOffs(20, 17)
                .addBox(-0.5f, 0f, -0.5f, 1f, 2.5f, 1f);
        root.addOrReplaceChild("left_front_leg", leg, PartPose.offset(1.5f, 21.5f, -2.5f));
        root.addOrReplaceChild("right_front_leg", leg, PartPose.offset(-1.5f, 21.5f, -2.5f));
        root.addOrReplaceChild("left_hind_leg", leg, PartPose.offset(1.5f, 21.5f, 2.5f));
        root.addOrReplaceChild("right_hind_leg", leg, PartPose.offset(-1.5f, 21.5f, 2.5f));

        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public ModelPart root() { return root; }

    @Override
    public void setupAnim(FlyingSquirrelEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // The gliding pose moves legs and tail only while gliding, so reset to the baked pose
        // first.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        head.xRot = headPitch * Mth.DEG_TO_RAD;

        if (entity.isGliding()) {
            // Limbs splay out flat to the sides and the membranes stretch between them; the tail
            // trails straight back as a rudder and the sheets ripple slightly in the wind.
            float ripple = Mth.sin(ageInTicks * 0.8f) * 0.06f;
            leftMembrane.visible = true;
            rightMembrane.visible = true;
            leftMembrane.zRot = ripple;
            rightMembrane.zRot = -ripple;
            leftFrontLeg.zRot = -1.45f;
            rightFrontLeg.zRot = 1.45f;
            leftHindLeg.zRot = -1.45f;
            rightHindLeg.zRot = 1.45f;
            leftFrontLeg.x += 2f;
            rightFrontLeg.x -= 2f;
            leftHindLeg.x += 2f;
            rightHindLeg.x -= 2f;
            leftFrontLeg.y -= 1.5f;
            rightFrontLeg.y -= 1.5f;
            leftHindLeg.y -= 1.5f;
            rightHindLeg.y -= 1.5f;
            tail.xRot = 0f;
            tail.yRot = Mth.sin(ageInTicks * 0.3f) * 0.1f;
        } else {
            // Folded away on the ground. Visibility is not reset by resetPose, so both branches
            // set it.
            leftMembrane.visible = false;
            rightMembrane.visible = false;

            // Quick scampering gait; the tail flicks while idle.
            float swing = Mth.cos(limbSwing * 1.3f) * 1.1f * limbSwingAmount;
            leftFrontLeg.xRot = swing;
            rightFrontLeg.xRot = swing;
            leftHindLeg.xRot = -swing;
            rightHindLeg.xRot = -swing;
            tail.xRot = -0.6f + Mth.sin(ageInTicks * 0.2f) * 0.1f;
        }
    }
}
