/*
 * Holds one chapter of the quest line: its number, title texts, icon and an ordered list of tasks
 * built up by chained addTask calls. QuestData and ClientQuestData look chapters up by number
 * through QuestRegistry.getChapterByIndex and walk getTasks to decide whether the next chapter is
 * open and to count progress.
 */
package net.quaderia.amberbarrens.quest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Класс, описывающий Главу (раздел квестлайна).
 */
public class QuestChapter {
    private final int chapterIndex;
    private final String id;
    private final String title;
    private final String subtitle;
    private final String narrative;
    private final ItemStack icon;
    /**
     * Keeps tasks in insertion order; addTask is the only way to change the list, and it accepts
     * duplicates and null without checks.
     */
    private final List<QuestTask> tasks = new ArrayList<>();

    public QuestChapter(int chapterIndex, String id, String title, String subtitle, String narrative, ItemLike iconItem) {
        this.chapterIndex = chapterIndex;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.narrative = narrative;
        // A null item gives an empty stack, so getIcon never returns null.
        this.icon = iconItem != null ? new ItemStack(iconItem) : ItemStack.EMPTY;
    }

    /**
     * Добавляет задачу в главу.
     */
    public QuestChapter addTask(QuestTask task) {
        this.tasks.add(task);
        // Returning this lets a chapter be built as a chain of addTask calls.
        return this;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public int getNumber() {
        return chapterIndex;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getNarrative() {
        return narrative;
    }

    public ItemStack getIcon() {
        // Hands out a copy so a caller changing count or components does not alter the chapter's
        // stored icon.
        return icon.copy();
    }

    public List<QuestTask> getTasks() {
        // A read-only view, not a snapshot: tasks added later still show up through it.
        return Collections.unmodifiableList(tasks);
    }
}
