/*
 * Renders the peat elk mob from its own baked model layer with one fixed texture. It adds a saddle
 * overlay layer and sets the size by age. The model is baked from the public layer location, so
 * the elk's layer definition must be registered under that same location.
 */
package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.quaderia.amberbarrens.client.model.PeatElkModel;
import net.quaderia.amberbarrens.entity.PeatElkEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PeatElkRenderer extends MobRenderer<PeatElkEntity, PeatElkModel> {
    public static final ModelLayerLocation PEAT_ELK_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("amber_barrens", "peat_elk"), "main");
    private static final ResourceLocation ELK_LOCATION = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/peat_elk.png");
    private static final ResourceLocation SADDLE_LOCATION = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/peat_elk_saddle.png");

    public PeatElkRenderer(EntityRendererProvider.Context context) {
        // The 0.85 is the shadow radius in blocks handed to MobRenderer.
        super(context, new PeatElkModel(context.bakeLayer(PEAT_ELK_LAYER)), 0.85F);
        
        // Add dynamic standard mount-rider saddle overlay layer
        this.addLayer(new RenderLayer<PeatElkEntity, PeatElkModel>(this) {
            @Override
            public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, PeatElkEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
                // The saddle is drawn through the parent model, so it follows the same pose and
                // animation as the body. It is drawn only when the elk is saddled and visible.
                // Cutout no-cull drops transparent texels and keeps back faces visible.
                if (entity.isSaddled() && !entity.isInvisible()) {
                    VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityCutoutNoCull(SADDLE_LOCATION));
                    // With NO_OVERLAY, the saddle does not take the hurt or death tint that the
                    // body's overlay coordinates give it.
                    this.getParentModel().renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
                }
            }
        });
    }

    @Override
    public ResourceLocation getTextureLocation(PeatElkEntity entity) {
        return ELK_LOCATION;
    }

    @Override
    protected void scale(PeatElkEntity entity, PoseStack poseStack, float partialTickTime) {
        // Babies render at 0.55 and adults at 1.15, so an adult appears about 2.1 times a baby's
        // size (1.15 / 0.55 ≈ 2.09).
        if (entity.isBaby()) {
            poseStack.scale(0.55F, 0.55F, 0.55F);
        } else {
            poseStack.scale(1.15F, 1.15F, 1.15F); // Scales Elk to be big and majestic
        }
    }
}
