// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.client.renderer.blockentity;

import java.util.Map;

import net.minecraft.world.level.block.entity.BlockEntityType;

// The client phase fills the renderer map from the registered providers.
public class BlockEntityRenderDispatcher {
    public Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = Map.of();
}
