// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A dropped stack lying in the level; it despawns after 6000 ticks. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private int age;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setItem(stack);
    }

    public ItemStack getItem() { return item; }
    public void setItem(ItemStack stack) { item = stack; }
    public void setDefaultPickUpDelay() { pickupDelay = 10; }
    /** The item stays 5 minutes longer before it despawns. */
    public void setExtendedLifetime() { age = -6000; }
    public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
    public boolean hasPickUpDelay() { return pickupDelay > 0; }

    /**
     * A touching player picks the stack up once the pickup delay has run out (NeoForge's ItemEntityPickupEvent.Pre
     * may forbid it or allow it at once); what fits goes into the inventory, then ItemEntityPickupEvent.Post.
     */
    @Override
    public void playerTouch(net.minecraft.world.entity.player.Player player) {
        if (level().isClientSide || isRemoved()) return;
        net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent.Pre pre = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(
                new net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent.Pre(player, this));
        if (pre.canPickup().isFalse()) return;
        if (pickupDelay > 0 && !pre.canPickup().isTrue()) return;
        ItemStack original = item.copy();
        int count = item.getCount();
        player.getInventory().add(item);
        if (item.getCount() == count) return;
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent.Post(player, this, original));
        player.take(this, count - item.getCount());
        if (item.isEmpty()) discard();
    }

    @Override public void tick() {
        super.tick();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        if (++age >= 6000 || item.isEmpty()) discard();
    }
}
