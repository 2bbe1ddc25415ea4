/*
 * A plain item whose only behaviour comes from its given properties.
 */
package net.quaderia.amberbarrens.item;

import net.minecraft.world.item.Item;

public class FossilAmberEggItem extends Item {

    public FossilAmberEggItem(Properties properties) {
        super(properties);
    }
}
