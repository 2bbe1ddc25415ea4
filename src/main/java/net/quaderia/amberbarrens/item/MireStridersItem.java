package net.quaderia.amberbarrens.item;

import net.quaderia.amberbarrens.registry.ModArmorMaterials;
import net.minecraft.world.item.ArmorItem;

/**
 * Boots of the MIRE_STRIDER material, which defines boots only. What they do in bog water and on
 * peat lives in MireStriderEvents and BogWaterBlock.
 */
public class MireStridersItem extends ArmorItem {

    public MireStridersItem(Properties properties) {
        super(ModArmorMaterials.MIRE_STRIDER, ArmorItem.Type.BOOTS, properties);
    }
}
