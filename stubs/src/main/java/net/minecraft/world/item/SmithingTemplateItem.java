// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.item.armortrim.TrimPattern;

/** A smithing template: an armor trim names its pattern in its upgrade description. */
public class SmithingTemplateItem extends Item {
    private SmithingTemplateItem(Component upgradeDescription, FeatureFlag... requiredFeatures) {
        super(new Item.Properties());
    }

    public static SmithingTemplateItem createArmorTrimTemplate(ResourceKey<TrimPattern> key, FeatureFlag... requiredFeatures) {
        return new SmithingTemplateItem(
                Component.translatable(Util.makeDescriptionId("trim_pattern", key.location())).withStyle(ChatFormatting.GRAY),
                requiredFeatures);
    }
}
