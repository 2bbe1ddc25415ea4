/*
 * Builds and animates a six-legged beetle model on a 64×64 texture. createBodyLayer defines the
 * part tree by name, and the constructor looks up those same names. Head, antennae and mandibles
 * sit under body, and the six legs hang directly off the root. Each frame, setupAnim writes
 * absolute rotations. The head follows the look angles, the antennae and mandibles oscillate on
 * ageInTicks, and the legs swing in two alternating tripods scaled by limbSwingAmount. Because the
 * legs are root children, head rotation never moves them.
 */
package net.quaderia.amberbarrens.client.model;

import net.quaderia.amberbarrens.entity.AmberBeetleEntity;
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
 * The Amber Beetle — armored ground crawler with 6 legs.
 * 64×64 texture.
 */
@OnlyIn(Dist.CLIENT)
public class AmberBeetleModel extends HierarchicalModel<AmberBeetleEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart carapace;
    private final ModelPart leftAntenna;
    private final ModelPart rightAntenna;
    private final ModelPart leftMandible;
    private final ModelPart rightMandible;
    /**
     * Six legs in three mirrored pairs: 1/2 at the front, 3/4 in the middle, 5/6 at the rear. Odd
     * numbers sit at negative x, even numbers at positive x.
     */
    private final ModelPart leg1, leg2, leg3, leg4, leg5, leg6;

    /**
     * Every name here must match one given in createBodyLayer, or getChild throws. Head parts are
     * fetched through body and head because they were added as children there, not on the root.
     */
    public AmberBeetleModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = body.getChild("head");
        this.carapace = body.getChild("carapace");
        this.leftAntenna = head.getChild("left_antenna");
        this.rightAntenna = head.getChild("right_antenna");
        this.leftMandible = head.getChild("left_mandible");
        this.rightMandible = head.getChild("right_mandible");
        this.leg1 = root.getChild("leg1");
        this.leg2 = root.getChild("leg2");
        this.leg3 = root.getChild("leg3");
        this.leg4 = root.getChild("leg4");
        this.leg5 = root.getChild("leg5");
        this.leg6 = root.getChild("leg6");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Main body segment
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create()
                        .texOffs(0, 7).addBox(-3f, -2f, -3f, 6f, 3.5f, 4f),
                PartPose.offset(0f, 20f, 0f));

        // Carapace (armored back)
        body.addOrReplaceChild("carapace",
                CubeListBuilder.create()
                        .texOffs(0, 16).addBox(-3.5f, -2.8f, 0.5f, 7f, 4.5f, 7f),
                PartPose.ZERO);

        // Head
        PartDefinition head = body.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-2f, -1.5f, -3f, 4f, 3f, 3f),
                PartPose.offset(0f, 0f, -3f));

        // Mandibles
        head.addOrReplaceChild("left_mandible",
                CubeListBuilder.create()
                        .texOffs(16, 0).addBox(-2.2f, 0.2f, -4.8f, 1f, 1f, 2f),
                PartPose.ZERO);
        head.addOrReplaceChild("right_mandible",
                CubeListBuilder.create()
                        .texOffs(16, 3).addBox(1.2f, 0.2f, -4.8f, 1f, 1f, 2f),
                PartPose.ZERO);

        // Antennae
        head.addOrReplaceChild("left_antenna",
                CubeListBuilder.create()
                        .texOffs(24, 0).addBox(-1.8f, -3.5f, -4f, 1f, 2.5f, 1f),
                PartPose.ZERO);
        head.addOrReplaceChild("right_antenna",
                CubeListBuilder.create()
                        .texOffs(24, 4).addBox(0.8f, -3.5f, -4f, 1f, 2.5f, 1f),
                PartPose.ZERO);

        // 6 legs — angled slightly spread out
        CubeListBuilder legBox = CubeListBuilder.create()
                .texOffs(32, 0).addBox(-0.75f, 0f, -0.5f, 1.5f, 4f, 1f);

        // All six legs reuse one box definition and differ only in pose. setupAnim overwrites each
        // leg's baked xRot (0.2 front, 0 middle, −0.2 rear) but re-adds the same base angle, while
        // the baked yRot and zRot splay stays untouched.
        root.addOrReplaceChild("leg1", legBox, PartPose.offsetAndRotation(-3.2f, 21f, -2f, 0.2f, 0.3f, -0.4f));
        root.addOrReplaceChild("leg2", legBox, PartPose.offsetAndRotation(3.2f, 21f, -2f, 0.2f, -0.3f, 0.4f));
        root.addOrReplaceChild("leg3", legBox, PartPose.offsetAndRotation(-3.8f, 21f, 1.5f, 0f, 0f, -0.5f));
        root.addOrReplaceChild("leg4", legBox, PartPose.offsetAndRotation(3.8f, 21f, 1.5f, 0f, 0f, 0.5f));
        root.addOrReplaceChild("leg5", legBox, PartPose.offsetAndRotation(-3.2f, 21f, 5f, -0.2f, -0.3f, -0.4f));
        root.addOrReplaceChild("leg6", legBox, PartPose.offsetAndRotation(3.2f, 21f, 5f, -0.2f, 0.3f, 0.4f));

        // The texOffs values above are UV corners inside this 64×64 sheet.
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public ModelPart root() { return root; }

    @Override
    public void setupAnim(AmberBeetleEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Look angles arrive in degrees, while part rotations are in radians. Since antennae and
        // mandibles are children of head, they turn with it.
        head.xRot = headPitch * Mth.DEG_TO_RAD;
        head.yRot = netHeadYaw * Mth.DEG_TO_RAD;

        // Antennae wiggle
        float antennaWiggle = Mth.sin(ageInTicks * 0.35f) * 0.15f;
        // Opposite signs make the antennae swing in mirror, with an amplitude of ±0.15 rad and a
        // period of 2π/0.35 ≈ 18 ticks.
        leftAntenna.zRot = antennaWiggle;
        rightAntenna.zRot = -antennaWiggle;

        // Mandible nibble
        float mandibleNibble = Mth.sin(ageInTicks * 0.2f) * 0.1f;
        // The mandibles swing ±0.1 rad about the vertical axis with a period of about 31 ticks.
        // They are mirrored so the jaws open and close together.
        leftMandible.yRot = mandibleNibble;
        rightMandible.yRot = -mandibleNibble;

        // Scuttling leg animation (alternating tripod gait)
        float legSpeed = 2.0f;
        float legDegree = 1.3f;
        // At limbSwingAmount 0, tripod1 is zero and every leg rests at its base angle. Example:
        // limbSwing 0 and limbSwingAmount 0.5 give cos(0)·1.3·0.5 = 0.65, so leg1 gets 0.85 and
        // leg2 gets 0.2 − 0.65 = −0.45.
        float tripod1 = Mth.cos(limbSwing * legSpeed) * legDegree * limbSwingAmount;
        float tripod2 = -tripod1;

        // Group 1: legs 1, 4, 5
        leg1.xRot = 0.2f + tripod1;
        leg4.xRot = tripod1;
        leg5.xRot = -0.2f + tripod1;

        // Group 2: legs 2, 3, 6
        leg2.xRot = 0.2f + tripod2;
        leg3.xRot = tripod2;
        leg6.xRot = -0.2f + tripod2;
    }
}
