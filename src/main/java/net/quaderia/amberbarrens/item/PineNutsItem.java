/*
 * A plain item with no code beyond handing properties to Item.
 */
package net.quaderia.amberbarrens.item;

import net.minecraft.world.item.Item;

public class PineNutsItem extends Item {

    public PineNutsItem(Properties properties) {
        super(properties);
    }
}
