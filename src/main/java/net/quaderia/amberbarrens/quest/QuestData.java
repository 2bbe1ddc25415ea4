/*
 * Keeps a player's quest progress on the server as a list of completed task ids in the player's
 * persistent NBT, at PlayerPersisted → AmberBarrensQuests → CompletedTasks. completeTask is where
 * progress grows: it checks the id against QuestRegistry, appends it, shows a message and sound,
 * announces newly opened chapters, then sends the whole set to that player in a SyncQuestsPayload.
 * The read methods rebuild their answers from the NBT on each call, with no cache.
 */
package net.quaderia.amberbarrens.quest;

import java.util.HashSet;
import java.util.Set;

import net.quaderia.amberbarrens.network.SyncQuestsPayload;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;

public class QuestData {
    public static final String NBT_KEY = "AmberBarrensQuests";
    public static final String KEY_COMPLETED = "CompletedTasks";

    /**
     * Creates and attaches both compounds on demand, so even a read leaves them in the player's
     * data, and writes to the returned tag land in the stored data.
     */
    public static CompoundTag getQuestTag(Player player) {
        CompoundTag persistent = player.getPersistentData();
        CompoundTag playerPersisted;
        if (persistent.contains("PlayerPersisted", Tag.TAG_COMPOUND)) {
            playerPersisted = persistent.getCompound("PlayerPersisted");
        } else {
            playerPersisted = new CompoundTag();
            persistent.put("PlayerPersisted", playerPersisted);
        }

        if (!playerPersisted.contains(NBT_KEY, Tag.TAG_COMPOUND)) {
            playerPersisted.put(NBT_KEY, new CompoundTag());
        }
        return playerPersisted.getCompound(NBT_KEY);
    }

    public static Set<String> getCompletedTasks(Player player) {
        Set<String> set = new HashSet<>();
        CompoundTag tag = getQuestTag(player);
        if (tag.contains(KEY_COMPLETED, Tag.TAG_LIST)) {
            ListTag list = tag.getList(KEY_COMPLETED, Tag.TAG_STRING);
            for (int i = 0; i < list.size(); i++) {
                set.add(list.getString(i));
            }
        }
        return set;
    }

    /**
     * A null or empty id returns false before any NBT is touched; otherwise a linear scan of the
     * stored list.
     */
    public static boolean isTaskCompleted(Player player, String taskId) {
        if (taskId == null || taskId.isEmpty()) return false;
        CompoundTag tag = getQuestTag(player);
        if (!tag.contains(KEY_COMPLETED, Tag.TAG_LIST)) return false;
        ListTag list = tag.getList(KEY_COMPLETED, Tag.TAG_STRING);
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(taskId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chapter N opens when every task of chapter N-1 is done; for N = 3, all of chapter 2's tasks
     * must be in the list. An unregistered previous chapter keeps it locked, while one with no
     * tasks unlocks it at once.
     */
    public static boolean isChapterUnlocked(Player player, int chapterIndex) {
        if (chapterIndex <= 1) return true; // Глава 1 доступна всегда
        QuestChapter prevChapter = QuestRegistry.getChapterByIndex(chapterIndex - 1);
        if (prevChapter == null) return false;
        for (QuestTask task : prevChapter.getTasks()) {
            if (!isTaskCompleted(player, task.getId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only for a registered id not yet in the list; a repeat returns false with no
     * message, sound or sync.
     */
    public static boolean completeTask(ServerPlayer player, String taskId) {
        if (taskId == null || taskId.isEmpty()) return false;
        QuestTask task = QuestRegistry.getTaskById(taskId);
        if (task == null) return false;

        CompoundTag tag = getQuestTag(player);
        ListTag list;
        if (tag.contains(KEY_COMPLETED, Tag.TAG_LIST)) {
            list = tag.getList(KEY_COMPLETED, Tag.TAG_STRING);
        } else {
            // The new list is put into the tag before use, so the append below is stored.
            list = new ListTag();
            tag.put(KEY_COMPLETED, list);
        }

        // проверяем, выполнено ли уже
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(taskId)) return false; // уже выполнено
        }

        // Must come before checkChapterUnlocks, which reads this list to find newly opened
        // chapters.
        list.add(StringTag.valueOf(taskId));

        // Сообщение игроку
        player.displayClientMessage(Component.literal(
                "§6✦ [Путеводитель] §eВыполнено задание: §a✔ §f" + task.getTitle()), true);
        player.playNotifySound(SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 0.7f, 1.2f);

        // Проверка и оповещение об открытии следующих глав
        checkChapterUnlocks(player);

        // Синхронизируем с клиентом
        syncToPlayer(player);
        return true;
    }

    /**
     * Each chapter above 1 gets an unlocked_ch_N flag, set before the message, so the announcement
     * plays once per chapter even though every completion rescans all chapters.
     */
    private static void checkChapterUnlocks(ServerPlayer player) {
        for (QuestChapter ch : QuestRegistry.getChapters()) {
            int chIdx = ch.getChapterIndex();
            if (chIdx > 1 && isChapterUnlocked(player, chIdx)) {
                // проверяем, уведомляли ли игрока о разблокировке этой главы раньше
                String unlockFlag = "unlocked_ch_" + chIdx;
                CompoundTag tag = getQuestTag(player);
                if (!tag.getBoolean(unlockFlag)) {
                    tag.putBoolean(unlockFlag, true);
                    player.displayClientMessage(Component.literal(
                            "§6★ [Путеводитель] §eОткрыта новая глава: §f" + ch.getTitle()), false);
                    player.playNotifySound(SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 0.9f, 1.0f);
                }
            }
        }
    }

    /**
     * Sends the full set every time, not only the new id.
     */
    public static void syncToPlayer(ServerPlayer player) {
        Set<String> tasks = getCompletedTasks(player);
        PacketDistributor.sendToPlayer(player, new SyncQuestsPayload(tasks));
    }
}
