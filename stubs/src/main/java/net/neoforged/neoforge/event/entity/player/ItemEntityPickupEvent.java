// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.util.TriState;

/** A player touches an item entity (ItemEntity.playerTouch). */
public abstract class ItemEntityPickupEvent extends Event {
    protected ItemEntityPickupEvent(Player player, ItemEntity item) {
    }

    /** Before the pickup: FALSE stops it, TRUE takes it even while the pickup delay runs, DEFAULT keeps the usual rule. */
    public static class Pre extends ItemEntityPickupEvent {
        private TriState canPickup = TriState.DEFAULT;

        public Pre(Player player, ItemEntity item) { super(player, item); }

        public TriState canPickup() { return canPickup; }
    }

    /** After some or all of the stack went into the inventory. */
    public static class Post extends ItemEntityPickupEvent {
        public Post(Player player, ItemEntity item, ItemStack originalStack) {
            super(player, item);
        }
    }
}
