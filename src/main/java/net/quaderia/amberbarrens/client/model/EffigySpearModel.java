package net.quaderia.amberbarrens.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * The thrown Effigy Spear: a long shaft with a leaf blade, a crossbar under it and a bound bundle
 * of bark below the crossbar. The blade points toward -y; EffigySpearRenderer turns it along the
 * flight path.
 * 32×32 texture.
 */
@OnlyIn(Dist.CLIENT)
public class EffigySpearModel extends Model {
    private final ModelPart root;

    public EffigySpearModel(ModelPart root) {
        super(RenderType::entitySolid);
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Shaft 1×25×1, behind the blade
        PartDefinition shaft = root.addOrReplaceChild("shaft",
                CubeListBuilder.create().texOffs(0, 0)
                        .addBox(-0.5f, 2f, -0.5f, 1f, 25f, 1f),
                PartPose.ZERO);
        // Leaf blade, widest just above the crossbar
        shaft.addOrReplaceChild("blade",
                CubeListBuilder.create()
                        .texOffs(4, 0).addBox(-1.5f, -3f, -0.5f, 3f, 5f, 1f)
                        .texOffs(12, 0).addBox(-0.5f, -6f, -0.5f, 1f, 3f, 1f),
                PartPose.ZERO);
        shaft.addOrReplaceChild("crossbar",
                CubeListBuilder.create().texOffs(4, 6)
                        .addBox(-2.5f, 2f, -0.5f, 5f, 1f, 1f),
                PartPose.ZERO);
        // The effigy: a bundle of bark bound round the shaft
        shaft.addOrReplaceChild("effigy",
                CubeListBuilder.create().texOffs(4, 8)
                        .addBox(-1f, 4f, -1f, 2f, 4f, 2f),
                PartPose.ZERO);

        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        this.root.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
