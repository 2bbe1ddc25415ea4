/*
 * Builds and animates a four-legged elk model on a 128×64 texture. createBodyLayer lays out the
 * part tree: neck and tail hang off body, head off neck, and ears and antlers off head, while the
 * four legs sit on the root. The constructor fetches parts by those same names. setupAnim first
 * resets every part to its baked pose, then layers on head look, a diagonal walk gait, a tail
 * sway, a ram arc driven by entity.getRamTicks(), and antler visibility for babies. The ram step
 * runs after head look and overwrites its pitch.
 */
package net.quaderia.amberbarrens.client.model;

import net.quaderia.amberbarrens.entity.PeatElkEntity;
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
 * Peat Elk model — long-legged elk with snout and antlers.
 * 128×64 texture.
 */
@OnlyIn(Dist.CLIENT)
public class PeatElkModel extends HierarchicalModel<PeatElkEntity> {

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart leftAntler;
    private final ModelPart rightAntler;
    private final ModelPart leftFrontLeg;
    private final ModelPart rightFrontLeg;
    private final ModelPart leftHindLeg;
    private final ModelPart rightHindLeg;
    private final ModelPart tail;

    /**
     * Ears are not kept in fields and move only through the head hierarchy. Any name here that
     * differs from createBodyLayer makes getChild throw.
     */
    public PeatElkModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        this.neck = body.getChild("neck");
        this.head = neck.getChild("head");
        this.leftAntler = head.getChild("left_antler");
        this.rightAntler = head.getChild("right_antler");
        this.leftFrontLeg = root.getChild("left_front_leg");
        this.rightFrontLeg = root.getChild("right_front_leg");
        this.leftHindLeg = root.getChild("left_hind_leg");
        this.rightHindLeg = root.getChild("right_hind_leg");
        this.tail = body.getChild("tail");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Bulky body: 10 wide, 11 tall, 16 long
        PartDefinition body = root.addOrReplaceChild("body",
                CubeListBuilder.create().texOffs(0, 0)
                        .addBox(-5f, -5.5f, -8f, 10f, 11f, 16f),
                PartPose.offset(0f, 8.5f, 0f));

        // Tail
        body.addOrReplaceChild("tail",
                CubeListBuilder.create().texOffs(52, 0)
                        .addBox(-1.5f, 0f, 0f, 3f, 5f, 2f),
                PartPose.offsetAndRotation(0f, -4.5f, 8f, 0.35f, 0f, 0f));

        // Neck: 6 wide, 11 tall
        PartDefinition neck = body.addOrReplaceChild("neck",
                CubeListBuilder.create().texOffs(0, 27)
                        .addBox(-3f, -9f, -4f, 6f, 11f, 7f),
                PartPose.offsetAndRotation(0f, -1.5f, -7f, 0.45f, 0f, 0f));

        // Head: 6 wide, 6 tall, 6 front plus connecting neb section
        PartDefinition head = neck.addOrReplaceChild("head",
                CubeListBuilder.create()
                        .texOffs(26, 27).addBox(-3f, -3.5f, -6f, 6f, 6f, 6f)
                        .texOffs(26, 39).addBox(-2f, -1f, -11f, 4f, 4f, 5f),
                PartPose.offsetAndRotation(0f, -8.5f, -2.5f, -0.45f, 0f, 0f));

        // Ears
        head.addOrReplaceChild("left_ear",
                CubeListBuilder.create().texOffs(44, 39)
                        .addBox(0f, -2.5f, -0.5f, 4f, 2f, 1f), 
                PartPose.offsetAndRotation(2.5f, -3f, -1.5f, 0.1f, -0.2f, 0.3f));
        head.addOrReplaceChild("right_ear",
                CubeListBuilder.create().texOffs(44, 39).mirror()
                        .addBox(-4f, -2.5f, -0.5f, 4f, 2f, 1f), 
                PartPose.offsetAndRotation(-2.5f, -3f, -1.5f, 0.1f, 0.2f, -0.3f));

        // Antlers
        head.addOrReplaceChild("left_antler",
                CubeListBuilder.create().texOffs(80, 0)
                        .addBox(-0.5f, -11f, -0.5f, 1f, 11f, 2f)
                        .texOffs(88, 0).addBox(-0.5f, -8f, -4f, 1f, 2f, 4f)
                        .texOffs(100, 0).addBox(0f, -13f, 1f, 4f, 3f, 2f)
                        .texOffs(114, 0).addBox(0.6f, -12.2f, 0.6f, 2f, 2.8f, 2f),
                PartPose.offsetAndRotation(2f, -3.5f, -2.5f, 0.3f, 0.3f, 0.25f));
        // This is a mirrored copy of the left antler. Each box's x range is flipped (0..4 becomes
        // −4..0, 0.6..2.6 becomes −2.6..−0.6), the pose's x offset, yRot and zRot change sign, and
        // mirror() flips the UVs over the same texture regions.
        head.addOrReplaceChild("right_antler",
                CubeListBuilder.create().texOffs(80, 0).mirror()
                        .addBox(-0.5f, -11f, -0.5f, 1f, 11f, 2f)
                        .texOffs(88, 0).mirror().addBox(-0.5f, -8f, -4f, 1f, 2f, 4f)
                        .texOffs(100, 0).mirror().addBox(-4f, -13f, 1f, 4f, 3f, 2f)
                        .texOffs(114, 0).mirror().addBox(-2.6f, -12.2f, 0.6f, 2f, 2.8f, 2f),
                PartPose.offsetAndRotation(-2f, -3.5f, -2.5f, 0.3f, -0.3f, -0.25f));

