/*
 * Checks the mod's text against the loaded language: a resin potion's tooltip shows its effect's
 * name and duration, and every registered item, block and entity has a translation.
 */
package net.quaderia.amberbarrens.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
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

    @Test
    void everyItemBlockAndEntityOfTheModHasANameInTheLangFile() {
        StandInLauncher.boot();
        Stream<String> keys = Stream.of(
                ModItems.ITEMS.getEntries().stream().map(h -> h.get().getDescriptionId()),
                ModBlocks.BLOCKS.getEntries().stream().map(h -> h.get().getDescriptionId()),
                ModEntities.ENTITIES.getEntries().stream().map(h -> h.get().getDescriptionId())).flatMap(s -> s);

        // Comparing against an empty list makes a failure print every missing key at once.
        assertEquals(List.of(), keys.filter(key -> Language.getInstance().getOrDefault(key, null) == null).toList());
    }
}
