// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

/** A particle showing an item (crumbs, shards). */
public class ItemParticleOption implements ParticleOptions {
    private final ParticleType<ItemParticleOption> type;
    private final ItemStack itemStack;

    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack itemStack) {
        this.type = type;
        this.itemStack = itemStack.copy();
    }

    @Override public ParticleType<ItemParticleOption> getType() { return type; }

    public ItemStack getItem() { return itemStack; }
}
