package net.quaderia.amberbarrens.client.model;

import net.quaderia.amberbarrens.entity.boss.PetrifiedSpikeEntity;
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
 * Petrified Spike — a cluster of amber crystal that bursts up through the floor: one tall central
 * spike and three leaning shards around it.
 * 64×32 texture.
 */
@OnlyIn(Dist.CLIENT)
public class PetrifiedSpikeModel extends HierarchicalModel<PetrifiedSpikeEntity> {
    /**
     * Ticks the cluster takes to rise fully out of the ground.
     */
    private static final float RISE_TICKS = 5.0f;

    private final ModelPart root;
    private final ModelPart cluster;

    public PetrifiedSpikeModel(ModelPart root) {
        this.root = root;
        this.cluster = root.getChild("cluster");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Every crystal hangs off one cluster part whose pivot is on the ground (y 24), so moving
        // that part sinks or raises the whole cluster.
        PartDefinition cluster = root.addOrReplaceChild("cluster", CubeListBuilder.create(),
                PartPose.offset(0f, 24f, 0f));

        // Central spike, 4×16×4 with a 2×4×2 point: 20 tall in all
        cluster.addOrReplaceChild("spike",
                CubeListBuilder.create()
                        .texOffs(0, 0).addBox(-2f, -16f, -2f, 4f, 16f, 4f)
                        .texOffs(16, 0).addBox(-1f, -20f, -1f, 2f, 4f, 2f),
                PartPose.offsetAndRotation(0f, 0f, 0f, 0.05f, 0.4f, -0.05f));

        // Three shorter shards leaning out around it
        CubeListBuilder shard = CubeListBuilder.create().texOffs(24, 0)
                .addBox(-1.5f, -9f, -1.5f, 3f, 9f, 3f);
        cluster.addOrReplaceChild("shard_1", shard,
                PartPose.offsetAndRotation(3.5f, 0f, 1f, 0.15f, 0.3f, 0.45f));
        cluster.addOrReplaceChild("shard_2", shard,
                PartPose.offsetAndRotation(-3f, 0f, 2f, 0.35f, -0.5f, -0.4f));
        cluster.addOrReplaceChild("shard_3", CubeListBuilder.create().texOffs(36, 0)
                        .addBox(-1f, -6f, -1f, 2f, 6f, 2f),
                PartPose.offsetAndRotation(0.5f, 0f, -3.5f, -0.5f, 0.2f, 0.1f));

        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public ModelPart root() { return root; }

    /**
     * Only ageInTicks is used: the renderer passes the entity's age plus the partial tick. The
     * cluster starts 20 below the floor and shoots up over RISE_TICKS, overshooting a little
     * before it settles.
     */
    @Override
    public void setupAnim(PetrifiedSpikeEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        this.root().getAllParts().forEach(ModelPart::resetPose);

        float rise = Mth.clamp(ageInTicks / RISE_TICKS, 0.0f, 1.0f);
        // At rise 1 the sine term is 0; halfway it lifts the cluster 1.5 past the eased height.
        float height = rise * rise * (3.0f - 2.0f * rise) + Mth.sin(rise * Mth.PI) * 0.075f;
        cluster.y += (1.0f - height) * 20.0f;
    }
}
