package net.quaderia.amberbarrens.quest;

import java.util.HashSet;
import java.util.Set;

/**
 * Клиентское хранилище данных о прогрессе квестов.
 */
public class ClientQuestData {

    /**
     * Client copy of the server's completed task IDs. Every access goes through the synchronized
     * static methods, so a reader never sees the set halfway through a replacement.
     */
    private static final Set<String> COMPLETED_TASKS = new HashSet<>();

    /**
     * Заменяет набор выполненных задач синхронизированными данными.
     */
    public static synchronized void setCompletedTasks(Set<String> tasks) {
        // The set is cleared first so that a null payload leaves no completed tasks on the client
        // rather than keeping old ones.
        COMPLETED_TASKS.clear();
        if (tasks != null) {
            COMPLETED_TASKS.addAll(tasks);
        }
    }

    /**
     * Проверяет выполнение указанного ID квеста.
     */
    public static synchronized boolean isTaskCompleted(String taskId) {
        return COMPLETED_TASKS.contains(taskId);
    }

    /**
     * Проверяет, открыта ли глава (закрыта ли предыдущая).
     */
    public static synchronized boolean isChapterUnlocked(int chapterIndex) {
        // For chapter N, every task of chapter N-1 must be in the set. An index of 1 or lower is
        // always open, and an unknown previous chapter keeps N locked.
        if (chapterIndex <= 1) {
            return true;
        }
        QuestChapter prevChapter = QuestRegistry.getChapterByIndex(chapterIndex - 1);
        if (prevChapter == null) {
            return false;
        }
        for (QuestTask task : prevChapter.getTasks()) {
            if (!COMPLETED_TASKS.contains(task.getId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Получает количество выполненных задач для конкретной главы.
     */
    public static synchronized int getCompletedCount(QuestChapter chapter) {
        if (chapter == null) return 0;
        int count = 0;
        for (QuestTask task : chapter.getTasks()) {
            if (COMPLETED_TASKS.contains(task.getId())) {
                count++;
            }
        }
        return count;
    }
}
