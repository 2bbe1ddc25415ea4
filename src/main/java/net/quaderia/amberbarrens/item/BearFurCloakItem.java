package net.quaderia.amberbarrens.item;

import net.quaderia.amberbarrens.registry.ModArmorMaterials;
import net.minecraft.world.item.ArmorItem;

/**
 * The bear fur chestplate, the only piece made of the BEAR_FUR material.
 */
public class BearFurCloakItem extends ArmorItem {

    public BearFurCloakItem(Properties properties) {
        // A chestplate's durability, 16 × 15 = 240 (which also stops the cloak stacking).
        super(ModArmorMaterials.BEAR_FUR, ArmorItem.Type.CHESTPLATE,
                properties.durability(ArmorItem.Type.CHESTPLATE.getDurability(15)));
    }
}
