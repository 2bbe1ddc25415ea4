package net.quaderia.amberbarrens.client.gui.chronicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quaderia.amberbarrens.quest.QuestChapter;
import net.quaderia.amberbarrens.quest.QuestRegistry;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ChronicleRegistry {

    private static final List<ChronicleTopic> ALL_TOPICS = new ArrayList<>();
    private static final Map<ChronicleCategory, List<ChronicleTopic>> BY_CATEGORY = new EnumMap<>(ChronicleCategory.class);
    private static final Map<String, ChronicleTopic> BY_ID = new HashMap<>();

    private static boolean initialized = false;

    private static ItemStack st(ItemLike item) {
        // A null item gives EMPTY, so grid slots keep their positions.
        return item != null && item.asItem() != null ? new ItemStack(item) : ItemStack.EMPTY;
    }

    /**
     * Slots are row-major, so index i is row i/3, column i%3. For example, c1 is index 7: row 2,
     * column 1.
     */
    private static ItemStack[] grid(ItemLike a0, ItemLike a1, ItemLike a2, ItemLike b0, ItemLike b1, ItemLike b2, ItemLike c0, ItemLike c1, ItemLike c2) {
        return new ItemStack[]{st(a0), st(a1), st(a2), st(b0), st(b1), st(b2), st(c0), st(c1), st(c2)};
    }

    private static ItemStack[] drops(ItemLike... items) {
        ItemStack[] arr = new ItemStack[items.length];
        for (int i = 0; i < items.length; ++i) {
            arr[i] = st(items[i]);
        }
        return arr;
    }

    /**
     * Registration order is listing order. A repeated id replaces the earlier topic in BY_ID, but
     * both stay in the lists.
     */
    private static void register(ChronicleTopic topic) {
        ALL_TOPICS.add(topic);
        BY_CATEGORY.computeIfAbsent(topic.category, k -> new ArrayList<>()).add(topic);
        BY_ID.put(topic.id, topic);
    }

    public static synchronized void ensureInitialized() {
        if (initialized) return;
        // The flag is set before the init calls, so a nested call from inside them returns at once
        // instead of registering every topic a second time.
        initialized = true;

        initGuideTopics();
        initWorldTopics();
        initBestiaryTopics();
        initCraftingTopics();
        initSurvivalTopics();
        initAncientTopics();
    }

    private static void initGuideTopics() {
        // Quest chapters must exist first. Chapter 3 becomes id "guide_chapter_3".
        QuestRegistry.ensureInitialized();
        for (QuestChapter ch : QuestRegistry.getChapters()) {
            ChronicleTopic t = new ChronicleTopic("guide_chapter_" + ch.getNumber(),
                    ChronicleCategory.GUIDE, ch.getTitle(), ch.getSubtitle(), ch.getSubtitle(), ch.getIcon());
            t.addPage(BookPage.quest(ch));
            register(t);
        }
    }

    public static List<ChronicleTopic> getAllTopics() {
        ensureInitialized();
        return Collections.unmodifiableList(ALL_TOPICS);
    }

    public static List<ChronicleTopic> getTopics(ChronicleCategory category) {
        ensureInitialized();
        return BY_CATEGORY.getOrDefault(category, Collections.emptyList());
    }

    public static ChronicleTopic getTopic(String id) {
        ensureInitialized();
        return BY_ID.get(id);
    }

    public static List<ChronicleTopic> searchTopics(String query, ChronicleCategory category) {
        ensureInitialized();
        if (query == null || query.isBlank()) {
            return category != null ? getTopics(category) : getAllTopics();
        }
        // The query is normalized once here, not per topic.
        String lower = query.trim().toLowerCase();
        List<ChronicleTopic> results = new ArrayList<>();
        List<ChronicleTopic> pool = category != null ? getTopics(category) : ALL_TOPICS;
        for (ChronicleTopic topic : pool) {
            if (topic.matches(lower)) results.add(topic);
        }
        // A fresh list, unlike the blank-query branch.
        return results;
    }
}
