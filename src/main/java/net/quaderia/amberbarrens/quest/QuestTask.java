/*
 * Describes one quest task: a string id that QuestData stores and matches against, plus title,
 * description, reward hint and an icon stack.
 */
package net.quaderia.amberbarrens.quest;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Класс, описывающий игровое задание.
 */
public class QuestTask {
    private final String id;
    private final String title;
    private final String description;
    private final String rewardHint;
    private final ItemStack icon;

    public QuestTask(String id, String title, String description, String rewardHint, ItemLike iconItem) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.rewardHint = rewardHint;
        // A null item gives an empty stack, so getIcon never returns null.
        this.icon = iconItem != null ? new ItemStack(iconItem) : ItemStack.EMPTY;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getRewardHint() {
        return rewardHint;
    }

    public ItemStack getIcon() {
        // Returns a copy, so callers cannot change the stored icon.
        return icon.copy();
    }
}
