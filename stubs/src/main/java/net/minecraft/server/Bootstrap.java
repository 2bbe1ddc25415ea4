// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.server;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Fills the built-in registries with the game's own entries, once. */
public class Bootstrap {
    private static volatile boolean isBootstrapped;

    public static synchronized void bootStrap() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        Object[] vanilla = {Blocks.AIR, Items.AIR, EntityType.PLAYER, SoundEvents.BUCKET_FILL, MobEffects.POISON,
                ParticleTypes.HEART, Attributes.MAX_HEALTH, DataComponents.CUSTOM_DATA, NeoForgeRegistries.FLUID_TYPES};
    }
}
