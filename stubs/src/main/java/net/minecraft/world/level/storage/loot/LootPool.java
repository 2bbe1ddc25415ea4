// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/** A named set of weighted entries; each roll draws one entry by weight and adds what it gives. */
public class LootPool {
    private final String name;
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemFunction> functions;
    private NumberProvider rolls;
    private NumberProvider bonusRolls;

    LootPool(String name, List<LootPoolEntryContainer> entries, List<LootItemFunction> functions, NumberProvider rolls, NumberProvider bonusRolls) {
        this.name = name;
        this.entries = List.copyOf(entries);
        this.functions = List.copyOf(functions);
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
    }

    public String getName() { return name; }

    /** Rolls the pool: rolls plus bonus rolls scaled by luck, each one weighted draw among the entries whose conditions hold. */
    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        // Unlike the game's LootPool, which first tests the pool's own conditions and rolls
        // nothing when one fails, this stub has no pool conditions.
        Consumer<ItemStack> out = stack -> {
            for (LootItemFunction f : functions) stack = f.apply(stack, context);
            if (!stack.isEmpty()) output.accept(stack);
        };
        int n = rolls.getInt(context) + Mth.floor(bonusRolls.getFloat(context) * context.getLuck());
        for (int i = 0; i < n; i++) addRandomItem(out, context);
    }

    private void addRandomItem(Consumer<ItemStack> output, LootContext context) {
        float luck = context.getLuck();
        List<LootPoolEntryContainer> running = entries.stream().filter(e -> e.canRun(context)).toList();
        int total = 0;
        for (LootPoolEntryContainer e : running) total += e.getWeight(luck);
        if (total <= 0) return;
        // The game skips the random draw when only one entry is in play; this stub calls nextInt
        // even then, using one more number from the context's random source.
        int pick = context.getRandom().nextInt(total);
        for (LootPoolEntryContainer e : running) {
            pick -= e.getWeight(luck);
            if (pick < 0) {
                e.addItems(output, context);
                return;
            }
        }
    }

    public static Builder lootPool() { return new Builder(); }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.exactly(1.0F);
        private NumberProvider bonusRolls = ConstantValue.exactly(0.0F);
        private String name;

        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder setBonusRolls(NumberProvider bonusRolls) {
            this.bonusRolls = bonusRolls;
            return this;
        }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public LootPool build() {
            return new LootPool(name, entries, functions, rolls, bonusRolls);
        }
    }
}
