package net.quaderia.amberbarrens.item;

import net.minecraft.world.item.ShieldItem;

/**
 * A shield, so raising it blocks and LivingShieldBlockEvent carries it as the item in use. The
 * reprisal on a blocked hit lives in AmberBucklerEvents.
 */
public class AmberBucklerItem extends ShieldItem {

    public AmberBucklerItem(Properties properties) {
        // ModItems passes no durability. The buckler is made from a shield and keeps a shield's
        // 336 uses.
        super(properties.durability(336));
    }
}
