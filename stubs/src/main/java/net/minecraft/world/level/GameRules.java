// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/** The server's game rules: each key holds a value that starts at the game's default. */
public class GameRules {
    private static final Map<Key<?>, Supplier<? extends Value<?>>> DEFAULTS = new LinkedHashMap<>();

    /**
     * Only these three of the game's many rules are registered here, with the game's defaults.
     */
    public static final Key<BooleanValue> RULE_MOBGRIEFING = registerBoolean("mobGriefing", true);
    public static final Key<BooleanValue> RULE_KEEPINVENTORY = registerBoolean("keepInventory", false);
    public static final Key<BooleanValue> RULE_DOMOBLOOT = registerBoolean("doMobLoot", true);

    private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

    public GameRules() {
        DEFAULTS.forEach((key, factory) -> rules.put(key, factory.get()));
    }

    private static Key<BooleanValue> registerBoolean(String id, boolean value) {
        Key<BooleanValue> key = new Key<>(id);
        DEFAULTS.put(key, () -> new BooleanValue(value));
        return key;
    }

    private static Key<IntegerValue> registerInteger(String id, int value) {
        Key<IntegerValue> key = new Key<>(id);
        DEFAULTS.put(key, () -> new IntegerValue(value));
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T getRule(Key<T> key) { return (T) rules.get(key); }

    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }

    public static final class Key<T extends Value<T>> {
        private final String id;

        Key(String id) { this.id = id; }

        @Override public String toString() { return id; }
    }

    public abstract static class Value<T extends Value<T>> {
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public BooleanValue(boolean value) { this.value = value; }

        public boolean get() { return value; }
    }

    public static class IntegerValue extends Value<IntegerValue> {
        /**
         * The integer is dropped and there is no getter, unlike the game's value, which keeps it
         * for get().
         */
        public IntegerValue(int value) { }
    }
}
