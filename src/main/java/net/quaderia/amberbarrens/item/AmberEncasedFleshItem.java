/*
 * A plain item; all it does comes from the properties passed in.
 */
package net.quaderia.amberbarrens.item;

import net.minecraft.world.item.Item;

public class AmberEncasedFleshItem extends Item {

    public AmberEncasedFleshItem(Properties properties) {
        super(properties);
    }
}
