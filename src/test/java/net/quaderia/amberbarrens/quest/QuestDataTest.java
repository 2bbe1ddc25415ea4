/*
 * Exercises QuestData on a running server host. Each test places a fresh player and then changes
 * that player's inventory, dimension or clone state. Where items are involved, the host runs 20
 * ticks before the test asserts which task ids QuestData, and once ClientQuestData, report as
 * done. Chapters are read from QuestRegistry by position, so the tests depend on its order.
 * subList(0, 2) means the first two chapters and subList(0, 4) the first four. Each test discards
 * its players at the end.
 */
package net.quaderia.amberbarrens.quest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModDimensions;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.Test;

class QuestDataTest {
    /**
     * JUnit 5 builds a new instance for each test method by default, so boot() runs once per test.
     */
    private final StandInLauncher.Host host = StandInLauncher.boot();

    /**
     * A random UUID keeps every call's player distinct, which lets theQuestsOutliveDeath hold two
     * players at once. Each player is added to the player list and then moved to the same fixed
     * spot.
     */
    private ServerPlayer quester() {
        ServerPlayer player = new ServerPlayer(host.server(), host.overworld(), new GameProfile(UUID.randomUUID(), "quester"), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(player);
        player.teleportTo(50100, 70, 100);
        return player;
    }

    @Test
    void tasksCompleteChapterByChapterUnlockTheNextAndReachTheClient() {
        ServerPlayer player = quester();
        ItemStack usedSieve = new ItemStack(ModItems.PEAT_SIEVE.get());
        // A worn sieve with damage 3 is used, so the test also expects a damaged tool to count for
        // ch3_peat_sieve.
        usedSieve.setDamageValue(3);
        player.getInventory().add(usedSieve);
        host.tick(20);
        // Twenty ticks have already run, so this miss comes from chapter 3 being locked, not from
        // timing.
        assertFalse(QuestData.isTaskCompleted(player, "ch3_peat_sieve"), "chapter 3 is locked");

        // These eight items are expected to finish every task of the first two chapters, which the
        // loop below checks task by task.
        for (ItemLike item : List.of(ModBlocks.RESIN_PINE_SAPLING.get(), ModItems.PINE_RESIN.get(), ModItems.CLOUDBERRIES.get(),
                ModItems.AMBER_CHRONICLE.get(), ModBlocks.RESIN_CAMPFIRE.get(), ModBlocks.RESIN_KILN.get(),
                ModItems.PINE_TAR_BOTTLE.get(), ModItems.POLISHED_AMBER.get())) {
            player.getInventory().add(new ItemStack(item));
        }
        host.tick(20);
        for (QuestChapter chapter : QuestRegistry.getChapters().subList(0, 2)) {
            chapter.getTasks().forEach(t -> assertTrue(QuestData.isTaskCompleted(player, t.getId()), t.getId()));
        }
        // The sieve held since before the unlock now counts without being added again, so held
        // items are expected to be checked again once chapter 3 opens.
        assertTrue(QuestData.isTaskCompleted(player, "ch3_peat_sieve"));
        // No peat is held, so chapter 3 stays unfinished and chapter 4 stays locked.
        assertFalse(QuestData.isTaskCompleted(player, "ch3_gather_peat"));
        // ClientQuestData is queried without a player, so these checks cover progress that has
        // reached the client-side copy.
        assertTrue(ClientQuestData.isTaskCompleted("ch3_peat_sieve"));
        // isChapterUnlocked takes the chapter number, so 3 is the third chapter, while subList
        // above works with zero-based indexes.
        assertTrue(ClientQuestData.isChapterUnlocked(3));
        assertFalse(ClientQuestData.isChapterUnlocked(4));
        // Two messages containing this phrase are expected, one for each chapter this test opens,
        // chapters 2 and 3.
        assertEquals(2, player.getReceivedMessages().stream().filter(m -> m.getString().contains("Открыта новая глава")).count());
        player.discard();
    }

    @Test
    void twoOfTheFourRelicsCompleteTheRelicTaskAndOneDoesNot() {
        ServerPlayer player = quester();
        // completeTask is called directly for every task of the first four chapters, so chapter 5
        // is open without needing any items.
        QuestRegistry.getChapters().subList(0, 4).forEach(c -> c.getTasks().forEach(t -> QuestData.completeTask(player, t.getId())));
        player.getInventory().add(new ItemStack(ModItems.MUMMIFIED_AMBER_HEART.get()));
        host.tick(20);
        // A single relic is not enough. The next step adds a second one, and the task completes at
        // two of the four.
        assertFalse(QuestData.isTaskCompleted(player, "ch5_collect_relics"));
        player.getInventory().add(new ItemStack(ModItems.SEER_LENS.get()));
        host.tick(20);
        assertTrue(QuestData.isTaskCompleted(player, "ch5_collect_relics"));
        player.discard();
    }

    @Test
    void enteringTheVoidCompletesThePortalTasksAtOnce() {
        ServerPlayer player = quester();
        // No ticks run after the teleport, so both portal tasks are expected to complete on the
        // dimension change itself.
        player.teleportTo(host.level(ModDimensions.AMBER_VOID_LEVEL), 50100, 70, 100, 0, 0);
        assertTrue(QuestData.isTaskCompleted(player, "ch5_activate_portal"));
        assertTrue(QuestData.isTaskCompleted(player, "ch6_enter_void"));
        player.discard();
    }

    @Test
    void theQuestsOutliveDeath() {
        ServerPlayer dead = quester();
        QuestData.completeTask(dead, "ch1_gather_resin");
        ServerPlayer respawned = quester();
        // The clone event is posted by hand with wasDeath set to true. The respawned player is
        // expected to carry the dead player's completed task, with no ticks in between.
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, dead, true));
        assertTrue(QuestData.isTaskCompleted(respawned, "ch1_gather_resin"));
        dead.discard();
        respawned.discard();
    }
}
