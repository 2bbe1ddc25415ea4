// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSets {
    /**
     * Unlike the game's, these sets carry only a name, no required or allowed parameters.
     */
    public static final LootContextParamSet EMPTY = new LootContextParamSet("empty");
    public static final LootContextParamSet CHEST = new LootContextParamSet("chest");
    public static final LootContextParamSet ENTITY = new LootContextParamSet("entity");
    public static final LootContextParamSet BLOCK = new LootContextParamSet("block");
    public static final LootContextParamSet GIFT = new LootContextParamSet("gift");
    public static final LootContextParamSet ALL_PARAMS = new LootContextParamSet("generic");
}
