/*
 * A plain item; its constructor just forwards the properties to Item.
 */
package net.quaderia.amberbarrens.item;

import net.minecraft.world.item.Item;

public class RadiantAmberPrismItem extends Item {

    public RadiantAmberPrismItem(Properties properties) {
        super(properties);
    }
}
