// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** What a loot roll is made with: the level, the luck and the kind of roll. */
public class LootParams {
    private final ServerLevel level;
    private final float luck;

    public LootParams(ServerLevel level, float luck, LootContextParamSet paramSet) {
        this.level = level;
        this.luck = luck;
    }

    public ServerLevel getLevel() { return level; }
    public float getLuck() { return luck; }

    public static class Builder {
        private final ServerLevel level;
        private float luck;

        public Builder(ServerLevel level) { this.level = level; }

        public LootParams create(LootContextParamSet paramSet) { return new LootParams(level, luck, paramSet); }
    }
}
