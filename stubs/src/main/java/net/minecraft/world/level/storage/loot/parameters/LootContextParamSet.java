// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.storage.loot.parameters;

/** Names which kind of roll a loot table is made for (chest, entity death ...). */
public final class LootContextParamSet {
    private final String name;

    public LootContextParamSet(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
