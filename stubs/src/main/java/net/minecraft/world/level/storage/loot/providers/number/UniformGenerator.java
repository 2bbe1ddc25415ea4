// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.Mth;
import net.minecraft.world.level.storage.loot.LootContext;

/** A number drawn evenly between min and max; as a whole number, min to max with both ends included. */
public record UniformGenerator(NumberProvider min, NumberProvider max) implements NumberProvider {
    public static UniformGenerator between(float min, float max) {
        return new UniformGenerator(ConstantValue.exactly(min), ConstantValue.exactly(max));
    }

    @Override public float getFloat(LootContext context) {
        float lo = min.getFloat(context), hi = max.getFloat(context);
        return hi <= lo ? lo : lo + context.getRandom().nextFloat() * (hi - lo);
    }

    @Override public int getInt(LootContext context) {
        int lo = min.getInt(context), hi = max.getInt(context);
        return hi <= lo ? lo : lo + context.getRandom().nextInt(hi - lo + 1);
    }
}
