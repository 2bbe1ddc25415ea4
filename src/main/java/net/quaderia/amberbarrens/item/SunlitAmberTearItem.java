/*
 * A plain item that adds no behaviour to the base Item.
 */
package net.quaderia.amberbarrens.item;

import net.minecraft.world.item.Item;

public class SunlitAmberTearItem extends Item {

    public SunlitAmberTearItem(Properties properties) {
        super(properties);
    }
}
