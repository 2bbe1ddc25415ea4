// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

/** One entry of a loot pool. */
public abstract class LootPoolEntryContainer {
    /** Stand-in: the entry's chance weight for this roll (0 or less: not in the draw). */
    public abstract int getWeight(float luck);

    /** Stand-in: what the entry gives when the pool draws it. */
    public abstract void addItems(Consumer<ItemStack> output, LootContext context);

    public abstract static class Builder<T extends Builder<T>> {
        protected abstract T getThis();

        public abstract LootPoolEntryContainer build();
    }
}
