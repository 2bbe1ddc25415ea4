/*
 * Posts a LootTableLoadEvent carrying an empty table for each named chest and checks what the
 * mod's handlers add. Each listed vanilla chest must gain exactly its own set of discs at an
 * expected rate. A table with the same path under the amber_barrens namespace must gain nothing.
 * check rolls the resulting table 4000 times, then compares the set of items seen and the total
 * number of stacks against that rate.
 */
package net.quaderia.amberbarrens.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.Test;

class ModLootEventsTest {
    private final ServerLevel level = StandInLauncher.boot().overworld();

    private LootTable load(ResourceLocation id) {
        // The event starts from an empty table, so every pool in the returned table was added by a
        // handler.
        return NeoForge.EVENT_BUS.post(new LootTableLoadEvent(level.registryAccess(), id, LootTable.lootTable().build())).getTable();
    }

    /**
     * chance is the expected number of stacks per roll; discs is the exact set of items allowed to
     * appear.
     */
    private void check(String chest, double chance, Item... discs) {
        LootTable table = load(ResourceLocation.withDefaultNamespace(chest));
        Set<Item> found = new HashSet<>();
        int n = 0;
        for (int i = 0; i < 4000; i++) {
            for (ItemStack stack : table.getRandomItems(new LootParams.Builder(level).create(LootContextParamSets.CHEST))) {
                found.add(stack.getItem());
                n++;
            }
        }
        // Set equality fails on any extra item, and also if any listed disc never came up in 4000
        // rolls.
        assertEquals(Set.of(discs), found, chest);
        // The tolerance is a quarter of the expected count. For simple_dungeon, 0.5 * 4 / 18 is
        // about 0.111, so about 444 stacks are expected, give or take 111.
        assertEquals(chance * 4000, n, chance * 1000, chest);
    }

    @Test
    void vanillaChestsGainTheirDiscPoolsAndNoOtherTableDoes() {
        check("chests/simple_dungeon", 0.5 * 4 / 18, ModItems.MUSIC_DISC_PASTEL_DAWN.get(), ModItems.MUSIC_DISC_AMBER_PATH.get());
        check("chests/abandoned_mineshaft", 0.5 * 3 / 15, ModItems.MUSIC_DISC_GOLDEN_VEINS.get());
        check("chests/ancient_city", 0.5 * 6 / 16, ModItems.MUSIC_DISC_TOMB_WHISPERS.get(), ModItems.MUSIC_DISC_CLAUSTROPHOBIC.get());
        check("chests/trial_chambers/corridor", 0.5 * 3 / 15, ModItems.MUSIC_DISC_RESIN_PULSE.get());
        check("chests/trial_chambers/reward", 0.5 * 3 / 15, ModItems.MUSIC_DISC_RESIN_PULSE.get());
        check("chests/woodland_mansion", 0.5 * 4 / 12, ModItems.MUSIC_DISC_AMBER_PATH.get());
        // The path matches a vanilla table, so this checks that the handlers look at the namespace
        // too.
        assertTrue(load(ResourceLocation.fromNamespaceAndPath("amber_barrens", "chests/simple_dungeon")).getPools().isEmpty());
    }
}
