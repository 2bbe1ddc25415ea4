// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** What a loot roll is made with: the level, the luck, the kind of roll and its parameters (the broken block's state ...). */
public class LootParams {
    private final ServerLevel level;
    private final float luck;
    private final Map<LootContextParam<?>, Object> params;

    public LootParams(ServerLevel level, float luck, LootContextParamSet paramSet, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.luck = luck;
        this.params = Map.copyOf(params);
    }

    public ServerLevel getLevel() { return level; }
    public float getLuck() { return luck; }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T getParamOrNull(LootContextParam<T> param) { return (T) params.get(param); }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        private float luck;

        public Builder(ServerLevel level) { this.level = level; }

        public <T> Builder withParameter(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }
        public LootParams create(LootContextParamSet paramSet) { return new LootParams(level, luck, paramSet, params); }
    }
}
