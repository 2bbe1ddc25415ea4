/*
 * Brushes a tar salve onto the host's player and checks that the use runs for 24 ticks before it
 * clears poison and applies regeneration, resistance and fire resistance.
 */
package net.quaderia.amberbarrens.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.Test;

class TarSalveItemTest {
    @Test
    void brushingItOnClearsPoisonAndGivesItsThreeEffects() {
        StandInLauncher.Host host = StandInLauncher.boot();
        ServerPlayer player = host.player();
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 400));
        ItemStack salve = new ItemStack(ModItems.TAR_SALVE.get(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, salve);

        player.gameMode.useItem(player, player.level(), salve, InteractionHand.MAIN_HAND);
        // The salve is held in use rather than applied at once.
        assertTrue(player.isUsingItem());
        host.tick(23);
        assertTrue(player.hasEffect(MobEffects.POISON), "nothing is applied before the brushing ends");
        // The 24th tick ends the use, and only then do the effects change.
        host.tick(1);

        assertFalse(player.hasEffect(MobEffects.POISON));
        // Amplifier 1 is Regeneration II.
        assertEquals(1, player.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertTrue(player.hasEffect(MobEffects.DAMAGE_RESISTANCE));
        assertTrue(player.hasEffect(MobEffects.FIRE_RESISTANCE));
        // One of the two salves has been used up.
        assertEquals(1, salve.getCount());
    }
}
