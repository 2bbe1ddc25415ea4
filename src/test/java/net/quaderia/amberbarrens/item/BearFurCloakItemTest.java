/*
 * Equips a bear fur cloak on the host's player and hurts the player twice, checking that only the
 * hit that armour can stop wears the cloak and that the cloak does not stack.
 */
package net.quaderia.amberbarrens.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.Test;

class BearFurCloakItemTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();

    @Test
    void theCloakWearsWhenItsWearerIsHitByWhatArmourStopsAndDoesNotStack() {
        ServerPlayer p = host.player();
        ItemStack cloak = new ItemStack(ModItems.BEAR_FUR_CLOAK.get());
        p.setItemSlot(EquipmentSlot.CHEST, cloak);
        p.hurt(p.damageSources().generic(), 4);
        assertEquals(0, cloak.getDamageValue());
        // Vanilla armour loses a quarter of the damage it takes, at least 1, so 8 points of mob
        // attack cost 2; the generic hit before it bypasses armour and leaves 0.
        p.hurt(p.damageSources().source(DamageTypes.MOB_ATTACK), 8);
        assertEquals(2, cloak.getDamageValue());
        assertEquals(1, cloak.getMaxStackSize());
        p.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        p.setHealth(p.getMaxHealth());
    }
}
