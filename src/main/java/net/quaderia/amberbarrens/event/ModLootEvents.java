/*
 * Adds one extra pool of mod music discs to five vanilla chest loot tables as each loads, matching
 * the table id against fixed vanilla names and leaving every other table unchanged. Each pool
 * rolls zero or one times, and weighted empty entries make most rolls give nothing. So the chance
 * of a given disc per chest is its weight over the pool's total weight, then halved.
 */
package net.quaderia.amberbarrens.event;

import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.LootTableLoadEvent;

@EventBusSubscriber(modid = "amber_barrens", bus = EventBusSubscriber.Bus.GAME)
public class ModLootEvents {

    @SubscribeEvent
    @SuppressWarnings("deprecation")
    public static void onLootTableLoad(final LootTableLoadEvent event) {
        // The else-if chain adds at most one pool to any loaded table.
        ResourceLocation id = event.getName();

        // 1. Простые Данжи
        if (id.equals(ResourceLocation.withDefaultNamespace("chests/simple_dungeon"))) {
            // Uniform 0 to 1 rolls floor to 0 or 1, each about half the time; with weights 2, 2
            // and 14 totalling 18, each disc has 2/18 per roll, about 5.6% per chest, and about
            // 11% that one of them appears.
            event.getTable().addPool(
                    LootPool.lootPool()
                            .name("amber_barrens_simple_dungeon_discs")
                            .setRolls(UniformGenerator.between(0.0f, 1.0f))
                            // вес 2
                            .add(LootItem.lootTableItem(ModItems.MUSIC_DISC_PASTEL_DAWN.get())
                                    .setWeight(2))
                            // вес 2
                            .add(LootItem.lootTableItem(ModItems.MUSIC_DISC_AMBER_PATH.get())
                                    .setWeight(2))
                            .add(EmptyLootItem.emptyItem().setWeight(14))
                            .build()
            );
        }
        // 2. Заброшенные шахты
        else if (id.equals(ResourceLocation.withDefaultNamespace("chests/abandoned_mineshaft"))) {
            // Weights 3 and 12 give the disc 3/15 = 20% per roll, about 10% per chest.
            event.getTable().addPool(
                    LootPool.lootPool()
                            .name("amber_barrens_mineshaft_discs")
                            .setRolls(UniformGenerator.between(0.0f, 1.0f))
                            // вес 3
                            .add(LootItem.lootTableItem(ModItems.MUSIC_DISC_GOLDEN_VEINS.get())
                                    .setWeight(3))
                            .add(EmptyLootItem.emptyItem().setWeight(12))
                            .build()
            );
        }
        // 3. Древний город
        else if (id.equals(ResourceLocation.withDefaultNamespace("chests/ancient_city"))) {
            // Total weight is 16, so each disc has 3/16 per roll, about 9.4% per chest, and one of
            // the two appears in about 18.75% of chests.
            event.getTable().addPool(
                    LootPool.lootPool()
                            .name("amber_barrens_ancient_city_discs")
                            .setRolls(UniformGenerator.between(0.0f, 1.0f))
                            // вес 3
                            .add(LootItem.lootTableItem(ModItems.MUSIC_DISC_TOMB_WHISPERS.get())
                                    .setWeight(3))
                            // вес 3
                            .add(LootItem.lootTableItem(ModItems.MUSIC_DISC_CLAUSTROPHOBIC.get())
                                    .setWeight(3))
                            .add(EmptyLootItem.emptyItem().setWeight(10))
                            .build()
            );
        }
        // 4. Камеры испытаний
        else if (id.equals(ResourceLocation.withDefaultNamespace("chests/trial_chambers/corridor"))
                || id.equals(ResourceLocation.withDefaultNamespace("chests/trial_chambers/reward"))) {
            // Both trial chamber tables receive an identical pool, so corridor and reward chests
            // each give the disc at 3/15 per roll, about 10% per chest.
            event.getTable().addPool(
                    LootPool.lootPool()
                            .name("amber_barrens_trial_chamber_discs")
                            .setRolls(UniformGenerator.between(0.0f, 1.0f))
                            // вес 3
                            .add(LootItem.lootTableItem(ModItems.MUSIC_DISC_RESIN_PULSE.get())
                                    .setWeight(3))
                            .add(EmptyLootItem.emptyItem().setWeight(12))
                            .build()
            );
        }
        // 5. Лесной особняк
        else if (id.equals(ResourceLocation.withDefaultNamespace("chests/woodland_mansion"))) {
            // The amber path disc from the dungeon pool appears again here at a higher share: 4/12
            // per roll, about 16.7% per chest.
            event.getTable().addPool(
                    LootPool.lootPool()
                            .name("amber_barrens_mansion_discs")
                            .setRolls(UniformGenerator.between(0.0f, 1.0f))
                            // вес 4
                            .add(LootItem.lootTableItem(ModItems.MUSIC_DISC_AMBER_PATH.get())
                                    .setWeight(4))
                            .add(EmptyLootItem.emptyItem().setWeight(8))
                            .build()
            );
        }
    }
}
