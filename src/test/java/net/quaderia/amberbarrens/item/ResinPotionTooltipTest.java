package net.quaderia.amberbarrens.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.Test;

class ResinPotionTooltipTest {
    @Test
    void theTooltipNamesTheEffectByItsTextFromTheLangFile() {
        StandInLauncher.Host host = StandInLauncher.boot();
        ItemStack extract = new ItemStack(ModItems.POTION_SEER_EXTRACT.get());

        assertEquals("Взор Провидца (5:00)",
                extract.getTooltipLines(Item.TooltipContext.EMPTY, host.player(), TooltipFlag.NORMAL).get(1).getString());
    }
}
