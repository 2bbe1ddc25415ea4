// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.item.armortrim;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** An armor trim pattern (data: data/<namespace>/trim_pattern/<name>.json). */
public record TrimPattern(ResourceLocation assetId, Holder<Item> templateItem, Component description, boolean decal) {
}
