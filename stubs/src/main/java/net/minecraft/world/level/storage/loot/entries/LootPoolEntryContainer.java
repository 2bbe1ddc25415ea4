// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** One entry of a loot pool; it takes part in a roll only when all its conditions hold. */
public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
        this.conditions = List.copyOf(conditions);
    }

    /** Stand-in (the game's is protected): whether every condition holds for this roll. */
    public final boolean canRun(LootContext context) {
        for (LootItemCondition condition : conditions) if (!condition.test(context)) return false;
        return true;
    }

    /** Stand-in: the entry's chance weight for this roll (0 or less: not in the draw). */
    public abstract int getWeight(float luck);

    /** Stand-in: what the entry gives when the pool draws it. */
    public abstract void addItems(Consumer<ItemStack> output, LootContext context);

    public abstract static class Builder<T extends Builder<T>> {
        private final List<LootItemCondition> conditions = new ArrayList<>();

        protected abstract T getThis();

        public T when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return getThis();
        }

        protected List<LootItemCondition> getConditions() { return conditions; }

        public abstract LootPoolEntryContainer build();
    }
}
