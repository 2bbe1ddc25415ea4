// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

/** Pools rolled one after another; NeoForge lets handlers of LootTableLoadEvent add and remove named pools. */
public class LootTable {
    public static final LootTable EMPTY = new LootTable(LootContextParamSets.EMPTY, List.of(), Optional.empty());

    private final List<LootPool> pools;
    private final Optional<ResourceLocation> randomSequence;
    private boolean frozen;

    LootTable(LootContextParamSet paramSet, List<LootPool> pools, Optional<ResourceLocation> randomSequence) {
        this.pools = new ArrayList<>(pools);
        this.randomSequence = randomSequence;
    }

    public void getRandomItems(LootContext context, Consumer<ItemStack> output) {
        // The game's LootTable wraps the output so a stack over its max size is split into
        // several, applies the table's own functions and guards against a table rolling itself;
        // this stub passes each pool's stacks straight through.
        for (LootPool pool : pools) pool.addRandomItems(output, context);
    }

    public List<ItemStack> getRandomItems(LootContext context) {
        List<ItemStack> out = new ArrayList<>();
        getRandomItems(context, out::add);
        return out;
    }

    public List<ItemStack> getRandomItems(LootParams params) {
        return getRandomItems(new LootContext.Builder(params).create(randomSequence));
    }

    // --- NeoForge's additions ---
    public void freeze() { frozen = true; }

    public LootPool getPool(String name) {
        for (LootPool pool : pools) if (name.equals(pool.getName())) return pool;
        return null;
    }

    public void addPool(LootPool pool) {
        checkFrozen();
        if (pool.getName() != null && getPool(pool.getName()) != null) {
            throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
        }
        pools.add(pool);
    }

    /** Stand-in: the table's pools in roll order. */
    public List<LootPool> getPools() { return List.copyOf(pools); }

    private void checkFrozen() {
        if (frozen) throw new RuntimeException("Attempted to modify LootTable after being finalized!");
    }

    public static Builder lootTable() { return new Builder(); }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private LootContextParamSet paramSet = LootContextParamSets.ALL_PARAMS;
        private Optional<ResourceLocation> randomSequence = Optional.empty();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public Builder setParamSet(LootContextParamSet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public Builder setRandomSequence(ResourceLocation sequence) {
            this.randomSequence = Optional.of(sequence);
            return this;
        }

        public LootTable build() { return new LootTable(paramSet, pools, randomSequence); }
    }
}
