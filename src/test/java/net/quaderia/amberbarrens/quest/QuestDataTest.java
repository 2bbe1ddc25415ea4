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
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.Test;

class QuestDataTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();

    @Test
    void tasksCompleteChapterByChapterUnlockTheNextAndReachTheClient() {
        ServerPlayer player = new ServerPlayer(host.server(), host.overworld(), new GameProfile(UUID.randomUUID(), "quester"), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(player);
        player.teleportTo(50100, 70, 100);
        ItemStack usedSieve = new ItemStack(ModItems.PEAT_SIEVE.get());
        usedSieve.setDamageValue(3);
        player.getInventory().add(usedSieve);
        host.tick(20);
        assertFalse(QuestData.isTaskCompleted(player, "ch3_peat_sieve"), "chapter 3 is locked");

        for (ItemLike item : List.of(ModBlocks.RESIN_PINE_SAPLING.get(), ModItems.PINE_RESIN.get(), ModItems.CLOUDBERRIES.get(),
                ModItems.AMBER_CHRONICLE.get(), ModBlocks.RESIN_CAMPFIRE.get(), ModBlocks.RESIN_KILN.get(),
                ModItems.PINE_TAR_BOTTLE.get(), ModItems.POLISHED_AMBER.get())) {
            player.getInventory().add(new ItemStack(item));
        }
        host.tick(20);
        for (QuestChapter chapter : QuestRegistry.getChapters().subList(0, 2)) {
            chapter.getTasks().forEach(t -> assertTrue(QuestData.isTaskCompleted(player, t.getId()), t.getId()));
        }
        assertTrue(QuestData.isTaskCompleted(player, "ch3_peat_sieve"));
        assertFalse(QuestData.isTaskCompleted(player, "ch3_gather_peat"));
        assertTrue(ClientQuestData.isTaskCompleted("ch3_peat_sieve"));
        assertTrue(ClientQuestData.isChapterUnlocked(3));
        assertFalse(ClientQuestData.isChapterUnlocked(4));
        assertEquals(2, player.getReceivedMessages().stream().filter(m -> m.getString().contains("Открыта новая глава")).count());
        player.discard();
    }
}
