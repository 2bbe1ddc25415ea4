/*
 * Draws the flying squirrel with a model baked from FLYING_SQUIRREL_LAYER, one texture and a 0.3
 * shadow radius. The drawn size is chosen from the entity's baby state on every render.
 */
package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.quaderia.amberbarrens.client.model.FlyingSquirrelModel;
import net.quaderia.amberbarrens.entity.FlyingSquirrelEntity;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FlyingSquirrelRenderer extends MobRenderer<FlyingSquirrelEntity, FlyingSquirrelModel> {
    public static final ModelLayerLocation FLYING_SQUIRREL_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("amber_barrens", "flying_squirrel"), "main");
    private static final ResourceLocation SQUIRREL_LOCATION = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/flying_squirrel.png");

    public FlyingSquirrelRenderer(EntityRendererProvider.Context context) {
        super(context, new FlyingSquirrelModel(context.bakeLayer(FLYING_SQUIRREL_LAYER)), 0.3F);
    }

    @Override
    public ResourceLocation getTextureLocation(FlyingSquirrelEntity entity) {
        return SQUIRREL_LOCATION;
    }

    @Override
    protected void scale(FlyingSquirrelEntity entity, PoseStack poseStack, float partialTickTime) {
        // Babies are drawn at 0.45 and adults at 0.8, so a baby appears at 0.5625 of adult size.
        // The switch happens the frame isBaby becomes false, and the shadow radius does not follow
        // the scale.
        if (entity.isBaby()) {
            poseStack.scale(0.45F, 0.45F, 0.45F);
        } else {
            poseStack.scale(0.8F, 0.8F, 0.8F);
        }
    }
}
