// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/** Sets (or with add, raises) the stack's count to a rolled number. */
public class SetItemCountFunction implements LootItemFunction {
    private final NumberProvider value;
    private final boolean add;

    SetItemCountFunction(NumberProvider value, boolean add) {
        this.value = value;
        this.add = add;
    }

    @Override public ItemStack apply(ItemStack stack, LootContext context) {
        int count = value.getInt(context);
        stack.setCount(Math.max(0, Math.min(stack.getMaxStackSize(), add ? stack.getCount() + count : count)));
        return stack;
    }

    public static LootItemFunction.Builder setCount(NumberProvider value, boolean add) { return () -> new SetItemCountFunction(value, add); }
}
