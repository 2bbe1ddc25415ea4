/*
 * Drives the chronicle book screen on the client. It opens the screen from the held item, clicks
 * at fixed offsets from the screen's corner, types into the search box, and reads back every
 * string drawn through RecordingGraphics. Each test follows the same path: open, then any of tab,
 * card, search or next, then render. Client bestiary and quest data live behind static calls, so
 * the tests that rely on them load them first, and the quest test resets them at its end. After
 * each test the screen is closed and the hand emptied.
 */
package net.quaderia.amberbarrens.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.client.gui.AmberChronicleScreen;
import net.quaderia.amberbarrens.client.gui.chronicle.ChronicleCategory;
import net.quaderia.amberbarrens.client.gui.chronicle.ChronicleRegistry;
import net.quaderia.amberbarrens.client.gui.chronicle.ChronicleTopic;
import net.quaderia.amberbarrens.data.BestiaryData;
import net.quaderia.amberbarrens.data.ClientBestiaryData;
import net.quaderia.amberbarrens.quest.ClientQuestData;
import net.quaderia.amberbarrens.quest.QuestRegistry;
import net.quaderia.amberbarrens.quest.QuestTask;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AmberChronicleScreenTest {
    private static final StandInLauncher.Host HOST = StandInLauncher.boot();
    /**
     * With integer division, L is (427 - 320) / 2 = 53 and T is (240 - 216) / 2 = 12. Every click
     * helper offsets from this corner, so a layout change means changing them all together.
     */
    private static final int L = (427 - 320) / 2, T = (240 - 216) / 2;
    private final Minecraft mc = Minecraft.getInstance();

    /**
     * Uses the book on the client level and returns whatever screen that leaves open, so a caller
     * can check its type.
     */
    private Screen open() {
        ItemStack book = new ItemStack(ModItems.AMBER_CHRONICLE.get());
        mc.player.setItemInHand(InteractionHand.MAIN_HAND, book);
        book.use(mc.level, mc.player, InteractionHand.MAIN_HAND);
        return mc.screen;
    }

    /**
     * Renders once at mouse (0, 0) with a partial tick of 0 and returns the strings drawn.
     */
    private static List<String> render(Screen s) {
        RecordingGraphics g = new RecordingGraphics();
        s.render(g, 0, 0, 0);
        return g.text;
    }

    /**
     * Category tabs sit 28 pixels apart by ordinal: the first at (30, 33), the second at (30, 61).
     */
    private static void tab(Screen s, ChronicleCategory c) {
        s.mouseClicked(L - 23, T + 21 + c.ordinal() * 28, 0);
    }

    /**
     * Cards sit 27 pixels apart: card 0 at (83, 75), card 1 at (83, 102).
     */
    private static void card(Screen s, int i) {
        s.mouseClicked(L + 30, T + 63 + i * 27, 0);
    }

    /**
     * Clicks the next-page button at (334, 209).
     */
    private static void next(Screen s) {
        s.mouseClicked(L + 281, T + 197, 0);
    }

    /**
     * Clicks the search box at (83, 54) to focus it, then sends each character through charTyped
     * only, with no key-press events.
     */
    private static void search(Screen s, String query) {
        s.mouseClicked(L + 30, T + 42, 0);
        for (char c : query.toCharArray()) s.charTyped(c, 0);
    }

    @AfterEach
    void close() {
        mc.setScreen(null);
        mc.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
    }

    @Test
    void theChronicleOpensItsScreenOnTheClientOnly() {
        mc.setScreen(null);
        ServerPlayer p = new ServerPlayer(HOST.server(), HOST.overworld(), new GameProfile(UUID.randomUUID(), "t8book"), ClientInformation.createDefault());
        HOST.server().getPlayerList().placeNewPlayer(p);
        p.teleportTo(70100.5, 64, 100.5);
        ItemStack book = new ItemStack(ModItems.AMBER_CHRONICLE.get());
        p.setItemInHand(InteractionHand.MAIN_HAND, book);
        // A server-side use of the book must leave the client with no screen. Only the client-side
        // use in open() must show the chronicle screen.
        p.gameMode.useItem(p, p.level(), book, InteractionHand.MAIN_HAND);
        assertNull(mc.screen);
        p.discard();
        assertInstanceOf(AmberChronicleScreen.class, open());
    }

    @Test
    void aTabListsItsCategorysTopics() {
        Screen s = open();
        tab(s, ChronicleCategory.WORLD);
        List<String> text = render(s);
        List<ChronicleTopic> world = ChronicleRegistry.getTopics(ChronicleCategory.WORLD);
        // Checks at most the first eleven topic titles of the category, then checks that the first
        // crafting topic is absent.
        for (ChronicleTopic t : world.subList(0, Math.min(11, world.size()))) assertTrue(text.contains(t.title), t.title);
        assertFalse(text.contains(ChronicleRegistry.getTopics(ChronicleCategory.CRAFTING).get(0).title));
    }

    @Test
    void searchFindsTopicsAcrossCategoriesAndNoneForNonsense() {
        Screen s = open();
        // A lowercase partial query must find a capitalized title outside the current tab, and the
        // count line must report one match. A nonsense query on a freshly opened screen must show
        // the empty-result line.
        search(s, "кедр-вел");
        List<String> text = render(s);
        assertTrue(text.contains("Кедр-Великан"), text::toString);
        assertTrue(text.contains("§8Найдено: 1 тем"), text::toString);
        s = open();
        search(s, "zzqq");
        text = render(s);
        assertTrue(text.contains("§8Ничего не найдено..."), text::toString);
    }

    @Test
    void aTopicOpensOnItsFirstPageAndTurnsItsPages() {
        Screen s = open();
        tab(s, ChronicleCategory.WORLD);
        card(s, 0);
        List<String> text = render(s);
        assertTrue(text.contains("1 / 2") && text.contains("Выживание в Чаще"), text::toString);
        next(s);
        text = render(s);
        assertTrue(text.contains("2 / 2") && text.contains("Ориентирование"), text::toString);
        // A second next on the last page must stay on page 2.
        next(s);
        assertTrue(render(s).contains("2 / 2"));
    }

    @Test
    void aBestiaryPageHidesAnUndiscoveredMobUntilTheClientKnowsIt() {
        // Starts from an empty bestiary tag, so the first bestiary card shows the hidden line
        // instead of the mob's name. Loading a tag that names the flying squirrel must then change
        // the same open screen on its next render, without reopening it.
        ClientBestiaryData.loadFromTag(new CompoundTag());
        Screen s = open();
        tab(s, ChronicleCategory.BESTIARY);
        card(s, 0);
        List<String> text = render(s);
        assertTrue(text.contains("§8❤ ??? §8| §8???"), text::toString);
        assertFalse(text.contains("§6§lБелка-летяга"));

        ListTag mobs = new ListTag();
        mobs.add(StringTag.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(ModEntities.FLYING_SQUIRREL.get()).toString()));
        CompoundTag tag = new CompoundTag();
        tag.put(BestiaryData.KEY_MOBS, mobs);
        ClientBestiaryData.loadFromTag(tag);
        text = render(s);
        assertTrue(text.contains("§6§lБелка-летяга"), text::toString);
        assertFalse(text.contains("§8❤ ??? §8| §8???"));
    }

    @Test
    void aLockedChapterWillNotOpenUntilThePreviousOneIsDone() {
        ClientQuestData.setCompletedTasks(Set.of());
        Screen s = open();
        // Card 1 is clicked with no tasks complete and must not open its chapter. After every task
        // of chapter index 1 is marked complete, the same click must open it.
        card(s, 1);
        assertFalse(render(s).contains("§6§lЗАДАНИЯ ГЛАВЫ"));
        ClientQuestData.setCompletedTasks(QuestRegistry.getChapterByIndex(1).getTasks().stream().map(QuestTask::getId).collect(Collectors.toSet()));
        card(s, 1);
        assertTrue(render(s).contains("§6§lЗАДАНИЯ ГЛАВЫ"));
        // Resets the static quest data so later tests see no completed tasks.
        ClientQuestData.setCompletedTasks(Set.of());
    }
}
