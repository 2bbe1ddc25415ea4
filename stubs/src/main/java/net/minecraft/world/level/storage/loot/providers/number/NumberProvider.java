// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.Mth;
import net.minecraft.world.level.storage.loot.LootContext;

/** A number a loot table rolls (how many rolls, how many items). */
public interface NumberProvider {
    float getFloat(LootContext context);

    default int getInt(LootContext context) { return Mth.floor(getFloat(context) + 0.5F); }
}
