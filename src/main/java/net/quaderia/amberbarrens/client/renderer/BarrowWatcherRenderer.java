/*
 * Reuses the vanilla skeleton renderer's model, layers and animation for the barrow watcher, and
 * swaps only the texture. The texture therefore has to follow the skeleton's texture layout.
 */
package net.quaderia.amberbarrens.client.renderer;

import net.quaderia.amberbarrens.entity.BarrowWatcherEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BarrowWatcherRenderer extends SkeletonRenderer<BarrowWatcherEntity> {
    private static final ResourceLocation BARROW_WATCHER_LOCATION = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/entity/barrow_watcher.png");

    public BarrowWatcherRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(BarrowWatcherEntity entity) {
        return BARROW_WATCHER_LOCATION;
    }
}
