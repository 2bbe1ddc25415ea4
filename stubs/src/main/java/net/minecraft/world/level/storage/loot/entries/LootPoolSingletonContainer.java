// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** An entry that gives at most one kind of stack, with a weight and a quality (extra weight per point of luck). */
public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public static final int DEFAULT_WEIGHT = 1;
    public static final int DEFAULT_QUALITY = 0;
    protected final int weight;
    protected final int quality;
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions);
        this.weight = weight;
        this.quality = quality;
        this.functions = List.copyOf(functions);
    }

    @Override public int getWeight(float luck) { return Math.max(Mth.floor(weight + quality * luck), 0); }

    protected abstract void createItemStack(Consumer<ItemStack> output, LootContext context);

    /** The entry's stack, run through its functions. */
    @Override public void addItems(Consumer<ItemStack> output, LootContext context) {
        createItemStack(stack -> {
            for (LootItemFunction f : functions) stack = f.apply(stack, context);
            // In this stub an empty stack left by the functions is dropped here, while the game's
            // entry hands on whatever stack its functions return.
            if (!stack.isEmpty()) output.accept(stack);
        }, context);
    }

    public static Builder<?> simpleBuilder(EntryConstructor constructor) {
        return new DummyBuilder(constructor);
    }

    @FunctionalInterface
    public interface EntryConstructor {
        LootPoolSingletonContainer build(int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions);
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        protected int weight = DEFAULT_WEIGHT;
        protected int quality = DEFAULT_QUALITY;
        protected final List<LootItemFunction> functions = new ArrayList<>();

        public T setWeight(int weight) {
            this.weight = weight;
            return getThis();
        }

        public T setQuality(int quality) {
            this.quality = quality;
            return getThis();
        }

        public T apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return getThis();
        }
    }

    static class DummyBuilder extends Builder<DummyBuilder> {
        private final EntryConstructor constructor;

        DummyBuilder(EntryConstructor constructor) { this.constructor = constructor; }

        @Override protected DummyBuilder getThis() { return this; }
        @Override public LootPoolEntryContainer build() { return constructor.build(weight, quality, getConditions(), functions); }
    }
}
