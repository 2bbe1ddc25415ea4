/*
 * Builds the resin stalker's client-side mesh and poses it every frame. createBodyLayer lays out a
 * part tree on a 64x64 texture: the head, jaw, tail and three spines hang off the body, while both
 * arms and legs hang off the root, each with its own claw or foot child. The constructor fetches
 * the animated parts by the same string names, so a renamed part must change in both places.
 * setupAnim resets all parts, applies head look, diagonal gait, body sway and tail wag, then lets
 * the spitting and carapace states overwrite some of those values.
 */
package net.quaderia.amberbarrens.client.model;

import net.quaderia.amberbarrens.entity.ResinStalkerEntity;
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

@OnlyIn(Dist.CLIENT)
public class ResinStalkerModel extends HierarchicalModel<ResinStalkerEntity> {
    /**
     * Kept so root() can hand the whole tree to HierarchicalModel, and so setupAnim can reset
     * every part through it.
     */
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart jaw;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;
    private final ModelPart tail;

    /**
     * Head and tail are fetched from body, and jaw from head, because createBodyLayer nests them
     * there, so a lookup on root would not find them.
     */
    public ResinStalkerModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.head = body.getChild("head");
        this.jaw = head.getChild("jaw");
        this.leftArm = root.getChild("left_arm");
        this.rightArm = root.getChild("right_arm");
        this.leftLeg = root.getChild("left_leg");
        this.rightLeg = root.getChild("right_leg");
        this.tail = body.getChild("tail");
    }

    /**
     * Offsets are in model pixels with y growing downward, and angles are in radians. A child
     * inherits its parent's transform, so the claws and feet follow their limbs even though no
     * field ever animates them.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The body box spans z -6 to 6 and y -4 to 4, and its pivot sits at y 13. Its baked 0.22
        // rad pitch is carried by every body child.
        PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-3.5F, -4.0F, -6.0F, 7.0F, 8.0F, 12.0F), 
        PartPose.offsetAndRotation(0.0F, 13.0F, 1.0F, 0.22F, 0.0F, 0.0F));

        // Each spine's pivot sits at y -4, the top face of the body box, at z -3.2, 1.2 and 5.
        // Their tilt grows from -0.28 to -0.48 to -0.65 rad, and setupAnim never moves them on
        // their own.
        body.addOrReplaceChild("spine_1", CubeListBuilder.create()
                .texOffs(40, 0).addBox(-0.9F, -5.0F, -0.9F, 1.8F, 5.0F, 1.8F), 
        PartPose.offsetAndRotation(0.0F, -4.0F, -3.2F, -0.28F, 0.0F, 0.0F));

        body.addOrReplaceChild("spine_2", CubeListBuilder.create()
                .texOffs(48, 0).addBox(-1.1F, -7.5F, -1.0F, 2.2F, 7.5F, 2.0F), 
        PartPose.offsetAndRotation(0.0F, -4.0F, 1.2F, -0.48F, 0.0F, 0.0F));

        body.addOrReplaceChild("spine_3", CubeListBuilder.create()
                .texOffs(40, 8).addBox(-0.8F, -4.0F, -0.8F, 1.6F, 4.0F, 1.6F), 
        PartPose.offsetAndRotation(0.0F, -4.0F, 5.0F, -0.65F, 0.0F, 0.0F));

        body.addOrReplaceChild("tail", CubeListBuilder.create()
                .texOffs(0, 48).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 6.0F), 
        PartPose.offsetAndRotation(0.0F, -1.0F, 6.0F, -0.3F, 0.0F, 0.0F));

        // A z offset of -6 places the head pivot on the body's front face. The head's baked -0.22
        // pitch is re-added in setupAnim, because that code replaces xRot outright.
        PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create()
                .texOffs(26, 20).addBox(-3.0F, -2.5F, -6.0F, 6.0F, 5.0F, 6.0F), 
        PartPose.offsetAndRotation(0.0F, -1.0F, -6.0F, -0.22F, 0.0F, 0.0F));

        head.addOrReplaceChild("left_horn", CubeListBuilder.create()
                .texOffs(50, 10).addBox(-0.5F, -3.0F, -0.5F, 1.0F, 4.0F, 3.0F), 
        PartPose.offsetAndRotation(2.2F, -2.5F, -2.0F, -0.4F, 0.2F, 0.2F));

        head.addOrReplaceChild("right_horn", CubeListBuilder.create()
                .texOffs(50, 10).addBox(-0.5F, -3.0F, -0.5F, 1.0F, 4.0F, 3.0F), 
        PartPose.offsetAndRotation(-2.2F, -2.5F, -2.0F, -0.4F, -0.2F, -0.2F));

        // The head box spans y -2.5 to 2.5, so a pivot 2.5 down puts the hinge at the head's
        // underside, and jaw.xRot swings the jaw open from there.
        head.addOrReplaceChild("jaw", CubeListBuilder.create()
                .texOffs(0, 20).addBox(-2.5F, 0.0F, -5.5F, 5.0F, 2.0F, 6.0F), 
        PartPose.offset(0.0F, 2.5F, 0.0F));

        // Arms and legs are root children, so body sway, spitting pitch and carapace scaling leave
        // them in place.
        PartDefinition leftArm = root.addOrReplaceChild("left_arm", CubeListBuilder.create()
                .texOffs(0, 28).addBox(-1.15F, 0.0F, -1.6F, 2.3F, 6.2F, 3.2F), 
        PartPose.offset(4.5F, 11.0F, -3.0F));
        // One part holds two cubes. Its pivot at y 6 sits near the bottom of the 6.2-tall arm box.
        leftArm.addOrReplaceChild("left_claw", CubeListBuilder.create()
                .texOffs(10, 28).addBox(-0.85F, 0.0F, -1.35F, 1.7F, 8.0F, 2.7F)
                .texOffs(40, 18).addBox(-0.45F, 5.0F, -3.9F, 0.9F, 3.0F, 3.8F),
        PartPose.offsetAndRotation(0.0F, 6.0F, 0.0F, 0.35F, 0.0F, 0.0F));

        // mirror() flips the texture mapping, so the right limbs reuse the left limbs' texture
        // regions, and their x offsets are the left ones negated.
        PartDefinition rightArm = root.addOrReplaceChild("right_arm", CubeListBuilder.create()
                .mirror().texOffs(0, 28).addBox(-1.15F, 0.0F, -1.6F, 2.3F, 6.2F, 3.2F), 
        PartPose.offset(-4.5F, 11.0F, -3.0F));
        rightArm.addOrReplaceChild("right_claw", CubeListBuilder.create()
                .mirror().texOffs(10, 28).addBox(-0.85F, 0.0F, -1.35F, 1.7F, 8.0F, 2.7F)
                .mirror().texOffs(40, 18).addBox(-0.45F, 5.0F, -3.9F, 0.9F, 3.0F, 3.8F),
        PartPose.offsetAndRotation(0.0F, 6.0F, 0.0F, 0.35F, 0.0F, 0.0F));

        // The legs pivot at z 5, eight units behind the arms at z -3, and one unit lower at y 12.
        PartDefinition leftLeg = root.addOrReplaceChild("left_leg", CubeListBuilder.create()
                .texOffs(20, 36).addBox(-1.45F, 0.0F, -1.95F, 2.9F, 6.0F, 3.9F), 
        PartPose.offset(4.0F, 12.0F, 5.0F));
        leftLeg.addOrReplaceChild("left_foot", CubeListBuilder.create()
                .texOffs(34, 36).addBox(-0.9F, 0.0F, -1.35F, 1.8F, 7.0F, 2.7F)
                .texOffs(44, 36).addBox(-0.9F, 5.5F, -3.4F, 1.8F, 1.5F, 2.0F), 
        PartPose.offsetAndRotation(0.0F, 5.5F, 1.0F, -0.2F, 0.0F, 0.0F));

        PartDefinition rightLeg = root.addOrReplaceChild("right_leg", CubeListBuilder.create()
                .mirror().texOffs(20, 36).addBox(-1.45F, 0.0F, -1.95F, 2.9F, 6.0F, 3.9F), 
        PartPose.offset(-4.0F, 12.0F, 5.0F));
        rightLeg.addOrReplaceChild("right_foot", CubeListBuilder.create()
                .mirror().texOffs(34, 36).addBox(-0.9F, 0.0F, -1.35F, 1.8F, 7.0F, 2.7F)
                .mirror().texOffs(44, 36).addBox(-0.9F, 5.5F, -3.4F, 1.8F, 1.5F, 2.0F), 
        PartPose.offsetAndRotation(0.0F, 5.5F, 1.0F, -0.2F, 0.0F, 0.0F));

        // 64 by 64 is the texture size, and every texOffs region above must fit inside it.
        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public ModelPart root() {
        return root;
    }

    @Override
    public void setupAnim(ResinStalkerEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset first, because the state blocks below set body.xRot, jaw, scales and arm overrides
        // only when a state holds. Without the reset, those values would stay after the state
        // ends.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        // Head follows the look direction at reduced strength
        this.head.yRot = netHeadYaw * ((float)Math.PI / 180F) * 0.7F;
        // Example: a headPitch of 30 degrees gives 0.5236 rad, times 0.7 is 0.3665, and minus 0.22
        // gives 0.1465.
        this.head.xRot = headPitch * ((float)Math.PI / 180F) * 0.7F - 0.22F;

        // Scales limbSwing into the cosine phase, so a lower value makes a longer, slower stride.
        float speedFactor = 0.55F; 
        // Left arm and right leg share a phase, and the right arm and left leg are offset by pi,
        // which gives a diagonal gait. With limbSwing 0 and amount 1, the left arm is 1.1, the
        // right arm -0.7, the left leg -0.8 and the right leg 0.8. An amount of 0 leaves the arms
        // at 0.2 and the legs at 0.
        float legArmSwingL = Mth.cos(limbSwing * speedFactor) * 0.9F * limbSwingAmount;
        float legArmSwingR = Mth.cos(limbSwing * speedFactor + (float)Math.PI) * 0.9F * limbSwingAmount;
        float legSwingL = Mth.cos(limbSwing * speedFactor + (float)Math.PI) * 0.8F * limbSwingAmount;
        float legSwingR = Mth.cos(limbSwing * speedFactor) * 0.8F * limbSwingAmount;

        this.leftArm.xRot = legArmSwingL + 0.2F;
        this.rightArm.xRot = legArmSwingR + 0.2F;
        this.leftLeg.xRot = legSwingL;
        this.rightLeg.xRot = legSwingR;

        // Body sways with the gait; tail wags idly
        this.body.zRot = Mth.sin(limbSwing * speedFactor) * 0.08F * limbSwingAmount;
        // Driven only by ageInTicks, so the tail wags even when standing. The period is about 52
        // ticks and the swing is plus or minus 0.22 rad.
        this.tail.yRot = Mth.cos(ageInTicks * 0.12F) * 0.22F;

        // Spitting replaces the look pitch but keeps the yaw, and it replaces the gait arm swing.
        // The jaw oscillates between 0.55 and 0.95 rad.
        if (entity.isSpitting()) {
            this.jaw.xRot = 0.75F + Mth.sin(ageInTicks * 0.9F) * 0.20F;
            this.head.xRot = -0.55F;
            this.leftArm.xRot = -0.9F + Mth.sin(ageInTicks * 0.5F) * 0.2F;
            this.rightArm.xRot = -0.9F + Mth.cos(ageInTicks * 0.5F) * 0.2F;
            this.body.xRot = 0.05F;
        } else {
            this.jaw.xRot = 0.0F;
        }

        // Runs after the spitting block, so when both states are true the 0.4 arm pitch wins,
        // while the jaw, head and body pitch from spitting remain. breathe ranges from 0 to 0.1,
        // so the scale runs from 1.08 to 1.18, and it also enlarges the body's children.
        if (entity.isCarapaceActive()) {
            float breathe = (Mth.sin(ageInTicks * 0.4F) + 1.0F) * 0.05F;
            this.body.xScale = 1.08F + breathe;
            this.body.yScale = 1.08F + breathe;
            this.body.zScale = 1.08F + breathe;
            this.leftArm.xRot = 0.4F;
            this.rightArm.xRot = 0.4F;
        }
    }
}
