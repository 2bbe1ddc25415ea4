package net.quaderia.amberbarrens.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.Test;

class BearFurCloakItemTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();

    @Test
    void theCloakWearsAndDoesNotStack() {
        ItemStack cloak = new ItemStack(ModItems.BEAR_FUR_CLOAK.get());
        cloak.hurtAndBreak(1, host.player(), EquipmentSlot.CHEST);
        assertEquals(1, cloak.getDamageValue());
        assertEquals(1, cloak.getMaxStackSize());
    }
}
