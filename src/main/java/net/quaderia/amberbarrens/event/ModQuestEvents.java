/*
 * Turns a player's server-side state into quest progress and keeps the client copy of that
 * progress current. Once a second, the tick handler checks each task that is not yet done. A task
 * matches if the player holds a marker item, stands in a biome whose namespace is amber_barrens,
 * or is in the amber_void dimension, and each match is passed to QuestData.completeTask. Chapters
 * 2 to 6 are checked only while QuestData reports them unlocked. Login, respawn and dimension
 * changes push stored quest state to the client through QuestData.syncToPlayer, and the clone
 * handler carries the quest tag over to the new player entity when it is recreated.
 */
package net.quaderia.amberbarrens.event;

import net.quaderia.amberbarrens.network.SyncQuestsPayload;
import net.quaderia.amberbarrens.quest.QuestData;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "amber_barrens", bus = EventBusSubscriber.Bus.GAME)
public class ModQuestEvents {

    /**
     * Registers SyncQuestsPayload as a server-to-client packet under the amber_barrens namespace.
     * It pairs the payload's type with the codec that writes and reads it, and with the handler
     * that applies it on the receiving client.
     */
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("amber_barrens");
        registrar.playToClient(
            SyncQuestsPayload.TYPE,
            SyncQuestsPayload.STREAM_CODEC,
            (payload, context) -> SyncQuestsPayload.handle(payload, context)
        );
    }

    /**
     * Uses a predicate on the item type alone, so stack count and components are ignored and a
     * single item of any variant counts.
     */
    private static boolean hasItem(net.minecraft.world.entity.player.Player player, Item item) {
        return player.getInventory().contains(stack -> stack.is(item));
    }

    @SubscribeEvent
    public static void onPlayerTick(net.neoforged.neoforge.event.tick.PlayerTickEvent.Post event) {
        // Client-side player entities also tick; only the server copy updates quest state, so they
        // return here.
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Optimization: only check once every second (20 ticks)
        if (player.tickCount % 20 != 0) {
            return;
        }

        // 1. Chapter 1 Tasks
        if (!QuestData.isTaskCompleted(player, "ch1_visit_barrens")) {
            // A biome with no registry key becomes null and counts as not being in the mod's
            // biomes. Holding a resin pine sapling is accepted as an alternative proof of the
            // visit.
            Holder<Biome> biomeHolder = player.level().getBiome(player.blockPosition());
            ResourceLocation biomeKey = biomeHolder.unwrapKey().map(key -> key.location()).orElse(null);
            if (biomeKey != null && biomeKey.getNamespace().equals("amber_barrens")) {
                QuestData.completeTask(player, "ch1_visit_barrens");
            } else if (hasItem(player, ModBlocks.RESIN_PINE_SAPLING.get().asItem())) {
                QuestData.completeTask(player, "ch1_visit_barrens");
            }
        }

        // Each check tests completion first, so once a task is done the && short-circuits and the
        // inventory is no longer scanned for it every second.
        if (!QuestData.isTaskCompleted(player, "ch1_gather_resin") && hasItem(player, ModItems.PINE_RESIN.get())) {
            QuestData.completeTask(player, "ch1_gather_resin");
        }

        if (!QuestData.isTaskCompleted(player, "ch1_gather_cloudberries") && hasItem(player, ModItems.CLOUDBERRIES.get())) {
            QuestData.completeTask(player, "ch1_gather_cloudberries");
        }

        if (!QuestData.isTaskCompleted(player, "ch1_craft_chronicle") && hasItem(player, ModItems.AMBER_CHRONICLE.get())) {
            QuestData.completeTask(player, "ch1_craft_chronicle");
        }

        // 2. Chapter 2 Tasks
        if (QuestData.isChapterUnlocked(player, 2)) {
            // Blocks are matched through their item form because the inventory holds items;
            // carrying the block is what completes these tasks.
            if (!QuestData.isTaskCompleted(player, "ch2_resin_campfire") && hasItem(player, ModBlocks.RESIN_CAMPFIRE.get().asItem())) {
                QuestData.completeTask(player, "ch2_resin_campfire");
            }
            if (!QuestData.isTaskCompleted(player, "ch2_craft_kiln") && hasItem(player, ModBlocks.RESIN_KILN.get().asItem())) {
                QuestData.completeTask(player, "ch2_craft_kiln");
            }
            if (!QuestData.isTaskCompleted(player, "ch2_distill_tar") && hasItem(player, ModItems.PINE_TAR_BOTTLE.get())) {
                QuestData.completeTask(player, "ch2_distill_tar");
            }
            // Either the bench itself or polished amber satisfies this task.
            if (!QuestData.isTaskCompleted(player, "ch2_jeweler_bench") && (hasItem(player, ModBlocks.JEWELER_BENCH.get().asItem()) || hasItem(player, ModItems.POLISHED_AMBER.get()))) {
                QuestData.completeTask(player, "ch2_jeweler_bench");
            }
        }

        // 3. Chapter 3 Tasks
        if (QuestData.isChapterUnlocked(player, 3)) {
            if (!QuestData.isTaskCompleted(player, "ch3_gather_peat") && (hasItem(player, ModBlocks.PEAT.get().asItem()) || hasItem(player, ModItems.DRIED_PEAT.get()))) {
                QuestData.completeTask(player, "ch3_gather_peat");
            }
            if (!QuestData.isTaskCompleted(player, "ch3_peat_sieve") && hasItem(player, ModItems.PEAT_SIEVE.get())) {
                QuestData.completeTask(player, "ch3_peat_sieve");
            }
            if (!QuestData.isTaskCompleted(player, "ch3_bog_trophies") && (hasItem(player, ModItems.PEAT_BILE.get()) || hasItem(player, ModItems.BOG_SKELETON_BONE.get()))) {
                QuestData.completeTask(player, "ch3_bog_trophies");
            }
            if (!QuestData.isTaskCompleted(player, "ch3_resin_distiller") && hasItem(player, ModBlocks.RESIN_DISTILLER.get().asItem())) {
                QuestData.completeTask(player, "ch3_resin_distiller");
            }
            // Any one of the nine listed potions completes this task, not only bog blood; the ||
            // chain stops at the first match.
            if (!QuestData.isTaskCompleted(player, "ch3_bog_blood") && (
                hasItem(player, ModItems.POTION_BOG_BLOOD.get()) ||
                hasItem(player, ModItems.POTION_BOGMIRE_ESSENCE.get()) ||
                hasItem(player, ModItems.POTION_RESIN_VITALITY.get()) ||
                hasItem(player, ModItems.POTION_BURNING_TAR.get()) ||
                hasItem(player, ModItems.POTION_STONE_FOG.get()) ||
                hasItem(player, ModItems.POTION_CEDAR_TINCTURE.get()) ||
                hasItem(player, ModItems.POTION_SEER_EXTRACT.get()) ||
                hasItem(player, ModItems.POTION_AMBER_MANTLE.get()) ||
                hasItem(player, ModItems.POTION_ANCESTOR_ASH.get())
            )) {
                QuestData.completeTask(player, "ch3_bog_blood");
            }
        }

        // 4. Chapter 4 Tasks
        if (QuestData.isChapterUnlocked(player, 4)) {
            if (!QuestData.isTaskCompleted(player, "ch4_wayfinder_compass") && (hasItem(player, ModItems.AMBER_WAYFINDER_COMPASS.get()) || hasItem(player, ModItems.AMBER_WAYFINDER_COMPASS_V2.get()))) {
                QuestData.completeTask(player, "ch4_wayfinder_compass");
            }
            // Depth is compared before the biome lookup, which only runs at Y 35 or below: Y 30 in
            // a mod biome completes the task, Y 36 never does.
            if (!QuestData.isTaskCompleted(player, "ch4_find_crypt") && player.blockPosition().getY() <= 35) {
                Holder<Biome> biomeHolder = player.level().getBiome(player.blockPosition());
                ResourceLocation biomeKey = biomeHolder.unwrapKey().map(key -> key.location()).orElse(null);
                if (biomeKey != null && biomeKey.getNamespace().equals("amber_barrens")) {
                    QuestData.completeTask(player, "ch4_find_crypt");
                }
            }
            // The runic seal is accepted here and is also one of the chapter 5 relics, so one seal
            // can count toward both tasks.
            if (!QuestData.isTaskCompleted(player, "ch4_defeat_boss") && (hasItem(player, ModItems.TAR_COLOSSUS_HAMMER.get()) || hasItem(player, ModItems.FRACTURED_RUNIC_SEAL.get()))) {
                QuestData.completeTask(player, "ch4_defeat_boss");
            }
        }

        // 5. Chapter 5 Tasks
        if (QuestData.isChapterUnlocked(player, 5)) {
            if (!QuestData.isTaskCompleted(player, "ch5_collect_relics")) {
                // Relics are counted by kind, not by stack size. Holding the heart and the seal
                // gives 2 and completes the task, while five hearts still give 1; holding the
                // primordial eye skips the count.
                int relics = 0;
                if (hasItem(player, ModItems.MUMMIFIED_AMBER_HEART.get())) relics++;
                if (hasItem(player, ModItems.COLOSSUS_RESIN_CORE.get())) relics++;
                if (hasItem(player, ModItems.SEER_LENS.get())) relics++;
                if (hasItem(player, ModItems.FRACTURED_RUNIC_SEAL.get())) relics++;

                if (relics >= 2 || hasItem(player, ModItems.PRIMORDIAL_RESIN_EYE.get())) {
                    QuestData.completeTask(player, "ch5_collect_relics");
                }
            }
            if (!QuestData.isTaskCompleted(player, "ch5_craft_eye") && hasItem(player, ModItems.PRIMORDIAL_RESIN_EYE.get())) {
                QuestData.completeTask(player, "ch5_craft_eye");
            }
            if (!QuestData.isTaskCompleted(player, "ch5_activate_portal")) {
                // Also catches a player who is already inside amber_void when chapter 5 unlocks,
                // since the dimension-change handler only fires on entry.
                if (player.level().dimension().location().equals(ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber_void"))) {
                    QuestData.completeTask(player, "ch5_activate_portal");
                }
            }
        }

        // 6. Chapter 6 Tasks
        if (QuestData.isChapterUnlocked(player, 6)) {
            // Same dimension test as in chapter 5, gated on chapter 6 instead.
            if (!QuestData.isTaskCompleted(player, "ch6_enter_void")) {
                if (player.level().dimension().location().equals(ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber_void"))) {
                    QuestData.completeTask(player, "ch6_enter_void");
                }
            }
            if (!QuestData.isTaskCompleted(player, "ch6_shatter_fossil") && (
                hasItem(player, ModItems.AMBER_ENCASED_MEAT.get()) || 
                hasItem(player, ModItems.AMBER_ENCASED_FLESH.get()) || 
                hasItem(player, ModItems.AMBER_ENCASED_BONE.get()) ||
                hasItem(player, ModItems.AMBER_ENCASED_GUNPOWDER.get()) ||
                hasItem(player, ModItems.AMBER_ENCASED_STRING.get())
            )) {
                QuestData.completeTask(player, "ch6_shatter_fossil");
            }
            if (!QuestData.isTaskCompleted(player, "ch6_resin_balsam") && hasItem(player, ModItems.RESIN_BALSAM.get())) {
                QuestData.completeTask(player, "ch6_resin_balsam");
            }
            if (!QuestData.isTaskCompleted(player, "ch6_craft_anchor") && hasItem(player, ModItems.AMBER_CHRONO_ANCHOR.get())) {
                QuestData.completeTask(player, "ch6_craft_anchor");
            }
            if (!QuestData.isTaskCompleted(player, "ch6_amber_master") && (
                hasItem(player, ModBlocks.AMBER_CRYSTAL_BLOCK.get().asItem()) ||
                hasItem(player, ModItems.AMBER_CHESTPLATE.get()) ||
                hasItem(player, ModItems.AMBER_BUCKLER.get())
            )) {
                QuestData.completeTask(player, "ch6_amber_master");
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Sends the saved quest state so the client view matches the server right after
            // joining.
            QuestData.syncToPlayer(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Resent after respawn, when the player entity has just been recreated.
            QuestData.syncToPlayer(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            QuestData.syncToPlayer(player);

            // Trigger Chapter 5 & 6 portal quests when entered Amber Void
            if (player.level().dimension().location().equals(ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber_void"))) {
                // Unlike the tick checks, these two completions run with no unlock or completion
                // test whenever the new dimension is amber_void.
                QuestData.completeTask(player, "ch5_activate_portal");
                QuestData.completeTask(player, "ch6_enter_void");
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Only the AmberBarrensQuests entry is carried over from the old entity's PlayerPersisted
        // compound. If the old entity has no such compound, nothing changes.
        CompoundTag oldData = event.getOriginal().getPersistentData();
        if (oldData.contains("PlayerPersisted", Tag.TAG_COMPOUND)) {
            CompoundTag oldPersisted = oldData.getCompound("PlayerPersisted");
            // getCompound returns a fresh empty tag when the key is absent, so the put below is
            // what attaches it to the new entity; without it, the copied quests would be lost.
            CompoundTag newPersisted = event.getEntity().getPersistentData().getCompound("PlayerPersisted");
            if (oldPersisted.contains("AmberBarrensQuests")) {
                // copy() gives the new entity its own tag, so later edits on one player object do
                // not reach the other.
                newPersisted.put("AmberBarrensQuests", oldPersisted.get("AmberBarrensQuests").copy());
            }
            event.getEntity().getPersistentData().put("PlayerPersisted", newPersisted);
        }
    }
}