        // Legs: 3x14x3
        CubeListBuilder leg = CubeListBuilder.create().texOffs(64, 0)
                .addBox(-1.5f, 0f, -1.5f, 3f, 14f, 3f);

        // The left legs share the one leg builder. The right legs repeat the same box in their own
        // builder so mirror() can flip their UVs.
        root.addOrReplaceChild("left_front_leg", leg,
                PartPose.offset(3.2f, 10f, -5.5f));
        root.addOrReplaceChild("right_front_leg", CubeListBuilder.create().texOffs(64, 0).mirror()
                .addBox(-1.5f, 0f, -1.5f, 3f, 14f, 3f),
                PartPose.offset(-3.2f, 10f, -5.5f));
        root.addOrReplaceChild("left_hind_leg", leg,
                PartPose.offset(3.2f, 10f, 6f));
        root.addOrReplaceChild("right_hind_leg", CubeListBuilder.create().texOffs(64, 0).mirror()
                .addBox(-1.5f, 0f, -1.5f, 3f, 14f, 3f),
                PartPose.offset(-3.2f, 10f, 6f));

        // The texture is 128 wide because antler UVs start as far right as u = 114.
        return LayerDefinition.create(mesh, 128, 64);
    }

    @Override
    public ModelPart root() { return root; }

    @Override
    public void setupAnim(PeatElkEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Restores every part's baked pose before any writes. Without this, neck and body xRot set
        // during a ram would stay stuck after ram drops to 0, since they are only assigned inside
        // that branch.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        // Head
        head.yRot = netHeadYaw * Mth.DEG_TO_RAD * 0.5f;
        // Look angles are halved. The −0.45 restores the head's baked pitch, which cancels the
        // neck's 0.45 forward tilt. Example: headPitch 20° gives 20·0.01745·0.5 − 0.45 ≈ −0.275.
        head.xRot = headPitch * Mth.DEG_TO_RAD * 0.5f - 0.45f;

        // Walk anim
        float speed = 0.65f;
        // Diagonal pairs move together: left front with right hind, and right front with left
        // hind. The second pair is offset by π, so its cos flips sign. Amplitude is
        // 0.8·limbSwingAmount radians, so legs stay straight when limbSwingAmount is 0.
        this.leftFrontLeg.xRot  = Mth.cos(limbSwing * speed) * 0.8f * limbSwingAmount;
        this.rightFrontLeg.xRot = Mth.cos(limbSwing * speed + Mth.PI) * 0.8f * limbSwingAmount;
        this.leftHindLeg.xRot   = Mth.cos(limbSwing * speed + Mth.PI) * 0.8f * limbSwingAmount;
        this.rightHindLeg.xRot  = Mth.cos(limbSwing * speed) * 0.8f * limbSwingAmount;

        // Tail wags
        this.tail.yRot = Mth.cos(ageInTicks * 0.15f) * 0.25f;

        // Ramming Pose
        int ram = entity.getRamTicks();
        // With t = (15 − ram)/15 and strike = sin(t·π), ram 15 gives strike 0 and the arc peaks
        // near ram 7.5. Example: ram 8 gives t ≈ 0.467 and strike ≈ 0.995, so neck ≈ 1.10, head ≈
        // 0.30 and body ≈ 0.25 radians.
        if (ram > 0) {
            float t = (float) (15 - ram) / 15.0f;
            float strike = Mth.sin(t * Mth.PI);
            this.neck.xRot = 0.45f + strike * 0.65f;
            // This replaces the head-look pitch set above, so headPitch has no effect during a
            // ram. Body is the parent of neck, head and tail, so tilting it carries them along,
            // while the root-level legs stay put.
            this.head.xRot = -0.45f + strike * 0.75f;
            this.body.xRot = strike * 0.25f;
        }

        // Baby Check
        if (entity.isBaby()) {
            // visible is assigned in both branches because it keeps its value between calls.
            leftAntler.visible = false;
            rightAntler.visible = false;
        } else {
            leftAntler.visible = true;
            rightAntler.visible = true;
        }
    }
}
