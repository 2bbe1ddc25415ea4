package net.quaderia.amberbarrens.item;

import net.quaderia.amberbarrens.registry.ModArmorMaterials;
import net.minecraft.world.item.ArmorItem;

/**
 * The bear fur chestplate, the only piece made of the BEAR_FUR material.
 */
public class BearFurCloakItem extends ArmorItem {

    public BearFurCloakItem(Properties properties) {
        super(ModArmorMaterials.BEAR_FUR, ArmorItem.Type.CHESTPLATE, properties);
    }
}
