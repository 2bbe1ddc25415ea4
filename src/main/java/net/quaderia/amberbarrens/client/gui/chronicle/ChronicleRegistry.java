/*
 * Builds and indexes the in-game chronicle: a fixed set of topics, each holding one or more book
 * pages, grouped by category and reachable by id or by text search. The first call to
 * ensureInitialized runs six builder methods in a fixed order. Guide chapters taken from the quest
 * registry come first, then the world, bestiary, crafting, survival and ancient topics. Each
 * builder creates topics, attaches pages through the BookPage constructor or its quest, recipe and
 * bestiary factories, and passes each finished topic to register, which writes it into three
 * static indexes. Every public getter calls ensureInitialized itself, so callers need no setup
 * step, and the stack, grid and drops helpers turn item references, including null, into the
 * ItemStack values that pages take.
 */
package net.quaderia.amberbarrens.client.gui.chronicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quaderia.amberbarrens.quest.QuestChapter;
import net.quaderia.amberbarrens.quest.QuestRegistry;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModSounds;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

/**
 * Holds only static state and static methods. Topics are built once per class load and nothing
 * here removes one, so the three indexes only grow, and only during initialization.
 */
public class ChronicleRegistry {

    /**
     * Every registered topic in registration order: the guide chapters first, then the 8 world, 16
     * bestiary, 6 crafting, 8 survival and 5 ancient topics. getAllTopics hands out a read-only
     * view of this list, and searchTopics scans it directly when no category is given.
     */
    private static final List<ChronicleTopic> ALL_TOPICS = new ArrayList<>();
    /**
     * Per-category lists that register creates lazily. A category that has no registered topic has
     * no key here, and getTopics then falls back to an empty list. EnumMap iterates its keys in
     * the enum's declaration order.
     */
    private static final Map<ChronicleCategory, List<ChronicleTopic>> BY_CATEGORY = new EnumMap<>(ChronicleCategory.class);
    /**
     * Id lookup used by getTopic. A later put with the same id replaces the earlier topic here,
     * while both copies stay in the two lists, so ids must be unique. The fixed ids in this class
     * are all distinct; guide ids depend on the chapter numbers.
     */
    private static final Map<String, ChronicleTopic> BY_ID = new HashMap<>();

    /**
     * Read and written only inside the synchronized ensureInitialized. Once it is true nothing
     * resets it, so the builders run at most once per class load.
     */
    private static boolean initialized = false;

    /**
     * Turns an item reference into a display stack, or into ItemStack.EMPTY when the reference is
     * null or its asItem() is null. Grid cells written as null rely on this to show an empty slot
     * instead of failing.
     */
    private static ItemStack stack(ItemLike item) {
        // The ItemStack(ItemLike) constructor gives a count of one, so every page slot built here
        // shows a single item. Quantities such as x4 appear only in the page text.
        return item != null && item.asItem() != null ? new ItemStack(item) : ItemStack.EMPTY;
    }

    /**
     * Packs a 3x3 crafting layout into a nine-element array in row-major order. a0..a2 are the top
     * row, b0..b2 the middle row and c0..c2 the bottom row, so index = row * 3 + column. For
     * example, the campfire recipe's centre PINE_RESIN is b1, index 1 * 3 + 1 = 4.
     */
    private static ItemStack[] grid(ItemLike a0, ItemLike a1, ItemLike a2, ItemLike b0, ItemLike b1, ItemLike b2, ItemLike c0, ItemLike c1, ItemLike c2) {
        // Each of the nine arguments goes through stack, so a null cell becomes EMPTY and the
        // array never holds a null element.
        return new ItemStack[]{stack(a0), stack(a1), stack(a2), stack(b0), stack(b1), stack(b2), stack(c0), stack(c1), stack(c2)};
    }

    /**
     * Converts any number of drop items into stacks, one per argument and in the same order.
     * Calling drops() with no arguments yields a zero-length array, and a null argument becomes an
     * EMPTY stack instead of being skipped, so the array length always equals the argument count.
     */
    private static ItemStack[] drops(ItemLike... items) {
        ItemStack[] arr = new ItemStack[items.length];
        // For example, drops(PINE_NUTS, FEATHER) yields a length-2 array with PINE_NUTS at index 0
        // and FEATHER at index 1.
        for (int i = 0; i < items.length; ++i) {
            arr[i] = stack(items[i]);
        }
        return arr;
    }

    /**
     * Adds one topic to all three indexes. The order of register calls across the builders fixes
     * the order of topics in getAllTopics, getTopics and search results, so moving a call moves
     * the topic in all of them.
     */
    private static void register(ChronicleTopic topic) {
        ALL_TOPICS.add(topic);
        // computeIfAbsent creates a category's list when its first topic arrives. For example,
        // world_overgrowth creates the WORLD list, and the seven world topics after it append to
        // that list.
        BY_CATEGORY.computeIfAbsent(topic.category, k -> new ArrayList<>()).add(topic);
        // Overwrites silently on a duplicate id. See the field comment for the effect on the
        // lists.
        BY_ID.put(topic.id, topic);
    }

    /**
     * Runs the six builders exactly once. Because the method is synchronized, concurrent first
     * calls block until one thread has finished building, and every later call returns at once
     * after taking the lock.
     */
    public static synchronized void ensureInitialized() {
        if (initialized) return;
        // The flag is set before building, not after. Java locks are reentrant, so if anything
        // reached from a builder calls ensureInitialized again on the same thread, the call
        // returns at once instead of starting the builders a second time. The same order means a
        // builder that throws leaves the flag set, and later calls return with only the topics
        // registered before the failure.
        initialized = true;

        // The order of these six calls is the order of ALL_TOPICS: guide chapters come first and
        // ancient topics last. Swapping two calls moves whole categories in the full list but does
        // not change the order inside any category list.
        initGuideTopics();
        initWorldTopics();
        initBestiaryTopics();
        initCraftingTopics();
        initSurvivalTopics();
        initAncientTopics();
    }

    /**
     * Makes one GUIDE topic per quest chapter, in the order QuestRegistry.getChapters returns
     * them, and gives each topic a single quest page.
     */
    private static void initGuideTopics() {
        // The quest registry must be built first because its chapters are the only source of these
        // topics. This runs while this class's lock is held, so the quest registry is initialized
        // inside that lock.
        QuestRegistry.ensureInitialized();
        // If getChapters returns no chapters, the loop registers nothing and the GUIDE category
        // gets no list key, so getTopics(GUIDE) returns an empty list.
        for (QuestChapter ch : QuestRegistry.getChapters()) {
            // The id is guide_chapter_ followed by the chapter number; chapter 3, for example,
            // gives guide_chapter_3. Two chapters with the same number would share an id, and the
            // later one would replace the earlier one in BY_ID. The chapter subtitle is passed for
            // both text arguments that follow the title.
            ChronicleTopic t = new ChronicleTopic("guide_chapter_" + ch.getNumber(),
                    ChronicleCategory.GUIDE, ch.getTitle(), ch.getSubtitle(), ch.getSubtitle(), ch.getIcon());
            // BookPage.quest receives the whole chapter, so the page content comes from the
            // chapter object and not from literals in this class.
            t.addPage(BookPage.quest(ch));
            // Each chapter is registered as soon as it is built, so the guide topics keep the
            // chapter order returned by getChapters.
            register(t);
        }
    }

    /**
     * Returns a read-only view, not a copy. Callers cannot add or remove topics through it, and it
     * reads straight through to ALL_TOPICS.
     */
    public static List<ChronicleTopic> getAllTopics() {
        ensureInitialized();
        return Collections.unmodifiableList(ALL_TOPICS);
    }

    /**
     * Returns the internal per-category list itself when one exists, not a wrapped view. For a
     * category with no topics, or for null, it returns the shared immutable empty list:
     * EnumMap.get(null) yields null and containsKey(null) is false, so getOrDefault falls back to
     * the default.
     */
    public static List<ChronicleTopic> getTopics(ChronicleCategory category) {
        ensureInitialized();
        return BY_CATEGORY.getOrDefault(category, Collections.emptyList());
    }

    /**
     * Returns null for an unknown id and for null. The id is neither trimmed nor case-folded, so
     * it must match exactly, for example resin_pine.
     */
    public static ChronicleTopic getTopic(String id) {
        ensureInitialized();
        return BY_ID.get(id);
    }

    /**
     * Filters topics by text within one category, or across all topics when category is null. Each
     * topic's own matches method decides whether it is a hit.
     */
    public static List<ChronicleTopic> searchTopics(String query, ChronicleCategory category) {
        ensureInitialized();
        // A null, empty or whitespace-only query filters nothing. The method then returns the same
        // list that getTopics or getAllTopics returns, not a fresh copy.
        if (query == null || query.isBlank()) {
            return category != null ? getTopics(category) : getAllTopics();
        }
        // The query is normalized once here, so every matches call receives the same form. For
        // example, "  Смола " becomes "смола". toLowerCase without a Locale argument uses the
        // JVM's default locale.
        String lower = query.trim().toLowerCase();
        List<ChronicleTopic> results = new ArrayList<>();
        // With no category, ALL_TOPICS is scanned directly. It is only read, so no read-only
        // wrapper is needed, and the result is still a separate list.
        List<ChronicleTopic> pool = category != null ? getTopics(category) : ALL_TOPICS;
        // Topics are tested in pool order, so results keep registration order rather than any
        // ranking.
        for (ChronicleTopic topic : pool) {
            if (topic.matches(lower)) results.add(topic);
        }
        // The result is a new ArrayList, so callers may change it without affecting the indexes.
        // It is empty when no topic matches or when the chosen category has no topics.
        return results;
    }

    
    /**
     * Builds the eight WORLD topics. Each topic is assembled completely, with its icon and all its
     * pages, before register is called, so a topic never appears in the indexes half-filled.
     */
    private static void initWorldTopics() {
        // 1. The World Overview
        ChronicleTopic tWorldOvergrowth = new ChronicleTopic(
                "world_overgrowth",
                ChronicleCategory.WORLD,
                "Реликтовый Бор",
                "Путеводитель по реликтовому краю",
                "Вековой край смолы, болот и древних троп",
                stack(ModBlocks.RESIN_PINE_SAPLING.get())
        );
        // First of two pages for world_overgrowth. The body uses \n\n to leave a blank line before
        // each bullet and a single \n between a bullet's heading and its text; the adjacent
        // literals are joined with + into one string.
        tWorldOvergrowth.addPage(new BookPage(
                "Выживание в Чаще",
                "Основы таёжной жизни",
                "Янтарный Бор суров к неподготовленным странникам. Чтобы выжить в глухих топях, следуйте мудрости смолокуров:\n\n" +
                "• Заготовка топлива:\nСосновая смола и шишки служат превосходным горючим. Смола горит жарко и долго, заменяя дефицитный каменный уголь.\n\n" +
                "• Таёжные припасы:\nСпелая морошка на кочках и кедровые орешки из шишек поддержат ваши силы и исцелят раны в походе.",
                stack(ModItems.PINECONE.get()),
                stack(ModItems.CLOUDBERRIES.get()),
                "Дары Подлеска",
                "• Сосновые шишки:\nРазбивайте шишки на верстаке для добычи кедровых орешков.\n\n" +
                "• Таёжная морошка:\nСеверная золотая ягода. Собирайте ПКМ без ломки кустов для пирогов и медовухи.\n\n" +
                "• Ночная угроза:\nОстерегайтесь плевков смоляных скитальцев из темноты!"
        ));
        // Second page of the same topic. The display stacks mix an item (AMBER_WAYFINDER_COMPASS)
        // and a block (AMBER_SLATE). Both work because stack takes any ItemLike.
        tWorldOvergrowth.addPage(new BookPage(
                "Ориентирование",
                "Древние тропы и ориентиры",
                "Бескрайние сосновые леса легко сбивают с толку путника. Для поиска пути используйте реликвии предков:\n\n" +
                "• Компас Следопыта:\nЗачарованная стрелка, наполненная янтарной пылью. Нажмите ПКМ, и она укажет направление на ближайший курган или смолокурню!\n\n" +
                "• Дольмены из сланца:\nКаменные святилища на холмах возведены древними зодчими. Под ними сокрыты сундуки и друзы янтаря.",
                stack(ModItems.AMBER_WAYFINDER_COMPASS.get()),
                stack(ModBlocks.AMBER_SLATE.get()),
                "Навигация в Чаще",
                "• Компас Следопыта:\nЧутко реагирует на древний янтарь и подземные склепы курганов.\n\n" +
                "• Янтарный сланец:\nПрочный камень дольменов. Разбирайте киркой, чтобы проникнуть к древним тайникам.\n\n" +
                "• Подозрительная хвоя:\nРаскапывайте кистью для поиска забытых артефактов."
        ));
        // Registered first among the WORLD topics, so world_overgrowth is at index 0 of the WORLD
        // list and follows all guide chapters in ALL_TOPICS.
        register(tWorldOvergrowth);
        
        // 2. Resin Pine
        ChronicleTopic tResinPine = new ChronicleTopic(
                "resin_pine",
                ChronicleCategory.WORLD,
                "Смолистая Сосна",
                "Древо жизни таёжного края",
                "Главное дерево бора, сбор живицы и венки",
                stack(ModBlocks.RESIN_PINE_LOG.get())
        );
        // The only page of resin_pine. The topic icon is the RESIN_PINE_LOG block, while the page
        // shows PINE_RESIN and PINE_WREATH. Icon and page stacks are separate arguments and can be
        // changed independently.
        tResinPine.addPage(new BookPage(
                "Смолистая Сосна",
                "Древо жизни таёжного края",
                "Смолистая сосна — главное богатство бора. В её стволах сокрыта чистая живица, питающая жаркое пламя и защищающая дерево от сырости.\n\n" +
                "• Сбор живицы:\nСрубайте брёвна с золотыми янтарными жилами для сбора липкой смолы.\n\n" +
                "• Домашний уют:\nХвоя и ветви сосны идут на плетение душистых венков, защищающих стены дома от сырости болот.",
                stack(ModItems.PINE_RESIN.get()),
                stack(ModBlocks.PINE_WREATH.get()),
                "Промыслы Смолы",
                "• Древесная смола:\nПлавит 4 предмета в печи. Незаменима для факелов, клея и таёжного оружия.\n\n" +
                "• Хвойный венок:\nАроматный настенный декор, наполняющий дом запахом свежей хвои.\n\n" +
                "• Смоляной фонарь:\nДарует мягкий янтарный свет 15 уровня, не гаснущий в непогоду."
        ));
        // Second WORLD topic. getTopic must be asked for exactly resin_pine to find it.
        register(tResinPine);
        
        // 3. Ancient Cedar
        ChronicleTopic tAncientCedar = new ChronicleTopic(
                "ancient_cedar",
                ChronicleCategory.WORLD,
                "Кедр-Великан",
                "Исполинские древа бора",
                "Вековые сосны, шишки и богатые смоляные пласты",
                stack(ModBlocks.OLD_RESIN_PINE_LOG.get())
        );
        // The only page of ancient_cedar. Its subtitle is a separate literal from the topic's
        // subtitle passed above, so editing one does not update the other.
        tAncientCedar.addPage(new BookPage(
                "Кедр-Великан",
                "Исполинские древа низин",
                "Среди торфяников и сосновых лесов возвышаются исполинские Кедры-Великаны со стволом в 2х2 блока и раскидистой кроной:\n\n" +
                "• Кедровая древесина:\nБлагородная красноватая древесина кедра славится плотностью и ароматом. Из неё создаются прочные кедровые доски, резные двери и надёжные люки.\n\n" +
                "• Долговечность:\nКедр не гниёт в сырости болот и превосходно подходит для возведения усадеб и мостков через топи.",
                stack(ModBlocks.CEDAR_LOG.get()),
                stack(ModBlocks.CEDAR_DOOR.get()),
                "Кедровая Древесина",
                "• Брёвна великана: ценный строевой лес 2х2.\n• Кедровые двери и люки: надёжные защитные двери с кованым переплётом.\n• Не гниёт в сырости топей."
        ));
        // Third WORLD topic, with one page. Its icon is OLD_RESIN_PINE_LOG, while the page shows
        // CEDAR_LOG and CEDAR_DOOR.
        register(tAncientCedar);
        
        // 4. Northern Flora
        ChronicleTopic tNorthernFlora = new ChronicleTopic(
                "northern_flora",
                ChronicleCategory.WORLD,
                "Северная Флора",
                "Травы, мхи и подлесок",
                "Вереск, осока и таёжный гриб-дождевик",
                stack(ModBlocks.AMBER_HEATHER.get())
        );
        // First of two flora pages. AMBER_HEATHER serves both as the topic icon and as this page's
        // first stack. Each stack call builds its own ItemStack, so the two do not share one
        // object.
        tNorthernFlora.addPage(new BookPage(
                "Вереск и Осока",
                "Растительный покров пустошей",
                "Земля Янтарного Бора покрыта густым ковром диких трав и золотистых цветов:\n\n" +
                "• Таёжный вереск:\nПышный кустарник с мелкими золотистыми бутонами. Незаменим для заправки смоляных курильниц.\n\n" +
                "• Янтарная осока:\nВысокая болотная трава. Под действием костной муки вырастает в густые заросли.",
                stack(ModBlocks.AMBER_HEATHER.get()),
                stack(ModBlocks.TALL_AMBER_SEDGE.get()),
                "Флора Пустошей",
                "• Таёжный вереск:\nУкрашает сад в глиняных горшках и служит священным подношением в курильницы.\n\n" +
                "• Высокая осока:\nСкрывает охотничьи капканы и дает семена при скашивании ножницами."
        ));
        // The second stack is the vanilla Items.SHEARS constant, used without get(), so vanilla
        // and mod items can sit side by side in page slots.
        tNorthernFlora.addPage(new BookPage(
                "Гриб-Дождевик",
                "Споровая ловушка болот",
                "Округлый белёсый гриб, растущий на торфяной грязи и влажном дёрне:\n\n" +
                "• Споровый взрыв:\nЕсли путник или неосторожный зверь наступит на гриб, он лопается с хлопком, выбрасывая плотное облако едких спор (Тошнота, Слепота и Удушье)!\n\n" +
                "• Сбор ножницами:\nАккуратно срезайте гриб ножницами (ПКМ), чтобы забрать его целым без детонации. Необходим для алхимии и маскировки лагеря.",
                stack(ModBlocks.PUFFBALL_FUNGUS.get()),
                stack(Items.SHEARS),
                "Болотные Споры",
                "• Опасная ловушка: наступание вызывает взрыв ядовитых спор.\n• Ножницы позволяют срезать гриб невредимым.\n• Служит отличным защитным барьером вокруг базы."
        ));
        // Fourth WORLD topic, registered with its two pages.
        register(tNorthernFlora);
        
        // 5. Taiga Cuisine
        ChronicleTopic tTaigaCuisine = new ChronicleTopic(
                "taiga_cuisine",
                ChronicleCategory.WORLD,
                "Таёжная Кухня",
                "Дары таёжных просторов",
                "Морошковые пироги, медовуха, сбитень и орешки",
                stack(ModItems.CLOUDBERRIES.get())
        );
        // First of five pages for taiga_cuisine. The addPage calls run in the order plain, recipe,
        // recipe, plain, plain, and the page list is filled in that order.
        tTaigaCuisine.addPage(new BookPage(
                "Морошка и Пирог",
                "Янтарная царица северных болот",
                "Морошка — драгоценная северная ягода, растущая на янтарном дерне среди мхов:\n\n" +
                "• Бережный сбор:\nКликните ПКМ по спелому кусту, чтобы собрать ягоды, сохранив куст для нового урожая.\n\n" +
                "• Морошковый пирог:\nСытная таёжная выпечка (8 ед. сытости). Дарует путнику эффект Скорости I на целых 40 секунд!",
                stack(ModItems.CLOUDBERRIES.get()),
                stack(ModItems.CLOUDBERRY_PIE.get()),
                "Таёжная Кулинария",
                "• Свежая морошка:\nСеверный деликатес, быстро восстанавливающий силы в долгом пути.\n\n" +
                "• Морошковый пирог:\nВыпекается из ягод, яйца и сахара. Незаменим перед долгими пешими переходами по чащам."
        ));
        // BookPage.recipe takes a title, a subtitle, a body, a label for the grid, the nine-cell
        // grid, the result stack, a notes text and a final tip, here an empty string. The grid
        // puts CLOUDBERRIES at indexes 0 and 1, PINE_RESIN and HONEY_BOTTLE at 3 and 4, and
        // GLASS_BOTTLE at 6; the four nulls become EMPTY stacks.
        tTaigaCuisine.addPage(BookPage.recipe(
                "Морошковая Медовуха",
                "Бодрящий целебный взвар",
                "Крепкий таёжный напиток на основе сброженного сока морошки и дикого соснового мёда:\n\n" +
                "• Избавление от пут:\nМгновенно рассеивает любые эффекты замедления, оцепенения и слабости!\n\n" +
                "• Тонизирование тела:\nДарует Скорость II и Спешку на целую минуту, делая следопыта неуловимым в схватках.",
                "Крафт: Медовуха",
                grid(ModItems.CLOUDBERRIES.get(), ModItems.CLOUDBERRIES.get(), null,
                     ModItems.PINE_RESIN.get(), Items.HONEY_BOTTLE, null,
                     Items.GLASS_BOTTLE, null, null),
                stack(ModItems.CLOUDBERRY_MEAD.get()),
                "• Бесформенный крафт: 2 морошки, смола, бутылка мёда, склянка.\n" +
                "• Снятие замедления: мгновенно освобождает из пут и трясин.\n" +
                "• Дарует Скорость II и Спешку на 60 секунд.",
                ""
        ));
        // Only four cells are filled: WATER_PINE_NEEDLES at 0, CLOUDBERRIES at 1, HONEY_BOTTLE at
        // 3 and POTION at 4. The other five are null, so the whole bottom row shows as empty.
        tTaigaCuisine.addPage(BookPage.recipe(
                "Сосновый Сбитень",
                "Горячий согревающий напиток",
                "Традиционный северный сбитень, сваренный из свежей сосновой хвои, морошки и мёда:\n\n" +
                "• Защита от холода:\nПолностью рассеивает стужу и ледяной холод, согревая тело даже в снежную бурю.\n\n" +
                "• Регенерация сил:\nДарует мощный эффект Регенерации II, быстро залечивающий тяжелые ранения.",
                "Крафт: Сосновый сбитень",
                grid(ModItems.WATER_PINE_NEEDLES.get(), ModItems.CLOUDBERRIES.get(), null,
                     Items.HONEY_BOTTLE, Items.POTION, null,
                     null, null, null),
                stack(ModItems.PINE_NEEDLE_TEA.get()),
                "• Бесформенный крафт: вода с хвоей, морошка, мёд, склянка воды.\n" +
                "• Мгновенно снимает замерзание и мороз.\n" +
                "• Дарует Регенерацию II, быстро исцеляя в походе.",
                ""
        ));
        // Plain page pairing RAW_VENISON with COOKED_VENISON. Both are mod items resolved with
        // get() at build time.
        tTaigaCuisine.addPage(new BookPage(
                "Таёжная Оленина",
                "Сытная пища следопытов",
                "Мясо благородного таёжного оленя — основа рациона северных охотников:\n\n" +
                "• Высокая сытность:\nЖареная оленина восстанавливает 8 единиц голода и дает долгую насыщенность.\n\n" +
                "• Жар костра:\nЗапекайте оленину на смоляном костре для сохранения мягкости и хвойного аромата.",
                stack(ModItems.RAW_VENISON.get()),
                stack(ModItems.COOKED_VENISON.get()),
                "Охотничьи Трофеи",
                "• Сырая оленина: добывается при охоте на оленей.\n• Жареная оленина: питательное сытное блюдо.\n• Согревает и насыщает в долгих походах по топям."
        ));
        // Last cuisine page. PINE_NUTS shown here is also the first drop on the flying squirrel
        // bestiary page, but each call builds its own stack.
        tTaigaCuisine.addPage(new BookPage(
                "Кедровые Орешки",
                "Золотое семя сосновых шишек",
                "Внутри зрелых сосновых шишек скрыты плотные питательные ядрышки:\n\n" +
                "• Сбор орехов:\nРазбивайте шишки на верстаке или находите щедрые запасы в сосновых дуплах белок-летяг.\n\n" +
                "• Прожарка:\nОбжаренные на костре орешки хрустят и восстанавливают здоровье прирученным птицам.",
                stack(ModItems.PINE_NUTS.get()),
                stack(ModItems.ROASTED_PINE_NUTS.get()),
                "Дары Крон",
                "• Кедровые орешки: лакомство сипух и белок.\n• Жареные орешки: восстанавливают здоровье.\n• Необходимы для приручения верных совушек."
        ));
        // With five pages, taiga_cuisine has the most pages of any WORLD topic. It is registered
        // only after the last addPage.
        register(tTaigaCuisine);
        
        // 6. Geology
        ChronicleTopic tGeology = new ChronicleTopic(
                "geology",
                ChronicleCategory.WORLD,
                "Геология и Недра",
                "Каменные пласты и руды",
                "Янтарный камень, руда, сланец и кварцит",
                stack(ModBlocks.AMBER_SLATE.get())
        );
        // First of four geology pages. The topic icon and the first stack of the overgrowth
        // topic's second page both use AMBER_SLATE, but only as independent stacks.
        tGeology.addPage(new BookPage(
                "Янтарный Камень",
                "Породы и сланцевые пласты",
                "Под мягким слоем торфа и сосновой хвои скрываются древние минеральные богатства:\n\n" +
                "• Янтарный булыжник:\nБазовый строительный камень. Отлично подходит для печей, крепких стен и ступеней.\n\n" +
                "• Янтарный сланец:\nСлоистый темный камень курганов и святилищ. Обладает повышенной прочностью к разрушению.",
                stack(ModBlocks.AMBER_STONE_BRICKS.get()),
                stack(ModBlocks.MOSSY_SLATE.get()),
                "Сланцевая Архитектура",
                "• Каменные кирпичи:\nИдеальны для крепостей и таёжных усадеб.\n\n" +
                "• Мшистый сланец:\nКамень с вековой историей, увитый болотным мхом.\n\n" +
                "• Прочность кладки:\nВыдерживает суровые северные бури и удары монстров."
        ));
        // Second geology page, pairing the RAW_AMBER item with the AMBER_CLUSTER block.
        tGeology.addPage(new BookPage(
                "Янтарная Руда",
                "Пещерные друзы и инклюзы",
                "В глубине пещерных разломов стены усыпаны светящимися друзами первородного янтаря:\n\n" +
                "• Добыча зубилом:\nИспользуйте геологическое зубило, чтобы аккуратно срезать хрупкие кристаллы янтаря целыми без шелкового касания.\n\n" +
                "• Инклюзы:\nВнутри прозрачных янтарных капель застыли древние семена, мошки и перья доисторических птиц.",
                stack(ModItems.RAW_AMBER.get()),
                stack(ModBlocks.AMBER_CLUSTER.get()),
                "Кристаллы Пещер",
                "• Янтарная друза:\nОсвещает пещеры золотистым светом 10 уровня и украшает интерьеры.\n\n" +
                "• Сырой янтарь:\nЦенный минерал для шлифовки на ювелирном столе и инкрустации оружия."
        ));
        // Third geology page. Its second stack is AMBER_VEINED_QUARTZITE, which the next page
        // shows again as its first stack.
        tGeology.addPage(new BookPage(
                "Торф и Кварцит",
                "Болотные ископаемые ресурсы",
                "Болота и расселины края хранят полезные ископаемые для ремесел:\n\n" +
                "• Плотный торф:\nДобывается лопатой на болотах. Прессуется в плотные торфяные кирпичи и служит отличным топливом.\n\n" +
                "• Кварцит с жилами:\nБлагородный светлый кварцит с прожилками чистого янтаря. Основа для полированных плит и столов.",
                stack(ModBlocks.PEAT_BRICKS.get()),
                stack(ModBlocks.AMBER_VEINED_QUARTZITE.get()),
                "Минералы Топей",
                "• Торфяные кирпичи:\nУютный строительный материал с высокой теплоизоляцией.\n\n" +
                "• Жильный кварцит:\nПрочный декоративный камень для мощения парадных залов и создания верстаков ювелира."
        ));
        // Fourth and last geology page. Strings such as the occurrence rate in the body are fixed
        // text only; nothing in this class computes them.
        tGeology.addPage(new BookPage(
                "Янтарная Жила",
                "Подземные жеоды недр",
                "В самых глубоких сланцевых недрах сокрыты редчайшие чудеса природы — Янтарные Жилы (~1 на 800 чанков):\n\n" +
                "• Внешняя оболочка:\nСтена из плотного кварцита с янтарными жилами надёжно защищает полость жилы от обрушения.\n\n" +
                "• Кристальное ядро:\nВнутри сокрыта сияющая пещера с ядром из первородного янтаря (свет 12), усыпанная янтарными друзами и инклюзами!",
                stack(ModBlocks.AMBER_VEINED_QUARTZITE.get()),
                stack(ModBlocks.AMBER_CRYSTAL_CLUSTER.get()),
                "Кварцит и Кристаллы",
                "• Кварцит с янтарными жилами: прочный декоративный камень недр.\n• Кристаллические друзы: срезайте для получения инклюзов.\n• Ядро жилы: бесценный источник чистого янтаря."
        ));
        // Sixth WORLD topic, registered with its four pages.
        register(tGeology);
        
        // 7. Peat Bog
        ChronicleTopic tPeatBog = new ChronicleTopic(
                "peat_bog",
                ChronicleCategory.WORLD,
                "Торфяное Болото",
                "Гиблые топи и промывка",
                "Опасности болот, залежи торфа и сито",
                stack(ModBlocks.PEAT.get())
        );
        // First peat bog page. Its stacks are the PEAT_BOG_MUD and MARSH_REED blocks, while the
        // topic icon is the PEAT block.
        tPeatBog.addPage(new BookPage(
                "Торфяное Болото",
                "Мрачные топи пустошей",
                "В низинах Янтарного Бора простираются топкие просторы Торфяного Болота:\n\n" +
                "• Чёрные трясины:\nКислая тёмная вода скрывает толстые пласты торфяной грязи.\n\n" +
                "• Растительность топей:\nНа кочках колышется болотный тростник и густые торфяные кочки.\n\n" +
                "• Опасные твари:\nВ тумане бродят Болотные Бугачи и хищные Болотные Сталкеры.",
                stack(ModBlocks.PEAT_BOG_MUD.get()),
                stack(ModBlocks.MARSH_REED.get()),
                "Дары Топей",
                "• Болотная грязь: вязкий природный грунт болот.\n• Тростник: декоративное болотное растение берегов.\n• Торфяные кочки: источник быстрого горючего."
        ));
        // Unlike most recipe pages here, this one passes a non-empty final tip. The grid has
        // BOG_WILLOW_PLANKS at 0, 2, 3 and 5, IRON_BARS at 4 and STICK at 7; cells 1, 6 and 8 are
        // empty. The result is the PEAT_SIEVE item.
        tPeatBog.addPage(BookPage.recipe(
                "Болотное Сито",
                "Промывка торфяного ила",
                "Торфяные топи скрывают вековые пласты ила, богатые редкими реликвиями. Для их добычи смолокуры мастерят Болотное сито из сосновых планок, смолы и прочной паутины:\n\n" +
                "• Промывка ила (ПКМ):\nЗачерпните ситом болотную воду над торфяным илом. Через сетку осядут ценные находки:\n\n" +
                "• Болотное железо:\nПористая самородная руда, переплавляемая в чистое железо.\n\n" +
                "• Зуб древней рыбы:\nКрепкий трофей из глубин для ремёсел.\n\n" +
                "• Окаменевшее яйцо:\nДревнейшая кладка, законсервированная в смоле миллионы лет назад!",
                "Крафт: Болотное сито",
                grid(ModBlocks.BOG_WILLOW_PLANKS.get(), null, ModBlocks.BOG_WILLOW_PLANKS.get(),
                     ModBlocks.BOG_WILLOW_PLANKS.get(), Items.IRON_BARS, ModBlocks.BOG_WILLOW_PLANKS.get(),
                     null, Items.STICK, null),
                stack(ModItems.PEAT_SIEVE.get()),
                "Материалы: 4 доски болотной ивы, железные прутья, палка.\n" +
                "• Промывайте сырой торф водой для поиска гагата, костей и самородков.",
                "Совет: Незаменимо для добычи редких компонентов топей."
        ));
        // Seventh WORLD topic, with a plain page followed by a recipe page.
        register(tPeatBog);
        
        // 8. Amber Fossils & Preserved Meat
        ChronicleTopic tAmberFossils = new ChronicleTopic(
                "amber_fossils",
                ChronicleCategory.WORLD,
                "Янтарные Окаменелости",
                "Застывшие во времени",
                "Застывшие древние звери в янтаре и янтарное мясо",
                stack(ModBlocks.AMBER_FOSSIL_BLOCK.get())
        );
        // First fossil page. AMBER_FOSSIL_BLOCK serves both as the topic icon and as this page's
        // first stack, and FOSSIL_AMBER_SHARD is its second.
        tAmberFossils.addPage(new BookPage(
                "Янтарные Окаменелости",
                "Застывшие в вечности",
                "В недрах реликтовых сосновых чащ и под корнями исполинских деревьев сокрыты древние янтарные монолиты. Внутри этих чистейших золотых кристаллов навеки застыли древние звери и монстры, пойманные смолой тысячи лет назад.\n\n" +
                "• Разрушение статуй:\nРаскалывая кристаллы прочной киркой, вы высвобождаете застывшие окаменелости: осколки реликтового янтаря и янтарное мясо.\n\n" +
                "• Реликтовые образцы:\nНекоторые статуи занимают несколько блоков в высоту и ширину, повторяя очертания пойманных гигантов.",
                stack(ModBlocks.AMBER_FOSSIL_BLOCK.get()),
                stack(ModItems.FOSSIL_AMBER_SHARD.get()),
                "Находки в Янтаре",
                "• Осколки янтаря:\nЦенный компонент для ювелирного дела и алхимии.\n\n" +
                "• Застывшее мясо:\nДревняя плоть, пропитанная сосновой живицей.\n\n" +
                "• Паутина и порох в янтаре:\nРедкие алхимические реагенты древних смолокуров."
        ));
        // Second fossil page. FOSSIL_AMBER_SHARD is reused as the second stack here too. The
        // figures in the side text are literal strings only.
        tAmberFossils.addPage(new BookPage(
                "Янтарное Мясо",
                "Опасная пища тайги",
                "Добываемое из янтарных статуй мясо хорошо сохраняется веками благодаря антисептическим свойствам живицы, но таит в себе скрытую угрозу.\n\n" +
                "• Питательность:\nНасыщает в 1.5 раза слабее свежего аналога, но доступно в изобилии в пустошах.\n\n" +
                "• Окостенение плоти:\nКаждый съеденный кусок насыщает кровь микрочастицами смолы, повышая уровень окостенения на 5%!\n\n" +
                "• Экстремальное выживание:\nИспользуйте его, только когда обычные припасы на исходе, и держите наготове смоляной бальзам.",
                stack(ModItems.AMBER_ENCASED_MEAT.get()),
                stack(ModItems.FOSSIL_AMBER_SHARD.get()),
                "Свойства Мяса",
                "• Восстановление:\n+3 сытости, +1.8 насыщения.\n\n" +
                "• Побочный эффект:\n+5% к шкале окостенения (петрификации).\n\n" +
                "• Совет смолокура:\nЗапивайте сосновым сбитнем или смазывайте губы смоляным бальзамом, чтобы нейтрализовать смолу."
        ));
        // Last WORLD topic, so the WORLD list ends with eight entries.
        register(tAmberFossils);
    }

    /** Builds the bestiary topics, each with a single bestiary page, and registers them. */
    private static void initBestiaryTopics() {

        // ---- 1. Белка-Летяга ----
        ChronicleTopic t_flying_squirrel = new ChronicleTopic("flying_squirrel",
                ChronicleCategory.BESTIARY,
                "Белка-Летяга",
                "Маленький акробат крон",
                "Юркий лесной грызун, парящий среди сосен",
                stack(ModItems.FLYING_SQUIRREL_SPAWN_EGG.get()));
        // The bestiary factory takes a title, a subtitle, a body, a short name, the entity type,
        // an int and a float, three short stat lines, the drops array, a summary text and a sound.
        // This sound comes from ModSounds and is resolved with get(); several later pages pass
        // vanilla SoundEvents constants directly. The topic icon is the spawn egg item, not the
        // entity.
        t_flying_squirrel.addPage(BookPage.bestiary(
                "Белка-Летяга", "Пугливый обитатель крон",
                "Справочные данные:\n\n" +
                "• Здоровье: 12 HP (6 сердец).\n" +
                "• Поведение: Пассивное. Планирует между соснами на перепонках без урона от падения.\n" +
                "• Местообитание: Сосновые боры. Селится колониями до 5 особей в блоках Сосновых Дупел.\n" +
                "• Приручение: Кедровые орешки (Pine Nuts).\n" +
                "• Особенность: Срубив дупло топором, можно собрать запасённые белками орешки.\n" +
                "• Дроп: Кедровые орехи, перья.",
                "Белка-летяга",
                ModEntities.FLYING_SQUIRREL.get(), 36, 0.0625f,
                "12 HP", "Пассивный планер",
                "Кроны и дупла сосен",
                drops(ModItems.PINE_NUTS.get(), Items.FEATHER),
                "• 12 HP, не получает урон от падения.\n" +
                "• Живёт в блоках сосновых дупел.\n" +
                "• Приручается кедровыми орешками.\n" +
                "• Сруб дупла с белками выбивает орешки.",
                ModSounds.FLYING_SQUIRREL_AMBIENT.get()));
        // First BESTIARY topic. computeIfAbsent creates the BESTIARY list here.
        register(t_flying_squirrel);

        // ---- 2. Янтарная Сипуха ----
        ChronicleTopic t_amber_owl = new ChronicleTopic("amber_owl",
                ChronicleCategory.BESTIARY,
                "Янтарная Сипуха",
                "Ночной страж чащи",
                "Ночной пернатый охотник с золотистым оперением",
                stack(ModItems.AMBER_OWL_SPAWN_EGG.get()));
        // drops gives a two-element array with the mod's AMBER_FEATHER at index 0 and the vanilla
        // FEATHER at index 1. The order given here is the order in the array.
        t_amber_owl.addPage(BookPage.bestiary(
                "Янтарная Сипуха", "Ночной часовой тайги",
                "Справочные данные:\n\n" +
                "• Здоровье: 14 HP (7 сердец).\n" +
                "• Поведение: Пассивное / Защитное. Предупреждает о приближении враждебных монстров ночью.\n" +
                "• Местообитание: Высокие сосны и ветви бора.\n" +
                "• Приручение: Кедровые орешки. Shift+ПКМ пустой рукой — посадить птицу на плечо.\n" +
                "• Взаимодействие: Янтарная свистулька (Amber Whistle) созывает всех прирученных сов в округе.\n" +
                "• Дроп: Янтарное перо (для крафта свистулек и стрел).",
                "Янтарная сипуха",
                ModEntities.AMBER_OWL.get(), 30, 0.0625f,
                "14 HP", "Верный дозорный",
                "Кроны смолистых сосен",
                drops(ModItems.AMBER_FEATHER.get(), Items.FEATHER),
                "• 14 HP. Садится на плечо игрока.\n" +
                "• Предупреждает криком о монстрах ночью.\n" +
                "• Созывается янтарной свистулькой.\n" +
                "• Дроп: янтарное перо для крафта.",
                ModSounds.AMBER_OWL_AMBIENT.get()));
        // Second BESTIARY topic. Its sound is also a ModSounds entry resolved with get().
        register(t_amber_owl);

        // ---- 3. Янтарный Жук ----
        ChronicleTopic t_amber_beetle = new ChronicleTopic("amber_beetle",
                ChronicleCategory.BESTIARY,
                "Янтарный Жук",
                "Кладоискатель смолы",
                "Мелкий агрессивный жук из древних склепов",
                stack(ModItems.AMBER_BEETLE_SPAWN_EGG.get()));
        // The sound is the vanilla SILVERFISH_AMBIENT constant, passed without get(). The stat
        // string "14 HP (Броня 4)" is fixed text that must be kept in step with the body by hand.
        t_amber_beetle.addPage(BookPage.bestiary(
                "Янтарный Жук", "Засадный падальщик подземелий",
                "Справочные данные:\n\n" +
                "• Здоровье: 14 HP, броня: 4 единицы.\n" +
                "• Поведение: Агрессивное. Зарывается под сланцевые плиты и резко нападает группами.\n" +
                "• Местообитание: Подземные склепы, катакомбы и спавнеры курганов.\n" +
                "• Особенности: Укус накладывает Яд и Замедление на 4 секунды. Призывается Хранителем Склепа.\n" +
                "• Слабость: Уязвим к урону по площади и колющим ударам.\n" +
                "• Дроп: Осколки ископаемого янтаря, сосновая смола.",
                "Янтарный жук",
                ModEntities.AMBER_BEETLE.get(), 32, 0.0625f,
                "14 HP (Броня 4)", "Агрессивный засадник",
                "Катакомбы и склепы",
                drops(ModItems.FOSSIL_AMBER_SHARD.get(), ModItems.PINE_RESIN.get()),
                "• 14 HP, 4 брони. Нападает из-под плит.\n" +
                "• Укус накладывает яд и замедление.\n" +
                "• Призывается Хранителем Склепа.\n" +
                "• Дроп: осколки янтаря и смола.",
                SoundEvents.SILVERFISH_AMBIENT));
        // Third BESTIARY topic, registered with its one page.
        register(t_amber_beetle);

        // ---- 4. Смоляной Барсук ----
        ChronicleTopic t_resin_badger = new ChronicleTopic("resin_badger",
                ChronicleCategory.BESTIARY,
                "Смоляной Барсук",
                "Трудолюбивый собиратель",
                "Собиратель шишек, орехов и сырого янтаря",
                stack(ModItems.RESIN_BADGER_SPAWN_EGG.get()));
        // drops receives four arguments, so the array has length 4, the longest drop list here,
        // tied with barrow_guardian. The arguments span two source lines, but only their order
        // matters.
        t_resin_badger.addPage(BookPage.bestiary(
                "Смоляной Барсук", "Труженик лесного подлеска",
                "Справочные данные:\n\n" +
                "• Здоровье: 16 HP (8 сердец).\n" +
                "• Поведение: Мирное / Пугливое. Раскапывает хвойную подстилку и мхи в поисках лесных даров.\n" +
                "• Местообитание: Подлесок смолистого бора.\n" +
                "• Приручение: Кедровые орешки.\n" +
                "• Механика: Непрерывно откапывает шишки, морошку, орехи и самородки янтаря. Держит в пасти — клик ПКМ забирает находку.\n" +
                "• Дроп: Кедровые орехи, шишки, морошка, сырой янтарь.",
                "Смоляной барсук",
                ModEntities.RESIN_BADGER.get(), 30, 0.0625f,
                "16 HP", "Мирный копатель",
                "Хвойный подлесок",
                drops(ModItems.PINE_NUTS.get(), ModItems.PINECONE.get(),
                      ModItems.CLOUDBERRIES.get(), ModItems.RAW_AMBER.get()),
                "• 16 HP. Мирный собиратель подлеска.\n" +
                "• Откапывает сырой янтарь и морошку.\n" +
                "• Забирайте трофеи кликом ПКМ по пасти.\n" +
                "• Приручается кедровыми орешками.",
                SoundEvents.FOX_AMBIENT));
        // Fourth BESTIARY topic, whose sound is the vanilla FOX_AMBIENT.
        register(t_resin_badger);

        // ---- 5. Болотный Бугач ----
        ChronicleTopic t_swamp_bugach = new ChronicleTopic("swamp_bugach",
                ChronicleCategory.BESTIARY,
                "Болотный Бугач",
                "Коварный обитатель трясин",
                "Опасный ночной гуманоид торфяников",
                stack(ModItems.BOG_BOGGART_SPAWN_EGG.get()));
        // The topic id swamp_bugach is independent of the registry names used for its spawn egg
        // and entity (BOG_BOGGART). getTopic needs the id string. The float argument here is 0.0f,
        // where most other bestiary pages pass 0.0625f.
        t_swamp_bugach.addPage(BookPage.bestiary(
                "Болотный Бугач", "Засадный хищник топей",
                "Справочные данные:\n\n" +
                "• Здоровье: 20 HP (10 сердец).\n" +
                "• Поведение: Агрессивное. Скрывается под чёрной водой торфяных трясин.\n" +
                "• Местообитание: Биом Торфяных Болот (Peat Bogs).\n" +
                "• Атака: Выпрыгивает на 5 блоков из тины, нанося быстрый внезапный урон.\n" +
                "• Тактика: Сражайтесь с возвышенности или используйте оружие дальнего боя.\n" +
                "• Дроп: Болотная желчь (ключевой алхимический реагент), кость болотного скелета.",
                "Болотный Бугач",
                ModEntities.BOG_BOGGART.get(), 18, 0.0f,
                "20 HP", "Агрессивный засадник",
                "Торфяные трясины",
                drops(ModItems.PEAT_BILE.get(), ModItems.BOG_SKELETON_BONE.get()),
                "• 20 HP. Прячется под слоем тины.\n" +
                "• Совершает внезапные дальние прыжки.\n" +
                "• Главный источник Болотной Желчи.\n" +
                "• Желчь нужна для алхимии и пиявок.",
                SoundEvents.DROWNED_AMBIENT));
        // Fifth BESTIARY topic.
        register(t_swamp_bugach);

        // ---- 6. Картограф Бора ----
        ChronicleTopic t_cartographer = new ChronicleTopic("cartographer",
                ChronicleCategory.BESTIARY,
                "Картограф Бора",
                "Хранитель древних троп",
                "Странствующий исследователь и торговец картами",
                stack(ModItems.BOG_CARTOGRAPHER_SPAWN_EGG.get()));
        // drops mixes items and a block: RESIN_RUNE_STONE comes from ModBlocks and is accepted
        // because drops takes ItemLike.
        t_cartographer.addPage(BookPage.bestiary(
                "Картограф Бора", "Следопыт глухой тайги",
                "Справочные данные:\n\n" +
                "• Здоровье: 20 HP (10 сердец).\n" +
                "• Поведение: Мирный странствующий торговец в меховом плаще.\n" +
                "• Местообитание: Смолистый Бор и Торфяные Болота. Путешествует с вьючными ламами.\n" +
                "• Валюта обмена: Принимает сосновую смолу и полированный янтарь (не изумруды!).\n" +
                "• Товары: Карты древних склепов и курганов, компасы следопыта, пластинки, рунные камни.\n" +
                "• Дроп: Полированный янтарь, смола, рунный камень.",
                "Картограф Бора",
                ModEntities.BOG_CARTOGRAPHER.get(), 20, 0.0f,
                "20 HP", "Мирный торговец",
                "Смолистый Бор и Топи",
                drops(ModItems.POLISHED_AMBER.get(), ModItems.PINE_RESIN.get(),
                      ModBlocks.RESIN_RUNE_STONE.get()),
                "• 20 HP. Продаёт карты Древних курганов.\n" +
                "• Торгует за янтарь и сосновую смолу.\n" +
                "• Сопровождается вьючными ламами.\n" +
                "• Не нападает на игрока.",
                SoundEvents.WANDERING_TRADER_YES));
        // Sixth BESTIARY topic. Its sound is the vanilla WANDERING_TRADER_YES.
        register(t_cartographer);

        // ---- 7. Болотный Скелет ----
        ChronicleTopic t_bog_skeleton = new ChronicleTopic("bog_skeleton",
                ChronicleCategory.BESTIARY,
                "Болотный Скелет",
                "Останки древних охотников",
                "Меткий торфяной лучник кислой трясины",
                stack(ModItems.BOG_SKELETON_SPAWN_EGG.get()));
        // Third drop is the vanilla Items.ARROW, so the array holds two mod stacks followed by one
        // vanilla stack.
        t_bog_skeleton.addPage(BookPage.bestiary(
                "Болотный Скелет", "Законсервированный стрелок",
                "Справочные данные:\n\n" +
                "• Здоровье: 22 HP, броня: 2 единицы.\n" +
                "• Поведение: Агрессивный лучник. Ведёт прицельный огонь из засады.\n" +
                "• Местообитание: Торфяные болота и катакомбы.\n" +
                "• Особенности: Не тонет в трясине и не сгорает на солнце во влажном торфе.\n" +
                "• Тактика: Подбирайтесь зигзагами со щитом или баклером.\n" +
                "• Дроп: Кость болотного скелета (для крафта Копья Духа), сушеный торф, стрелы.",
                "Болотный Скелет",
                ModEntities.BOG_SKELETON.get(), 22, 0.0f,
                "22 HP (Броня 2)", "Меткий болотный лучник",
                "Торфяные болота",
                drops(ModItems.BOG_SKELETON_BONE.get(), ModItems.DRIED_PEAT.get(), Items.ARROW),
                "• 22 HP, 2 брони. Высокая меткость.\n" +
                "• Не горит на солнце в болотах.\n" +
                "• Дроп: Кость болотного скелета.\n" +
                "• Кость нужна для Копья Духа Лося.",
                SoundEvents.SKELETON_AMBIENT));
        // Seventh BESTIARY topic. Its sound, vanilla SKELETON_AMBIENT, is reused by the next
        // topic.
        register(t_bog_skeleton);

        // ---- 8. Курганный Страж ----
        ChronicleTopic t_barrow_guardian = new ChronicleTopic("barrow_guardian",
                ChronicleCategory.BESTIARY,
                "Курганный Страж",
                "Каменный часовой гробниц",
                "Древний скелет с коротким луком и факелом",
                stack(ModItems.BARROW_WATCHER_SPAWN_EGG.get()));
        // The id is barrow_guardian, while the egg and entity come from the BARROW_WATCHER
        // entries. The four drops SHORTBOW, PINE_RESIN, RAW_AMBER and RESIN_TORCH fill indexes 0
        // to 3 in that order.
        t_barrow_guardian.addPage(BookPage.bestiary(
                "Курганный Страж", "Древний часовой каменных склепов",
                "Справочные данные:\n\n" +
                "• Здоровье: 24 HP, броня: 3 единицы.\n" +
                "• Поведение: Агрессивный скорострельный лучник. Ночью держит смоляной факел.\n" +
                "• Местообитание: Древние курганы, катакомбы и усыпальницы.\n" +
                "• Секрет: Если игрок носит Гагатовый Оберег (Jet Talisman), страж становится нейтральным!\n" +
                "• Дроп: Короткий лук (Shortbow), смоляной факел, сырой янтарь, смола.",
                "Курганный страж",
                ModEntities.BARROW_WATCHER.get(), 22, 0.0625f,
                "24 HP (Броня 3)", "Скелет-лучник",
                "Древние курганы",
                drops(ModItems.SHORTBOW.get(), ModItems.PINE_RESIN.get(),
                      ModItems.RAW_AMBER.get(), ModItems.RESIN_TORCH.get()),
                "• 24 HP. Вооружён скорострельным луком.\n" +
                "• Ночью освещает путь смоляным факелом.\n" +
                "• Гагатовый оберег делает его мирным!\n" +
                "• Дроп: лук, смоляной факел, янтарь.",
                SoundEvents.SKELETON_AMBIENT));
        // Eighth BESTIARY topic. It shares its sound constant with bog_skeleton.
        register(t_barrow_guardian);

        // ---- 9. Смолокур-Торговец ----
        ChronicleTopic t_resin_trader = new ChronicleTopic("resin_trader",
                ChronicleCategory.BESTIARY,
                "Смолокур-Торговец",
                "Лесной негоциант",
                "Оседлый таёжный промысловик из лесных хижин",
                stack(ModItems.AMBER_TRADER_SPAWN_EGG.get()));
        // The drop list ends with the vanilla EMERALD and starts with CLOUDBERRY_MEAD, the same
        // item the taiga cuisine page uses as its recipe result.
        t_resin_trader.addPage(BookPage.bestiary(
                "Смолокур-Торговец", "Странствующий таёжный купец",
                "Справочные данные:\n\n" +
                "• Здоровье: 26 HP (13 сердец).\n" +
                "• Поведение: Пассивный житель лесных смолокурен. Не деспавнится со временем.\n" +
                "• Местообитание: Смоляные хижины в сосновом бору.\n" +
                "• Торговля: Скупает древесную смолу и сосновый дёготь за изумруды. Продаёт шаблон «Реликт», морошковую медовуху и саженцы смолистой сосны.\n" +
                "• Самозащита: При ранении пьёт лечебную медовуху и убегает.\n" +
                "• Дроп: Морошковая медовуха, шаблон кузнеца, изумруды.",
                "Смолокур-торговец",
                ModEntities.AMBER_TRADER.get(), 22, 0.0625f,
                "26 HP", "Мирный торговец",
                "Хижины смолокуров",
                drops(ModItems.CLOUDBERRY_MEAD.get(), ModItems.RELIC_SMITHING_TEMPLATE.get(), Items.EMERALD),
                "• 26 HP. Не исчезает со временем.\n" +
                "• Скупает смолу и сосновый дёготь.\n" +
                "• Продаёт шаблон «Реликт» и медовуху.\n" +
                "• Мирный, лечится медовухой.",
                SoundEvents.WANDERING_TRADER_AMBIENT));
        // Ninth BESTIARY topic.
        register(t_resin_trader);

        // ---- 10. Янтарный Ящер ----
        ChronicleTopic t_amber_lizard = new ChronicleTopic("amber_lizard",
                ChronicleCategory.BESTIARY,
                "Янтарный Ящер",
                "Быстрый чешуйчатый житель",
                "Приручаемый золотистый спутник болот",
                stack(ModItems.AMBER_DRAKE_SPAWN_EGG.get()));
        // The id amber_lizard is independent of the AMBER_DRAKE registry names used for its egg
        // and entity. The two drops are RAW_AMBER and the vanilla LEATHER.
        t_amber_lizard.addPage(BookPage.bestiary(
                "Янтарный Ящер", "Преданный дракончик топей",
                "Справочные данные:\n\n" +
                "• Здоровье: 28 HP (14 сердец).\n" +
                "• Поведение: Нейтральное / Приручаемый защитник. Вылупляется из оживлённого янтарного яйца.\n" +
                "• Местообитание: Торфяные болота и берега рек.\n" +
                "• Приручение: Сырая рыба и болотные пиявки.\n" +
                "• Боевая механика: Атакует врагов хозяина, накладывая эффект Янтарного замедления.\n" +
                "• Особенность: Плавает в болотной воде с высокой скоростью.\n" +
                "• Дроп: Сырой янтарь, кожа.",
                "Янтарный ящер",
                ModEntities.AMBER_DRAKE.get(), 22, 0.0f,
                "28 HP", "Преданный питомец",
                "Торфяные топи",
                drops(ModItems.RAW_AMBER.get(), Items.LEATHER),
                "• 28 HP. Вылупляется из янтарных яиц.\n" +
                "• Приручается сырой рыбой и пиявками.\n" +
                "• Замедляет врагов янтарным укусом.\n" +
                "• Отлично плавает в глубоких топях.",
                SoundEvents.OCELOT_AMBIENT));
        // Tenth BESTIARY topic. Its sound is the vanilla OCELOT_AMBIENT.
        register(t_amber_lizard);

        // ---- 11. Торфяная Мумия ----
        ChronicleTopic t_peat_mummy = new ChronicleTopic("peat_mummy",
                ChronicleCategory.BESTIARY,
                "Торфяная Мумия",
                "Законсервированный мертвец",
                "Забальзамированный древний воин курганов",
                stack(ModItems.PEAT_MUMMY_SPAWN_EGG.get()));
        // The sound is a ModSounds entry resolved with get(). The first drop,
        // MUMMIFIED_AMBER_HEART, is also a grid ingredient on later recipe pages.
        t_peat_mummy.addPage(BookPage.bestiary(
                "Торфяная Мумия", "Забальзамированный страж саркофагов",
                "Справочные данные:\n\n" +
                "• Здоровье: 32 HP, броня: 4 единицы.\n" +
                "• Поведение: Агрессивный страж подземных усыпальниц.\n" +
                "• Местообитание: Катакомбы, курганы и запечатанные торфяные саркофаги.\n" +
                "• Способности: Удар накладывает «Проклятие Болот» (замедление II, усталость и истощение). 100% иммунитет к огню и утоплению.\n" +
                "• Слабость: Янтарный кинжал и топоры.\n" +
                "• Дроп: Забальзамированное янтарное сердце (реликвия алтаря), окаменевшая кора, торф.",
                "Торфяная мумия",
                ModEntities.PEAT_MUMMY.get(), 22, 0.0625f,
                "32 HP (Броня 4)", "Древний страж",
                "Курганы и саркофаги",
                drops(ModItems.MUMMIFIED_AMBER_HEART.get(), ModItems.DRIED_PEAT.get(),
                      ModItems.PETRIFIED_BARK.get()),
                "• 32 HP, 4 брони. Не горит в огне!\n" +
                "• Накладывает Проклятие Болот.\n" +
                "• Появляется при взломе саркофагов.\n" +
                "• Дроп: Забальзамированное сердце.",
                ModSounds.PEAT_MUMMY_AMBIENT.get()));
        // Eleventh BESTIARY topic.
        register(t_peat_mummy);

        // ---- 12. Смоляной Скиталец ----
        ChronicleTopic t_resin_stalker = new ChronicleTopic("resin_stalker",
                ChronicleCategory.BESTIARY,
                "Смоляной Скиталец",
                "Липкий ночной охотник",
                "Панцирный хищник, отражающий стрелы",
                stack(ModItems.RESIN_STALKER_SPAWN_EGG.get()));
        // Three drops: PINE_RESIN, PINE_TAR_BOTTLE and AMBER_CHUNK. The sound comes from ModSounds
        // through get().
        t_resin_stalker.addPage(BookPage.bestiary(
                "Смоляной Скиталец", "Засадный панцирный хищник",
                "Справочные данные:\n\n" +
                "• Здоровье: 34 HP, броня: 6 единиц.\n" +
                "• Поведение: Агрессивный ночной хищник чащи.\n" +
                "• Местообитание: Густые хвойные заросли смолистого бора.\n" +
                "• Способности: Плюётся сгустками смолы на дистанции (замедление 60%). При получении урона смыкает щитки панциря, рикошетящие стрелы обратно в стрелка!\n" +
                "• Тактика: Сражайтесь в ближнем бою кинжалом, не стреляйте из лука.\n" +
                "• Дроп: Сосновая живица, бутыль дёгтя, куски янтаря.",
                "Смоляной скиталец",
                ModEntities.RESIN_STALKER.get(), 24, 0.0625f,
                "34 HP (Броня 6)", "Хищник-охотник",
                "Глухая чаща бора",
                drops(ModItems.PINE_RESIN.get(), ModItems.PINE_TAR_BOTTLE.get(),
                      ModItems.AMBER_CHUNK.get()),
                "• 34 HP, 6 брони. Плюётся смолой.\n" +
                "• Отражает стрелы обратно в стрелка!\n" +
                "• Атакуйте только в ближнем бою.\n" +
                "• Дроп: дёготь, смола и янтарь.",
                ModSounds.RESIN_STALKER_AMBIENT.get()));
        // Twelfth BESTIARY topic.
        register(t_resin_stalker);

        // ---- 13. Торфяной Лось ----
        ChronicleTopic t_peat_moose = new ChronicleTopic("peat_moose",
                ChronicleCategory.BESTIARY,
                "Торфяной Лось",
                "Владыка болотных топей",
                "Благородный исполин северных пустошей",
                stack(ModItems.PEAT_ELK_SPAWN_EGG.get()));
        // The id peat_moose is independent of the PEAT_ELK registry names. The int argument here
        // is 15, the second lowest of the sixteen pages; only crypt_keeper passes less.
        t_peat_moose.addPage(BookPage.bestiary(
                "Торфяной Лось", "Благородный исполин топей",
                "Справочные данные:\n\n" +
                "• Здоровье: 45 HP (22.5 сердца).\n" +
                "• Поведение: Нейтральное. При агрессии наносит мощный таранный удар рогами (9 урона).\n" +
                "• Местообитание: Торфяные болота и поймы рек.\n" +
                "• Особенность: Не замедляется в глубокой грязи и трясине. Седлается после приручения морошкой.\n" +
                "• Сбор ресурсов: Клик ПКМ Янтарным Кинжалом по рогам аккуратно срезает 1-2 куска янтаря (рога отрастают заново на солнце).\n" +
                "• Дроп: Рога лося (для Копья Духа), кожа, сырой янтарь.",
                "Торфяной лось",
                ModEntities.PEAT_ELK.get(), 15, 0.0625f,
                "45 HP", "Нейтральный гигант",
                "Торфяные топи",
                drops(ModItems.ELK_ANTLERS.get(), Items.LEATHER, ModItems.RAW_AMBER.get()),
                "• 45 HP. Идеальный скакун по топям.\n" +
                "• Не вязнет в трясине и болотах.\n" +
                "• Срезайте янтарь с рогов кинжалом.\n" +
                "• Дроп: Рога лося для крафта Копья.",
                SoundEvents.COW_AMBIENT));
        // Thirteenth BESTIARY topic. Its sound is the vanilla COW_AMBIENT.
        register(t_peat_moose);

        // ---- 14. Медведь-Шатун ----
        ChronicleTopic t_shatun_bear = new ChronicleTopic("shatun_bear",
                ChronicleCategory.BESTIARY,
                "Медведь-Шатун",
                "Свирепый лесной исполин",
                "Яростный таёжный хищник смоляных топей",
                stack(ModItems.AMBER_MIRE_BEAR_SPAWN_EGG.get()));
        // BEAR_FUR and RAW_BEAR_MEAT are the first two drops. BEAR_FUR reappears as the spear
        // recipe's centre cell in the survival topics.
        t_shatun_bear.addPage(BookPage.bestiary(
                "Медведь-Шатун", "Свирепый хозяин тайги",
                "Справочные данные:\n\n" +
                "• Здоровье: 70 HP, броня: 8 единиц.\n" +
                "• Поведение: Агрессивное. Не приручаем. Защищает медвежат ценой жизни.\n" +
                "• Местообитание: Глухие смоляные трясины и сосновые чащи.\n" +
                "• Атака: Встаёт на дыбы и сокрушительно бьёт лапами, разливая лужи кипящей смолы (12 урона + горение).\n" +
                "• Тактика: Используйте баклер, смоляные капканы и зелья стойкости.\n" +
                "• Дроп: Медвежий мех (Bear Fur для крафта брони и копья), медвежатина, куски янтаря.",
                "Медведь-шатун",
                ModEntities.AMBER_MIRE_BEAR.get(), 16, 0.0625f,
                "70 HP (Броня 8)", "Смертельно опасен",
                "Смоляные трясины",
                drops(ModItems.BEAR_FUR.get(), ModItems.RAW_BEAR_MEAT.get(),
                      ModItems.AMBER_CHUNK.get()),
                "• 70 HP, 8 брони. Высокий урон.\n" +
                "• Разливает кипящую смолу при ударе.\n" +
                "• Не поддаётся приручению.\n" +
                "• Дроп: Медвежий мех и сытное мясо.",
                SoundEvents.POLAR_BEAR_WARNING));
        // Fourteenth BESTIARY topic. Its sound is the vanilla POLAR_BEAR_WARNING.
        register(t_shatun_bear);

        // ---- 15. Хранитель Склепа (Босс) ----
        ChronicleTopic t_crypt_keeper = new ChronicleTopic("crypt_keeper",
                ChronicleCategory.BESTIARY,
                "Хранитель Склепа",
                "Грозный древний колосс",
                "Главный босс подземных катакомб",
                stack(ModItems.TAR_COLOSSUS_HAMMER.get()));
        // The topic icon is the TAR_COLOSSUS_HAMMER item, not a spawn egg, and the entity passed
        // is ModEntities.BOG_REVENANT. The numbered phases in the body are plain text lines
        // indented with two spaces.
        t_crypt_keeper.addPage(BookPage.bestiary(
                "Хранитель Склепа", "Древний колосс первобытной смолы",
                "Справочные данные:\n\n" +
                "• Здоровье: 300 HP, броня: 12 единиц.\n" +
                "• Поведение: Босс подземных склепов. Пробуждается на ритуальном алтаре вставкой янтарного сердца и зажжением 4 жаровен смоляным кресалом.\n" +
                "• Фазы боя:\n" +
                "  1. Смоляной разлом — удары по полу разливают горящий дёготь.\n" +
                "  2. Янтарные шипы — шипы пробивают пол под ногами игрока.\n" +
                "  3. Призыв стай золотых жуков-паразитов.\n" +
                "• Дроп: Молот Колосса (Tar Colossus Hammer), Смоляное ядро колосса, пластинка Claustrophobic.",
                "Хранитель склепа",
                ModEntities.BOG_REVENANT.get(), 14, 0.0625f,
                "300 HP (Броня 12)", "Главный Босс",
                "Святилище Склепа",
                drops(ModItems.TAR_COLOSSUS_HAMMER.get(), ModItems.COLOSSUS_RESIN_CORE.get(),
                      ModItems.MUMMIFIED_AMBER_HEART.get()),
                "• 300 HP, 12 брони. Призыв на алтаре склепа.\n" +
                "• Атакует шипами и волнами смолы.\n" +
                "• Призывает полчища янтарных жуков.\n" +
                "• Дроп: Легендарный Молот Колосса!",
                SoundEvents.WARDEN_ROAR));
        // Fifteenth BESTIARY topic. Its sound is the vanilla WARDEN_ROAR.
        register(t_crypt_keeper);

        // ---- 16. Янтарный Голем ----
        ChronicleTopic t_amber_golem = new ChronicleTopic("amber_golem",
                ChronicleCategory.BESTIARY,
                "Янтарный Голем",
                "Монолитный страж святилища",
                "Кристаллический колосс Первозданного Алтаря",
                stack(ModBlocks.AMBER_CRYSTAL_BLOCK.get()));
        // The icon is the AMBER_CRYSTAL_BLOCK block, which also appears as the third drop. The
        // same block is converted to a stack twice, once for each use.
        t_amber_golem.addPage(BookPage.bestiary(
                "Янтарный Голем", "Монолитный страж святилища",
                "Справочные данные:\n\n" +
                "• Здоровье: 60 HP, броня: 10, стойкость: 4.\n" +
                "• Поведение: Агрессивный монолит. Охраняет Первозданный Алтарь от пробуждения.\n" +
                "• Иммунитеты: Полный иммунитет к огню, лаве, яду, иссушению и горящей смоле.\n" +
                "• Способности:\n" +
                "  1. Кристаллический удар (Slam) — 11 урона в радиусе 3.5 блоков, подбрасывание вверх и замедление III на 4 сек.\n" +
                "  2. Обстрел осколками янтаря (Amber Shards) на дистанции.\n" +
                "• Дроп: 2-4 полированных янтаря, сырой янтарь, кристаллический блок янтаря.",
                "Янтарный голем",
                ModEntities.AMBER_GOLEM.get(), 16, 0.0625f,
                "60 HP (Броня 10)", "Страж Алтаря",
                "Первозданный Алтарь",
                drops(ModItems.POLISHED_AMBER.get(), ModItems.AMBER_CHUNK.get(),
                      ModBlocks.AMBER_CRYSTAL_BLOCK.get()),
                "• 60 HP, 10 брони, 4 стойкости.\n" +
                "• Иммунен к огню, лаве и яду.\n" +
                "• Бьёт по площади и стреляет осколками.\n" +
                "• Дроп: полированный янтарь и кристаллы.",
                SoundEvents.IRON_GOLEM_ATTACK));
        // Last BESTIARY topic, so the BESTIARY list ends with sixteen entries, each holding a
        // single page.
        register(t_amber_golem);
    }

    // ════════════════════════════════════════════════════════════════════════
    //  КРАФТ И АЛХИМИЯ
    // ════════════════════════════════════════════════════════════════════════

    private static void initCraftingTopics() {
        // ── Смолокурение ──────────────────────────────────────────────────────
        ChronicleTopic tResinCraft = new ChronicleTopic(
                "resin_craft", ChronicleCategory.CRAFTING,
                "Смолокурение",
                "Первичная переработка живицы",
                "Добыча живицы, костры и смоляное кресало",
                stack(ModItems.PINE_RESIN.get())
        );
        // The grid puts STICK at 1, 3 and 5, PINE_RESIN at 4 and RESIN_PINE_LOG across the bottom
        // row at 6, 7 and 8; cells 0 and 2 are empty. The result is a stack of the RESIN_CAMPFIRE
        // block.
        tResinCraft.addPage(BookPage.recipe(
                "Смоляной Костёр",
                "Обережное пламя тайги",
                "Смоляной костёр — путеводный маяк и спасительный очаг среди холодных туманов Янтарного Бора:\n\n" +
                "• Маяк в ночи:\nИспускает густой столб золотистого дыма на высоту 35 блоков, пробивая самые плотные кроны сосен.\n\n" +
                "• Согревающая аура:\nВ радиусе 12 блоков согревает путников, полностью снимая мороз и замедляя наступление голода.",
                "Крафт: Смоляной костёр",
                grid(null, Items.STICK, null,
                        Items.STICK, ModItems.PINE_RESIN.get(), Items.STICK,
                        ModBlocks.RESIN_PINE_LOG.get(), ModBlocks.RESIN_PINE_LOG.get(), ModBlocks.RESIN_PINE_LOG.get()),
                stack(ModBlocks.RESIN_CAMPFIRE.get()),
                "Материалы: 3 палки, сосновая смола, 3 сосновых бревна.\n• Столб дыма на 35 блоков, согревающая аура на 12 блоков.",
                ""
        ));
        // PEAT_BRICKS fill cells 0, 1, 2, 3 and 5, the centre cell 4 is empty, and IRON_INGOT at 6
        // and 8 flanks RESIN_CAMPFIRE at 7. The previous page's result reappears here as an
        // ingredient.
        tResinCraft.addPage(BookPage.recipe(
                "Смолокуренная Печь",
                "Сухая перегонка древесины",
                "Смолокуренная печь позволяет наладить промышленную выгонку соснового дёгтя:\n\n" +
                "• Процесс перегонки:\nЗагрузите сосновые брёвна и разожгите топку. Медленное тление без доступа кислорода выделяет чистый дёготь.\n\n" +
                "• Сбор дёгтя:\nКликните пустой бутылочкой по печи, чтобы забрать готовый дёготь для лаков и снаряжения.",
                "Крафт: Смолокурня",
                grid(ModBlocks.PEAT_BRICKS.get(), ModBlocks.PEAT_BRICKS.get(), ModBlocks.PEAT_BRICKS.get(),
                        ModBlocks.PEAT_BRICKS.get(), null, ModBlocks.PEAT_BRICKS.get(),
                        Items.IRON_INGOT, ModBlocks.RESIN_CAMPFIRE.get(), Items.IRON_INGOT),
                stack(ModBlocks.RESIN_KILN.get()),
                "• Главный аппарат для выгонки ценных сосновых масел и дёгтя.\n• Загружайте сосновые брёвна или смолу.\n• Клик бутылочкой забирает готовый сосновый дёготь.",
                ""
        ));
        // Only three cells are used: FLINT at 1, IRON_INGOT at 3 and PINE_RESIN at 4. The bottom
        // row is empty.
        tResinCraft.addPage(BookPage.recipe(
                "Смоляное Кресало",
                "Первобытный огонь тайги",
                "Особое искровое огниво, высекающее горячие первобытные искры из куска первозданной сосновой смолы:\n\n" +
                "• Возжигание Жаровень:\nЕдинственный инструмент, способный разжечь тяжелые смоляные жаровни в древних склепах.\n\n" +
                "• Розжиг Гранат:\nИдеально подходит для мгновенного поджога фитиля смоляных гранат во второй руке.",
                "Крафт: Кресало",
                grid(null, Items.FLINT, null,
                        Items.IRON_INGOT, ModItems.PINE_RESIN.get(), null,
                        null, null, null),
                stack(ModItems.RESIN_FIRESTRIKER.get()),
                "Материалы: кремень, железный слиток, сосновая смола.\n• Разжигает смоляные жаровни и фитили гранат.",
                ""
        ));
        // First CRAFTING topic, registered after its three recipe pages.
        register(tResinCraft);

        // ── Янтарный лак ──────────────────────────────────────────────────────
        ChronicleTopic tAmberVarnish = new ChronicleTopic(
                "amber_varnish", ChronicleCategory.CRAFTING,
                "Янтарный Лак",
                "Огнеупорная закалка древесины",
                "Варка лака и пропитка досок от пламени",
                stack(ModItems.AMBER_VARNISH.get())
        );
        // PINE_TAR_BOTTLE at 1 and POLISHED_AMBER at 4 are the only filled cells. AMBER_VARNISH is
        // both the topic icon and the result stack.
        tAmberVarnish.addPage(BookPage.recipe(
                "Янтарный Лак",
                "Огнеупорная закалка древесины",
                "Янтарная глазурь и лакировка ценились мастерами древности на вес золота за невероятную долговечность:\n\n" +
                "• Неуязвимость к пламени:\nПокройте ПКМ любые деревянные блоки или лодки — они навсегда станут 100% огнеупорными и не сгорят даже в лаве!\n\n" +
                "• Баланс свойств:\nЛак защищает строго от огня и лавы, не спасая от взрывов криперов.",
                "Крафт: Янтарный лак",
                grid(null, ModItems.PINE_TAR_BOTTLE.get(), null,
                        null, ModItems.POLISHED_AMBER.get(), null,
                        null, null, null),
                stack(ModItems.AMBER_VARNISH.get()),
                "• 100% Огнеупорность: блоки дерева и лодки больше никогда не сгорят в огне или лаве!\n• Экономия: пустая стеклянная бутылочка возвращается игроку после крафта и применения.\n• Применение: ПКМ по доскам, брёвнам, ступеням, лодкам и заборам.",
                ""
        ));
        // Second CRAFTING topic, with a single page.
        register(tAmberVarnish);

        // ── Смоляной Дистиллятор ──────────────────────────────────────────────
        ChronicleTopic tResinDistiller = new ChronicleTopic(
                "resin_distiller", ChronicleCategory.CRAFTING,
                "Смоляной Дистиллятор",
                "Тонкая перегонка смол",
                "Смолоперегонный аппарат и очистка живицы",
                stack(ModBlocks.RESIN_DISTILLER.get())
        );
        // All nine cells are filled in a symmetric layout: AMBER_STONE_BRICKS at corners 0, 2, 6
        // and 8, COPPER_INGOT at 1 and 7, PINE_RESIN at 3 and 5, and PINE_TAR_BOTTLE at 4.
        tResinDistiller.addPage(BookPage.recipe(
                "Смолоперегонный Аппарат",
                "Высшая таёжная алхимия",
                "Смолоперегонный аппарат — медный куб с охлаждающим змеевиком и огнеупорной топкой на сланцевых опорах:\n\n" +
                "• Трёхкомпонентная варка:\nДля создания каждого эликсира требуется ровно 3 ингредиента (Основа + Катализатор + Растворитель).\n\n" +
                "• Стеклянная колба:\nВ нижний слот обязательно помещается пустая склянка для сбора дистиллята.\n\n" +
                "• Топка и прогрев:\nВ левую топку загружается топливо (Лигнит, Торф, Древесная смола, Уголь). При нагреве аппарат светится и выпускает дым!",
                "Крафт: Смолоперегонный аппарат",
                grid(ModBlocks.AMBER_STONE_BRICKS.get(), Items.COPPER_INGOT, ModBlocks.AMBER_STONE_BRICKS.get(),
                        ModItems.PINE_RESIN.get(), ModItems.PINE_TAR_BOTTLE.get(), ModItems.PINE_RESIN.get(),
                        ModBlocks.AMBER_STONE_BRICKS.get(), Items.COPPER_INGOT, ModBlocks.AMBER_STONE_BRICKS.get()),
                stack(ModBlocks.RESIN_DISTILLER.get()),
                "• Требует 3 ингредиента + стеклянную бутылочку.\n• Топка аппарата сжигает торф, лигнит и смолу.\n• 10 уникальных рецептов дистилляции.",
                ""
        ));
        // Third CRAFTING topic, with one recipe page.
        register(tResinDistiller);

        // ── Эликсиры Бора ─────────────────────────────────────────────────────
        ChronicleTopic tElixirs = new ChronicleTopic(
                "elixirs", ChronicleCategory.CRAFTING,
                "Эликсиры Бора",
                "Алхимия северных смолокуров",
                "Солнечная слеза и целебные настойки",
                stack(ModItems.SUNLIT_AMBER_TEAR.get())
        );
        // First of three plain elixir pages. SUNLIT_AMBER_TEAR serves both as the topic icon and
        // as this page's first stack.
        tElixirs.addPage(new BookPage(
                "Солнечная Слеза",
                "Первозданный жидкий янтарь",
                "В редкие солнечные дни на вековых стволах сосен выступают капли первозданной прозрачной смолы — Солнечные слёзы:\n\n" +
                "• Добыча слезы:\nУдарьте янтарным кинжалом по стволу старой сосны в полдень или у активного Резонатора.\n\n" +
                "• Древесный трутовик:\nНа коре сосен растут светящиеся грибы, освещающие подлесок мягким золотым сиянием (уровень света 9).",
                stack(ModItems.SUNLIT_AMBER_TEAR.get()),
                stack(ModBlocks.RESIN_SHELF_FUNGUS.get()),
                "Дары Вековых Деревьев",
                "• Солнечная янтарная слеза:\nДревнейшая смола наивысшей чистоты. Ключ к созданию призм и хроно-якорей.\n\n" +
                "• Смоляной трутовик:\nПриродный таёжный светильник. Срезайте ножницами и украшайте стены дома."
        ));
        // Second elixir page. The ingredient lists in parentheses are text only; no grid is
        // attached, because this is a plain page.
        tElixirs.addPage(new BookPage(
                "Эликсиры Бора: Часть I",
                "Уникальные боевые настойки",
                "Каждое зелье смолокура обладает собственным неповторимым эффектом:\n\n" +
                "• Экстракт Провидца (Инклюз насекомого + Янтарь + Смола):\n25% шанс полностью предвидеть и отразить любой удар со звоном кристалла!\n\n" +
                "• Болотная Кровь (Желчь + Кость скелета + Бутыль дёгтя):\nШипастый вампиризм: возвращает 35% урона атакующему и лечит вас.\n\n" +
                "• Янтарная Мантия (Инклюз листа + Осколок + Янтарь):\nПри получении урона взрывается кристаллической ударной волной, замедляя врагов вокруг!\n\n" +
                "• Прах Предков (Кора + Кость + Смола):\nПокров предков: наносит +75% урона при следующей внезапной атаке!",
                stack(ModItems.POTION_SEER_EXTRACT.get()),
                stack(ModItems.POTION_BOG_BLOOD.get()),
                "Реликвии Алхимии",
                "• Экстракт Провидца: идеален против боссов и орд.\n• Болотная Кровь: возмездие ближнего боя.\n• Янтарная Мантия: расталкивает окруживших врагов."
        ));
        // Third elixir page. The two stacks are the POTION_RESIN_VITALITY and
        // POTION_BOGMIRE_ESSENCE items.
        tElixirs.addPage(new BookPage(
                "Эликсиры Бора: Часть II",
                "Стихийные и защитные эликсиры",
                "Магические настойки древних смолокуров для покорения суровой природы:\n\n" +
                "• Смоляная Живучесть (Морошка + Янтарь + Смола):\nСмоляной Тотем: при получении смертельного удара спасает от гибели и исцеляет!\n\n" +
                "• Пылающая Смола (Бутыль дёгтя + Лигнит + Смола):\nАбсолютный иммунитет к огню и лаве — пламя тухнет мгновенно.\n\n" +
                "• Эссенция Топей (Кочка + Желчь + Камыш):\nПозволяет бежать по поверхности болотной воды и топей без погружения + дыхание под водой.\n\n" +
                "• Каменный Туман (Осколок + Торф + Смола):\nОкутывает пеленой, отклоняющей стрелы скелетов!\n\n" +
                "• Кедровая Настойка (Саженец + Морошка + Смола):\n+50% к скорости ломки блоков и рубки деревьев.",
                stack(ModItems.POTION_RESIN_VITALITY.get()),
                stack(ModItems.POTION_BOGMIRE_ESSENCE.get()),
                "Тайны Дистилляции",
                "• Смоляная Живучесть: заменяет тотем бессмертия.\n• Эссенция Топей: покоряйте трясины пешком.\n• Кедровая Настойка: быстрая заготовка древесины."
        ));
        // Fourth CRAFTING topic, with three plain pages.
        register(tElixirs);

        // ── Смоляное Оружие ───────────────────────────────────────────────────
        ChronicleTopic tResinWeapons = new ChronicleTopic(
                "resin_weapons", ChronicleCategory.CRAFTING,
                "Смоляное Оружие",
                "Огневая и клейкая мощь",
                "Бомбы, склянки, капканы и таёжный смоломёт",
                stack(ModItems.TAR_GRENADE.get())
        );
        // STRING at 1 and TAR_FLASK at 4. TAR_FLASK is the result of the next page, so the
        // ingredient's page comes after the page that uses it.
        tResinWeapons.addPage(BookPage.recipe(
                "Смоляная Граната",
                "Огнеопасный метательный снаряд",
                "Глиняная склянка, наполненная вязким сосновым дегтем и снабженная быстрогорящим льняным фитилем:\n\n" +
                "• 1-й клик ПКМ:\nЗажечь фитиль огнивом в левой руке. В руках раздастся шипение и пойдет дым.\n\n" +
                "• 2-й клик ПКМ:\nЗажмите и отпустите для прицельного броска во врагов!\n\n" +
                "• Внимание:\nВзрывается в руках через 3 секунды, если не бросить!",
                "Крафт: Смоляная граната",
                grid(null, Items.STRING, null,
                        null, ModItems.TAR_FLASK.get(), null,
                        null, null, null),
                stack(ModItems.TAR_GRENADE.get()),
                "• Материалы: нить + смоляная склянка (Tar Flask).\n• 1 клик поджигает, 2 клик бросает во врагов.\n• Опасность: детонация в руке через 3 секунды!",
                ""
        ));
        // The whole top row is filled, with GLASS_BOTTLE at 0, PINE_RESIN at 1 and GUNPOWDER at 2;
        // the other six cells are null.
        tResinWeapons.addPage(BookPage.recipe(
                "Смоляная Склянка",
                "Охотничья липкая бомбочка",
                "Ударный метательный снаряд, наполненный густым сосновым дёгтем и смолой:\n\n" +
                "• Липкая лужа:\nРазбивается при ударе о землю, мгновенно создавая лужицу смолы под ногами врагов.\n\n" +
                "• Замедление:\nПрямое попадание наносит урон и накладывает сильное замедление на монстров.",
                "Крафт: Смоляная склянка",
                grid(Items.GLASS_BOTTLE, ModItems.PINE_RESIN.get(), Items.GUNPOWDER,
                        null, null, null,
                        null, null, null),
                stack(ModItems.TAR_FLASK.get()),
                "• Бесформенный крафт: бутылочка, сосновая живица, порох.\n• Образует лужицы липкой смолы под врагами.\n• Служит основой для крафта смоляной гранаты.",
                ""
        ));
        // COPPER_INGOT fills cells 0, 1 and 5, IRON_INGOT 2, RESIN_PINE_PLANKS 3 and 6,
        // PINE_TAR_BOTTLE 4 and PINE_RESIN 7; cell 8 is empty. That matches the counts in the
        // notes text: three copper, one iron and two planks.
        tResinWeapons.addPage(BookPage.recipe(
                "Таёжный Смоломёт",
                "Пневматический мушкет смолы",
                "Мощное орудие с быстрой зарядкой ПКМ, стреляющее горячим дёгтем, смолой или янтарным лаком:\n\n" +
                "• Зарядка ПКМ:\nЗажмите ПКМ для накачки давления (0.5 сек) и отпустите для выстрела!\n\n" +
                "• Сосновый дёготь:\nСтруя вязкого дёгтя наносит урон и замедляет на 70%. Если цель горит — дёготь взрывается на 8 ед. урона!\n\n" +
                "• Янтарный лак:\nЛакирует область 3х3 деревянных блоков, защищая от огня!",
                "Крафт: Смоломёт",
                grid(Items.COPPER_INGOT, Items.COPPER_INGOT, Items.IRON_INGOT,
                        ModBlocks.RESIN_PINE_PLANKS.get(), ModItems.PINE_TAR_BOTTLE.get(), Items.COPPER_INGOT,
                        ModBlocks.RESIN_PINE_PLANKS.get(), ModItems.PINE_RESIN.get(), null),
                stack(ModItems.TAR_SIPHON.get()),
                "• Материалы: 3 меди, 1 железо, 2 доски сосны, бутыль дёгтя, смола.\n• Дёготь: замедление + термический взрыв!\n• Смола: лужицы-ловушки на дистанции.\n• Лак: массовая огнеупорная лакировка 3х3.",
                ""
        ));
        // STICK runs down the centre column at 1, 4 and 7, with PINE_RESIN at 3 and 5. The result
        // is the RESIN_SNARE_MAT block.
        tResinWeapons.addPage(BookPage.recipe(
                "Смоляной Капкан",
                "Коварная засада следопыта",
                "Маскируемый напольный капкан, намертво удерживающий любого наступившего врага:\n\n" +
                "• Маскировка хвоей:\nИдеально сливается с поверхностью земли и опавшей хвои.\n\n" +
                "• Парализующая хватка:\nНамертво сковывает монстра на 5 секунд, лишая возможности двигаться и атаковать.\n\n" +
                "• Безопасность:\nВладелец в янтарных сапогах не активирует капкан.",
                "Крафт: Смоляной капкан",
                grid(null, Items.STICK, null,
                        ModItems.PINE_RESIN.get(), Items.STICK, ModItems.PINE_RESIN.get(),
                        null, Items.STICK, null),
                stack(ModBlocks.RESIN_SNARE_MAT.get()),
                "• Материалы: 3 палки, 2 сосновые смолы крестом.\n• Паралич цели: удерживает врага на 5 секунд.\n• Сапоги янтаря защищают владельца от капкана.",
                ""
        ));
        // Fifth CRAFTING topic, registered with four recipe pages.
        register(tResinWeapons);

        // ── Стол Ювелира ──────────────────────────────────────────────────────
        ChronicleTopic tJewelerBench = new ChronicleTopic(
                "jeweler_bench", ChronicleCategory.CRAFTING,
                "Стол Ювелира",
                "Тонкая огранка янтаря",
                "Обработка самоцветов и стенд для инклюзов",
                stack(ModBlocks.JEWELER_BENCH.get())
        );
        // AMBER_CHUNK at 0 and 2, RESIN_PINE_PLANKS at 1, 3, 4 and 5, and RESIN_PINE_LOG at 6 and
        // 8; cell 7 is empty. That is 2 + 4 + 2 materials, as the notes state.
        tJewelerBench.addPage(BookPage.recipe(
                "Стол Ювелира",
                "Огранка камней и инклюзов",
                "Специализированный верстак для тонкой обработки сырого янтаря и создания оберегов:\n\n" +
                "• Шлифовка минералов:\nПоложите сырой янтарь и полируйте кинжалом, ножницами или водой.\n\n" +
                "• Извлечение инклюзов:\nПозволяет бережно извлекать застывших древних насекомых и редкие окаменелости.",
                "Крафт: Стол ювелира",
                grid(ModItems.AMBER_CHUNK.get(), ModBlocks.RESIN_PINE_PLANKS.get(), ModItems.AMBER_CHUNK.get(),
                        ModBlocks.RESIN_PINE_PLANKS.get(), ModBlocks.RESIN_PINE_PLANKS.get(), ModBlocks.RESIN_PINE_PLANKS.get(),
                        ModBlocks.RESIN_PINE_LOG.get(), null, ModBlocks.RESIN_PINE_LOG.get()),
                stack(ModBlocks.JEWELER_BENCH.get()),
                "Материалы: 2 куска янтаря, 4 доски сосны, 2 сосновых бревна.\n• Станок для полировки сырого янтаря и извлечения древних инклюзов.",
                ""
        ));
        // Plain page between two recipe pages of the same topic. The stacks are the
        // GEOLOGISTS_CHISEL and RAW_FOSSIL_AMBER items.
        tJewelerBench.addPage(new BookPage(
                "Очистка Янтаря",
                "Раскалывание породы зубилом",
                "Опытные рудокопы не разбивают сырой янтарь киркой, а бережно раскалывают его геологическим зубилом:\n\n" +
                "• Механика очистки:\nВозьмите зубило в руку и кликайте по сырому янтарю для снятия внешней корки.\n\n" +
                "• Ценнейшие находки:\nВнутри застыли доисторические реликвии: древний лист, древний паук, насекомые и перья предков.",
                stack(ModItems.GEOLOGISTS_CHISEL.get()),
                stack(ModItems.RAW_FOSSIL_AMBER.get()),
                "Сокровища в Скуле",
                "• Древний лист: целебный папоротник.\n• Древний паук: доисторический хищник.\n• Насекомые и перья: реликвии прошлых эпох.\n• Высокая ценность у ювелиров."
        ));
        // POLISHED_AMBER at 1, GOLD_INGOT at 4 and AMBER_STONE_BRICKS across the bottom row. The
        // result is the INCLUSION_STAND block.
        tJewelerBench.addPage(BookPage.recipe(
                "Стенд для Инклюзов",
                "Алтарь застывших эпох",
                "Резной постамент из древнего сланца и золота, пробуждающий магическую ауру установленного инклюза:\n\n" +
                "• Домашняя аура 24 блоков:\n" +
                "• Древний лист: Регенерация и ускорение урожая.\n" +
                "• Древний паук: Замедление и слабость монстрам.\n" +
                "• Насекомое: Спешка и Скорость работы.\n" +
                "• Перо: Плавное падение и прыгучесть.",
                "Крафт: Стенд инклюзов",
                grid(null, ModItems.POLISHED_AMBER.get(), null,
                        null, Items.GOLD_INGOT, null,
                        ModBlocks.AMBER_STONE_BRICKS.get(), ModBlocks.AMBER_STONE_BRICKS.get(), ModBlocks.AMBER_STONE_BRICKS.get()),
                stack(ModBlocks.INCLUSION_STAND.get()),
                "Материалы: полированный янтарь, золотой слиток, 3 янтарных кирпича.\n• Витрина инклюзов: дарует пассивные баффы в радиусе 24 блоков.",
                ""
        ));
        // Last CRAFTING topic, so the CRAFTING list ends with six entries.
        register(tJewelerBench);
    }

    /**
     * Builds the eight SURVIVAL topics. Like the other builders it only creates and registers, and
     * it relies on ensureInitialized for the run-once guarantee. Calling it a second time would
     * append duplicates to the lists and replace the BY_ID entries.
     */
    private static void initSurvivalTopics() {
        // ── 1. Окостенение (Petrification) ──
        ChronicleTopic tPetrification = new ChronicleTopic("petrification",
                ChronicleCategory.SURVIVAL,
                "Окостенение (Петрификация)",
                "Проклятие кристаллизации",
                "Шкала окаменения, опасность воды и кристаллы",
                stack(ModItems.FOSSIL_AMBER_SHARD.get()));

        // First petrification page. The percentage bands in the side text are literal strings;
        // nothing in this class computes them.
        tPetrification.addPage(new BookPage(
                "Окостенение",
                "Проклятие Янтарного Края",
                "Воздух и воды Янтарного Края перенасыщены древней кристаллизующей эманацией. " +
                "В этом измерении на экране странника появляется янтарная шкала окостенения.\n\n" +
                "• Нарастание кристаллизации:\n" +
                "Находясь в измерении, тело постепенно покрывается янтарными кристаллами, а кожа приобретает золотистый оттенок.\n\n" +
                "• Критическая стадия (100%):\n" +
                "Когда шкала заполняется целиком, плоть окончательно отвердевает: странник погибает и навеки превращается в янтарную статую!",
                stack(ModItems.FOSSIL_AMBER_SHARD.get()),
                stack(ModBlocks.AMBER_STONE.get()),
                "Стадии Окостенения",
                "• 0-30% — Лёгкое золотистое свечение кожи.\n\n" +
                "• 30-70% — Замедление шага, первые янтарные кристаллы на плечах.\n\n" +
                "• 70-99% — Хруст суставов, тяжёлое дыхание, сильное обрастание.\n\n" +
                "• 100% — Полное превращение в окаменелость."));

        // Second petrification page. Its stacks pair the mod's RESIN_BALSAM with the vanilla
        // WATER_BUCKET.
        tPetrification.addPage(new BookPage(
                "Водная Угроза",
                "Сырость и ускорение окаменения",
                "Северные воды и смоляные топи смертельно опасны для неподготовленных исследователей.\n\n" +
                "• Контакт с водой:\n" +
                "При падении в воду или хождении вброд тело моментально промокает. Пока игрок мокрый, шкала окостенения заполняется В 3 РАЗА БЫСТРЕЕ!\n\n" +
                "• Спасительные лодки:\n" +
                "Передвижение по озерам и топям на сосновых лодках защищает от промокания.\n\n" +
                "• Сухость и тепло:\n" +
                "Держитесь суши и не ступайте в воду без крайней нужды.",
                stack(ModItems.RESIN_BALSAM.get()),
                stack(Items.WATER_BUCKET),
                "Правила Выживания",
                "• Избегайте плавания без крайней нужды!\n\n" +
                "• Всегда стройте сосновые лодки для переправ через болота.\n\n" +
                "• Носите с собой сухую сменную одежду и смоляной бальзам."));

        // First SURVIVAL topic, so the SURVIVAL list is created here.
        register(tPetrification);

        // ── 2. Смоляной Бальзам (Resin Balsam) ──
        ChronicleTopic tResinBalsam = new ChronicleTopic("resin_balsam",
                ChronicleCategory.SURVIVAL,
                "Смоляной Бальзам",
                "Спасительная мазь от окаменения",
                "Снятие 35% шкалы окостенения и защита",
                stack(ModItems.RESIN_BALSAM.get()));

        // The only page of resin_balsam. The recipe here is described in text, and
        // AMBER_BEETLE_CARAPACE is shown as a plain stack, not in a grid.
        tResinBalsam.addPage(new BookPage(
                "Смоляной Бальзам",
                "Алхимия первобытной защиты",
                "Густой янтарный бальзам, сваренный в Смолоперегонном Кубе из панциря янтарного жука, полированного янтаря и морошки. Главное средство выживания в Янтарном Крае.\n\n" +
                "• Исцеление окаменения:\n" +
                "Нажмите ПКМ, чтобы натереть тело бальзамом. Моментально снижает уровень окостенения на 35%!\n\n" +
                "• Защитная плёнка:\n" +
                "Останавливает нарастание окаменения на 45 секунд.",
                stack(ModItems.RESIN_BALSAM.get()),
                stack(ModItems.AMBER_BEETLE_CARAPACE.get()),
                "Варка в Дистилляторе",
                "• Рецепт: Панцирь жука + Полированный янтарь + Морошка + Стеклянная колба.\n" +
                "• Требуется прогретый Смолоперегонный Куб.\n" +
                "• Мгновенно снимает 35% шкалы окостенения!"));

        // Second SURVIVAL topic.
        register(tResinBalsam);

        // ── 3. Компас Следопыта (Wayfinder Compass) ──
        ChronicleTopic tCompass = new ChronicleTopic("wayfinder_compass",
                ChronicleCategory.SURVIVAL,
                "Компас Следопыта",
                "Навигация в диких топях",
                "Поиск древних курганов, алтарей и тайников",
                stack(ModItems.AMBER_WAYFINDER_COMPASS.get()));

        // Every cell is filled: POLISHED_AMBER at the four corners, four different inclusion items
        // on the edges, and the base compass at 4. The result is AMBER_WAYFINDER_COMPASS_V2, while
        // the topic icon stays the base compass.
        tCompass.addPage(BookPage.recipe(
                "Компас Следопыта II",
                "Продвинутый навигатор геодезиста",
                "Высшая ступень картографии Бора. В центр помещается базовый Компас Следопыта, по углам — 4 полированных янтаря, а по сторонам — 4 древних инклюза:\n\n" +
                "• Переключение целей (ПКМ):\n" +
                "Циклически переключает сканирование между объектами:\n" +
                "1. 🏛 Древний курган\n" +
                "2. ⚰️ Забытый склеп\n" +
                "3. 🗼 Дозорная сосновая башня\n" +
                "4. 🦌 Редкий зверь бестиария\n\n" +
                "• Личная метка (Shift + ПКМ):\n" +
                "Запоминает текущую точку игрока как путевую метку с координатами в подсказке!",
                "Крафт: Компас Следопыта II",
                grid(ModItems.POLISHED_AMBER.get(), ModItems.ANCIENT_INSECT_INCLUSION.get(), ModItems.POLISHED_AMBER.get(),
                        ModItems.ANCIENT_LEAF_INCLUSION.get(), ModItems.AMBER_WAYFINDER_COMPASS.get(), ModItems.ANCIENT_SPIDER_INCLUSION.get(),
                        ModItems.POLISHED_AMBER.get(), ModItems.PREHISTORIC_SPORE_INCLUSION.get(), ModItems.POLISHED_AMBER.get()),
                stack(ModItems.AMBER_WAYFINDER_COMPASS_V2.get()),
                "• Интеллектуальный радарный поиск структур и зверей.\n• Свободное переключение режимов по ПКМ.\n• Запоминание домашней базы по Shift+ПКМ.",
                ""));

        // Third SURVIVAL topic. Its id wayfinder_compass is the one getTopic expects.
        register(tCompass);

        // ── 4. Янтарный Резонатор (Amber Resonator) ──
        ChronicleTopic tResonator = new ChronicleTopic("amber_resonator",
                ChronicleCategory.SURVIVAL,
                "Янтарный Резонатор",
                "Акустический поиск недр",
                "Обнаружение скрытых жил и курильниц",
                stack(ModBlocks.AMBER_RESONATOR.get()));

        // Plain resonator page. AMBER_RESONATOR is both the topic icon and this page's first
        // stack.
        tResonator.addPage(new BookPage(
                "Янтарный Резонатор",
                "Монолит акустического стазиса",
                "Древний резонирующий обелиск, способный искривлять пространство и время:\n\n" +
                "• Поле стазиса:\n" +
                "Снаряды, стрелы и монстры в радиусе 10 блоков застывают прямо в воздухе, покрываясь янтарной коркой!\n\n" +
                "• Акустический разрыв:\n" +
                "Ударьте янтарным кинжалом по резонатору, чтобы вызвать мощный взрыв осколков!",
                stack(ModBlocks.AMBER_RESONATOR.get()),
                stack(ModItems.FOSSIL_AMBER_SHARD.get()),
                "Тайны Стазиса",
                "• Янтарный резонатор:\nЗапитывается смолой и создает купол безопасности вокруг базы.\n\n" +
                "• Осколок янтаря:\nОстается после детонации стазиса. Служит компонентом ювелирных амулетов."));

        // COPPER_INGOT at 1, 3 and 5, RESIN_TORCH at 4 and AMBER_SLATE along the bottom row. Here
        // RESIN_TORCH comes from ModBlocks, while the barrow guardian drop list uses
        // ModItems.RESIN_TORCH.
        tResonator.addPage(BookPage.recipe(
                "Смоляная Курильница",
                "Очищающий благовонный дым",
                "Медный ритуальный сосуд, наполняющий лагерь целебным дымом смолы и вереска:\n\n" +
                "• Заправка:\n" +
                "Заправляется древесной смолой и сухим таёжным вереском.\n\n" +
                "• Благословение очага:\n" +
                "Дарует союзникам регенерацию и насыщение, надежно отпугивая скитальцев прочь.",
                "Крафт: Курильница",
                grid(null, Items.COPPER_INGOT, null,
                        Items.COPPER_INGOT, ModBlocks.RESIN_TORCH.get(), Items.COPPER_INGOT,
                        ModBlocks.AMBER_SLATE.get(), ModBlocks.AMBER_SLATE.get(), ModBlocks.AMBER_SLATE.get()),
                stack(ModBlocks.RESIN_CENSER.get()),
                "Материалы: 3 меди, смоляной факел, 3 сланца.\n• Благовонный дым кадильницы отпугивает нечисть и ночных монстров.",
                ""));

        // Fourth SURVIVAL topic, with a plain page and a recipe page.
        register(tResonator);

        // ── 5. Янтарный Арсенал (Amber Arsenal) ──
        ChronicleTopic tArsenal = new ChronicleTopic("amber_arsenal",
                ChronicleCategory.SURVIVAL,
                "Янтарный Арсенал",
                "Оружие древних охотников",
                "Кинжал, короткий лук, баклер и копьё духа",
                stack(ModItems.AMBER_DAGGER.get()));

        // ── 5.1 Янтарный Кинжал ──
        tArsenal.addPage(BookPage.recipe(
                "Янтарный Кинжал",
                "Ритуальный клинок следопыта",
                "Изящный и смертоносный кинжал с лезвием из ограненного янтаря:\n\n" +
                "• Молниеносная атака:\n" +
                "Бьёт на 50% быстрее стандартного меча, ошеломляя противника серией выпадов.\n\n" +
                "• Липкое лезвие:\n" +
                "Покрывает раны врага вязкой смолой, сильно замедляя его бег.\n\n" +
                "• Срезка слёз:\n" +
                "Бережно срезает смоляные слезы со старых сосен.",
                "Крафт: Янтарный кинжал",
                grid(null, ModItems.POLISHED_AMBER.get(), null,
                        null, ModItems.RAW_AMBER.get(), null,
                        null, Items.STICK, null),
                stack(ModItems.AMBER_DAGGER.get()),
                "Материалы: полированный янтарь, сырой янтарь, палка.\n• Быстрый кинжал: позволяет аккуратно срезать янтарь с рогов лося.",
                ""));

        // ── 5.2 Короткий Лук ──
        tArsenal.addPage(BookPage.recipe(
                "Короткий Лук",
                "Охотничье скорострельное оружие",
                "Легкий сосновый лук, созданный для молниеносной стрельбы среди ветвей и деревьев:\n\n" +
                "• Быстрый натяг:\n" +
                "Натягивает тетиву на 30% быстрее обычного лука, позволяя стрелять на бегу.\n\n" +
                "• Охота в чаще:\n" +
                "Идеален для мгновенного отражения атак быстрых хищников на коротких дистанциях.",
                "Крафт: Короткий лук",
                grid(null, ModBlocks.RESIN_PINE_PLANKS.get(), Items.STRING,
                        ModItems.PINE_RESIN.get(), null, Items.STRING,
                        null, ModBlocks.RESIN_PINE_PLANKS.get(), Items.STRING),
                stack(ModItems.SHORTBOW.get()),
                "Материалы: 2 сосновые доски, смола, 3 нити.\n• Скорострельный таёжный лук для боя на средних и ближних дистанциях.",
                ""));

        // ── 5.3 Янтарный Баклер ──
        tArsenal.addPage(BookPage.recipe(
                "Янтарный Баклер",
                "Парирующий щит стазиса",
                "Компактный круглый щит из морёного кедра с массивным янтарным умбоном в центре:\n\n" +
                "• Парирование в тайминг:\n" +
                "Заблокируйте удар врага в момент замаха — атакующий на 3 секунды застынет в янтарном коконе (эффект Кристаллизации)!\n\n" +
                "• Отражение стрел:\n" +
                "Вражеские стрелы при ударе о щит мгновенно теряют скорость и падают к ногам кристаллами.",
                "Крафт: Янтарный баклер",
                grid(ModItems.POLISHED_AMBER.get(), ModItems.RADIANT_AMBER_PRISM.get(), ModItems.POLISHED_AMBER.get(),
                        ModBlocks.AMBER_RESONATOR.get(), Items.SHIELD, ModBlocks.AMBER_RESONATOR.get(),
                        null, ModItems.RADIANT_AMBER_PRISM.get(), null),
                stack(ModItems.AMBER_BUCKLER.get()),
                "Материалы: 2 янтаря, 2 призмы, 2 резонатора, щит.\n• Отражает кинетический импульс удара и оглушает нападающего.",
                ""));

        // ── 5.4 Копьё Духа Лося ──
        tArsenal.addPage(BookPage.recipe(
                "Копьё Духа Лося",
                "Имитированное копьё следопыта",
                "Священное оружие таёжных охотников. Наконечник выточен из ветвистого оленьего рога, древко создано из древней кости болотного скелета, а скрепляет их прочная медвежья шкура со смолой:\n\n" +
                "• Ближний бой:\n" +
                "Наносит 7.0 урона (сильнее железного меча) со стремительным выпадом.\n\n" +
                "• Метание (ПКМ):\n" +
                "Летит на манер трезубца, нанося 10.0 урона при точном попадании!\n\n" +
                "• Смоляное проклятие:\n" +
                "Накладывает Замедление II, цель получает +15% входящего урона, а под её ногами растекается липкая смоляная лужа!",
                "Крафт: Копьё Духа Лося",
                grid(null, ModItems.ELK_ANTLERS.get(), null,
                        ModItems.PINE_RESIN.get(), ModItems.BEAR_FUR.get(), ModItems.PINE_RESIN.get(),
                        null, ModItems.BOG_SKELETON_BONE.get(), null),
                stack(ModItems.EFFIGY_SPEAR.get()),
                "Материалы: рога лося, 2 смолы, медвежий мех, кость скелета.\n• Ритуальное копьё с увеличенной дальностью атаки (reach).",
                ""));

        // Registers the arsenal after its four recipe pages: dagger, shortbow, buckler and spear.
        // The buckler grid uses the AMBER_RESONATOR block and vanilla SHIELD as ingredients, and
        // the spear grid reuses drops from the bestiary pages (ELK_ANTLERS, BEAR_FUR,
        // BOG_SKELETON_BONE).
        register(tArsenal);

        // ── 6. Янтарные Доспехи (Amber Armor) ──
        ChronicleTopic tArmor = new ChronicleTopic("amber_armor",
                ChronicleCategory.SURVIVAL,
                "Янтарные Доспехи",
                "Защита таёжных смолокуров",
                "Комплект янтарной брони и погребальная маска",
                stack(ModItems.AMBER_CHESTPLATE.get()));

        // ── 6.1 Янтарные Доспехи Комплект ──
        tArmor.addPage(new BookPage(
                "Янтарные Доспехи",
                "Закалённая смоляная броня",
                "Благородные доспехи, инкрустированные полированным янтарём и узором «Реликт»:\n\n" +
                "• Ковка на столе кузнеца:\n" +
                "Соедините железный доспех, кусочек янтаря и кузнечный шаблон «Реликт».\n\n" +
                "• Защитная смола:\n" +
                "Нагрудник при ударе атакующего забрызгивает его вязкой смолой, замедляя обидчика.\n\n" +
                "• Сапоги Следопыта:\n" +
                "Даруют иммунитет к смоляным капканам и ускоряют бег по янтарному мху.",
                stack(ModItems.AMBER_CHESTPLATE.get()),
                stack(ModItems.RELIC_SMITHING_TEMPLATE.get()),
                "Свойства Доспехов",
                "• Шаблон «Реликт»:\nДобывается в сундуках курганов или покупается у смолокура-торговца.\n\n" +
                "• Янтарные сапоги:\nПозволяют безопасно ходить по смоляным капканам и лужам.\n\n" +
                "• Смоляной щит нагрудника:\nЗамедляет бьющих вас врагов."));

        // ── 6.2 Погребальная Маска ──
        tArmor.addPage(BookPage.recipe(
                "Погребальная Маска",
                "Венец древних царей курганов",
                "Легендарный головной убор, выкованный из забальзамированного янтарного сердца и золота:\n\n" +
                "• Взор Предков:\n" +
                "Импульсом подсвечивает сквозь стены скрытые залежи янтаря и саркофаги курганов!\n\n" +
                "• Оберег Жизни:\n" +
                "Спасает от верной гибели при смертельном ударе, раскалываясь и наделяя исцелением.",
                "Крафт: Маска предков",
                grid(Items.GOLD_INGOT, ModItems.POLISHED_AMBER.get(), Items.GOLD_INGOT,
                        ModItems.POLISHED_AMBER.get(), ModItems.MUMMIFIED_AMBER_HEART.get(), ModItems.POLISHED_AMBER.get(),
                        Items.GOLD_INGOT, null, Items.GOLD_INGOT),
                stack(ModItems.ANCIENT_AMBER_MASK.get()),
                "Материалы: 4 золота, 3 янтаря, забальзамированное сердце мумии.\n• Защищает от проклятия болот и замедляет накопление окостенения.",
                ""));

        // Registers the armor topic with a plain page followed by a recipe page. The mask grid has
        // GOLD_INGOT at the four corners, POLISHED_AMBER at 1, 3 and 5, and MUMMIFIED_AMBER_HEART
        // at the centre, 4; cell 7 is empty.
        register(tArmor);

        // ── 7. Таёжные Реликвии (Taiga Relics Pendant & Chrono Anchor) ──
        ChronicleTopic tRelics = new ChronicleTopic("taiga_relics",
                ChronicleCategory.SURVIVAL,
                "Таёжные Реликвии",
                "Забытые талисманы предков",
                "Амулеты, хроно-якорь, пиявки и свистулька",
                stack(ModItems.AMBER_PENDANT.get()));

        // ── 7.1 Янтарный Амулет ──
        tRelics.addPage(BookPage.recipe(
                "Янтарный Амулет",
                "Оберег несокрушимой поступи",
                "Древний янтарный талисман, защищающий владельца от любых путов и замедлений:\n\n" +
                "• Свободная поступь:\n" +
                "Полностью снимает замедление в паутине, смоляных топях и песке душ!\n\n" +
                "• Активный щит:\n" +
                "Нажмите ПКМ, чтобы активировать ауру Очищения, Скорости и Защиты на 15 секунд в разгаре битвы.",
                "Крафт: Янтарный амулет",
                grid(null, Items.CHAIN, null,
                        Items.GOLD_NUGGET, null, Items.GOLD_NUGGET,
                        null, ModItems.POLISHED_AMBER.get(), null),
                stack(ModItems.AMBER_PENDANT.get()),
                "Материалы: цепь, 2 золотых самородка, полированный янтарь.\n• Ускоряет регенерацию и снижает эффект липкой смолы.",
                ""));

        // ── 7.2 Гагатовый Оберег ──
        tRelics.addPage(BookPage.recipe(
                "Гагатовый Оберег",
                "Талисман покоя мертвых",
                "Гагат — редчайший чёрный ископаемый янтарь, сокрытый в глубоких пластах сланца:\n\n" +
                "• Усмирение стражей:\n" +
                "Носите оберег в инвентаре, и стражи древних курганов не нападут первыми, пока вы сами не нанесете удар!\n\n" +
                "• Исследование склепов:\n" +
                "Позволяет спокойно расхищать погребальные курганы и склепы без тревоги.",
                "Крафт: Гагатовый оберег",
                grid(null, ModItems.JET_GEM.get(), null,
                        ModItems.JET_GEM.get(), Items.GOLD_INGOT, ModItems.JET_GEM.get(),
                        null, ModItems.AMBER_CHUNK.get(), null),
                stack(ModItems.JET_TALISMAN.get()),
                "Материалы: 3 гагата, золотой слиток, кусок янтаря.\n• Курганные стражи (Barrow Watcher) не атакуют владельца оберега!",
                ""));

        // ── 7.3 Хроно-Якорь ──
        tRelics.addPage(BookPage.recipe(
                "Хроно-Якорь",
                "Повелитель временных потоков",
                "Высшее творение древних хрономантов, запечатывающее момент времени в кристалле:\n\n" +
                "• Shift + ПКМ:\n" +
                "Зафиксировать текущие координаты и запас здоровья в янтаре (на 40 сек).\n\n" +
                "• ПКМ:\n" +
                "Мгновенно перемотать время назад к зафиксированной точке с мощным кинетическим взрывом вокруг!",
                "Крафт: Хроно-якорь",
                grid(ModItems.FOSSIL_AMBER_SHARD.get(), ModItems.POLISHED_AMBER.get(), ModItems.FOSSIL_AMBER_SHARD.get(),
                        Items.NETHERITE_SCRAP, ModBlocks.AMBER_RESONATOR.get(), Items.NETHERITE_SCRAP,
                        ModItems.FOSSIL_AMBER_SHARD.get(), ModItems.POLISHED_AMBER.get(), ModItems.FOSSIL_AMBER_SHARD.get()),
                stack(ModItems.AMBER_CHRONO_ANCHOR.get()),
                "Материалы: 4 осколка янтаря, 2 янтаря, 2 незерита, резонатор.\n• Спасает жизнь и сохраняет инвентарь при 100% окаменении!",
                "Совет: Держите в левой руке при глубоких вылазках в Янтарный Край."));

        // Fourth relic page. SPIDER_EYE is at 1, PEAT_BILE at 3, 5 and 7, and GLASS_BOTTLE at 4.
        tRelics.addPage(BookPage.recipe(
                "Банка с Пиявками",
                "Вампирический сосуд топей",
                "Стеклянная колба, наполненная голодными болотными пиявками в кислой болотной воде:\n\n" +
                "• Метание (ПКМ):\n" +
                "Бросьте склянку во врага — пиявки впиваются в цель, накладывая кровотечение и перекачивая здоровье владельцу броска!\n\n" +
                "• Кормление:\n" +
                "Пиявки также служат лакомством для приручения маленьких янтарных ящеров.",
                "Крафт: Банка с пиявками",
                grid(null, Items.SPIDER_EYE, null,
                        ModItems.PEAT_BILE.get(), Items.GLASS_BOTTLE, ModItems.PEAT_BILE.get(),
                        null, ModItems.PEAT_BILE.get(), null),
                stack(ModItems.MIRE_LEECH_FLASK.get()),
                "Материалы: паучий глаз, 3 болотные желчи, бутылочка.\n• Метательная склянка: натравливает пиявок, высасывающих здоровье цели.",
                ""));

        // Fifth relic page, a plain one inserted between recipe pages, showing FOSSIL_AMBER_EGG
        // next to VIVIFIED_AMBER_EGG.
        tRelics.addPage(new BookPage(
                "Окаменевшее Яйцо",
                "Спящий зародыш древности",
                "Окаменевшая янтарная кладка со дна болот хранит эмбрион реликтового ящера:\n\n" +
                "• Оживление в кубе:\n" +
                "Опустите окаменевшее яйцо в кипящий Смолоперегонный куб с горячей смолой. Тепло растопит корку и пробудит застывшее сердце, превратив яйцо в Оживлённое янтарное яйцо!\n\n" +
                "• Рождение ящера:\n" +
                "Кликните ожившим яйцом по земле, чтобы на свет появился ручной малыш — Янтарный Ящер!",
                stack(ModItems.FOSSIL_AMBER_EGG.get()),
                stack(ModItems.VIVIFIED_AMBER_EGG.get()),
                "Пробуждение Жизни",
                "• Окаменевшее яйцо добывается болотным ситом из торфа.\n" +
                "• Вымачивание в горячем чане пробуждает эмбрион.\n" +
                "• Призывает верного ручного ящера-питомца."));

        // POLISHED_AMBER at 1, RESIN_PINE_PLANKS on the diagonal at 2, 4 and 6, and AMBER_FEATHER
        // at 5. The feather is the first drop on the amber owl bestiary page.
        tRelics.addPage(BookPage.recipe(
                "Янтарная Свистулька",
                "Зов ночных часовых",
                "Музыкальный инструмент из янтаря и сосновой смолы, издающий чистую трель:\n\n" +
                "• Созыв сипух:\n" +
                "При использовании созывает всех прирученных янтарных сипух в радиусе 64 блоков прямо к следопыту!\n\n" +
                "• Посадка на плечо:\n" +
                "Подозвав сову, кликните Shift+ПКМ пустой рукой, чтобы посадить птицу на плечо.",
                "Крафт: Свистулька",
                grid(null, ModItems.POLISHED_AMBER.get(), ModBlocks.RESIN_PINE_PLANKS.get(),
                        null, ModBlocks.RESIN_PINE_PLANKS.get(), ModItems.AMBER_FEATHER.get(),
                        ModBlocks.RESIN_PINE_PLANKS.get(), null, null),
                stack(ModItems.AMBER_WHISTLE.get()),
                "Материалы: полированный янтарь, 3 сосновые доски, янтарное перо.\n• Клик ПКМ: созывает всех прирученных сов в радиусе 64 блоков.",
                ""));

        // With six pages, taiga_relics has the most pages of any topic built here. Three of its
        // recipe pages were added before 1502 and are part of the same page list.
        register(tRelics);

        // ── 8. Мелодии Бора (Exploration Music Discs) ──
        ChronicleTopic tMusic = new ChronicleTopic("music_discs",
                ChronicleCategory.SURVIVAL,
                "Мелодии Бора",
                "Древние пластинки и предания",
                "Музыкальные диски и напевы предков",
                stack(ModItems.MUSIC_DISC_AMBER_PATH.get()));

        // First of four music pages. The comparator range in the body is text only; this class
        // does nothing with redstone.
        tMusic.addPage(new BookPage(
                "Мелодии Бора",
                "Реликтовый винил пустошей",
                "В сосновых чащах и склепах затеряны 6 древних пластинок, сочинённых музыкантом Mirelark:\n\n" +
                "• Таёжные напевы:\n" +
                "От безмятежного пастельного утра над вереском до леденящего душу ужаса забытых гробниц.\n\n" +
                "• Проигрыватель:\n" +
                "Поместите пластинку в музыкальный автомат для создания уюта у очага. Проигрыватель с модовыми пластинками выдаёт сигнал редстоун-компаратора силой 10–15!",
                stack(ModItems.MUSIC_DISC_AMBER_PATH.get()),
                stack(ModItems.MUSIC_DISC_PASTEL_DAWN.get()),
                "Таёжный Винил",
                "• 6 уникальных пластинок автора Mirelark.\n" +
                "• Создают неповторимую атмосферу в жилище.\n" +
                "• Активируют скрытые механизмы через компаратор."));

        // Second music page. Its subtitle is a pair of track names rather than a description, and
        // the stacks are the two matching disc items.
        tMusic.addPage(new BookPage(
                "Рассвет и Тропа",
                "Pastel Dawn & Amber Path",
                "Две светлые мелодии странствий по бескрайним просторам:\n\n" +
                "• Pastel Dawn:\n" +
                "Мягкий пастельный рассвет над туманным вереском и сосновыми кронами. Где искать: сундуки в Хижине Смолокура и на Дозорной вышке.\n\n" +
                "• Amber Path:\n" +
                "Теплая, ласковая мелодия древней дороги через золотые сосняки. Где искать: сундуки Родового кургана и редкий обмен у Смолокура.",
                stack(ModItems.MUSIC_DISC_PASTEL_DAWN.get()),
                stack(ModItems.MUSIC_DISC_AMBER_PATH.get()),
                "Путеводные Мелодии",
                "• Pastel Dawn:\n" +
                "Дарует покой и вдохновение после ночных бурь.\n\n" +
                "• Amber Path:\n" +
                "Песня древних смолокуров и кочевников бора."));

        // Third music page. Its stacks are MUSIC_DISC_RESIN_PULSE and MUSIC_DISC_GOLDEN_VEINS.
        tMusic.addPage(new BookPage(
                "Пульс и Золото",
                "Resin Pulse & Golden Veins",
                "Две ритмичные композиции подземных недр и промыслов:\n\n" +
                "• Resin Pulse:\n" +
                "Гулкий бирюзовый ритм смолокурен и кипящей первозданной живицы. Где искать: сундуки в Лагерях Смолокуров.\n\n" +
                "• Golden Veins:\n" +
                "Благородный перезвон золотых янтарных жил в пещерных расселинах. Где искать: потайные сундуки в коридорах Торфяных Склепов и раскопки кистью.",
                stack(ModItems.MUSIC_DISC_RESIN_PULSE.get()),
                stack(ModItems.MUSIC_DISC_GOLDEN_VEINS.get()),
                "Эхо Недр",
                "• Resin Pulse:\n" +
                "Бодрящий рабочий темп для кузниц и смолокурен.\n\n" +
                "• Golden Veins:\n" +
                "Торжественный гимн подземных янтарных пещер."));

        // Fourth music page. MUSIC_DISC_CLAUSTROPHOBIC shown here also appears as a stack on the
        // fog page of the ancient runes topic.
        tMusic.addPage(new BookPage(
                "Шёпот и Ужас",
                "Tomb Whispers & Claustrophobic",
                "Две мрачные тайны древних погребений:\n\n" +
                "• Tomb Whispers:\n" +
                "Белая пластинка в лохмотьях мумии. Из борозд звучит леденящий душу шёпот. Где искать: подношение саркофагу или если мумию добьёт стрела скелета!\n\n" +
                "• Claustrophobic:\n" +
                "Жуткая, давящая тема темных каменных лабиринтов. Где искать: гарантированный трофей за победу над Стражем Склепов!",
                stack(ModItems.MUSIC_DISC_TOMB_WHISPERS.get()),
                stack(ModItems.MUSIC_DISC_CLAUSTROPHOBIC.get()),
                "Погребальные Песнопения",
                "• Tomb Whispers:\n" +
                "Самая загадочная находка из глубин саркофагов.\n\n" +
                "• Claustrophobic:\n" +
                "Награда храбрейшим воинам, одолевшим колосса."));

        // Last SURVIVAL topic, so the SURVIVAL list ends with eight entries.
        register(tMusic);
    }

    // ---- Построители страниц ----

    private static void initAncientTopics() {

        // ════════════════════════════════════════════════════════════════
        // 1. ПЕРВОЗДАННЫЙ АЛТАРЬ — ВРАТА ЗАБЫТОЙ ЭПОХИ
        // ════════════════════════════════════════════════════════════════
        ChronicleTopic tGateway = new ChronicleTopic(
                "primordial_gateway", ChronicleCategory.ANCIENT,
                "Первозданный Алтарь", "Врата Забытой Эпохи",
                "Врата Древних в 1 блок и вечное пламя",
                stack(ModBlocks.PRIMORDIAL_GATEWAY_ALTAR.get())
        );
        // Plain pages take their arguments in this order: title, subtitle, body, two stack(...)
        // values, then a heading and text for the second block.
        tGateway.addPage(new BookPage(
                "Первозданный Алтарь", "Врата Забытой Эпохи",
                "В самых отдалённых чащах древней тайги сокрыты циклопические руины — Врата Древних. "
                + "Это величественная арка из монолитного сланца, в центре которой покоится "
                + "Первозданный Алтарь.\n\n"
                + "• Строение врат:\nРамка портала имеет строго 1 блок толщины и удерживается силой "
                + "древней геометрии.\n\n"
                + "• Ритуальные жаровни:\nПо бокам алтаря установлены первозданные жаровни "
                + "с вечным пламенем.",
                stack(ModBlocks.PRIMORDIAL_GATEWAY_ALTAR.get()),
                stack(ModBlocks.PRIMORDIAL_GATEWAY_FRAME.get()),
                "Архитектура Врат",
                "• Монолитная арка: строго 1 блок толщиной.\n\n"
                + "• Первозданный алтарь: центральный блок пробуждения портала.\n\n"
                + "• Древний сланец: нерушимый камень предков."
        ));
        // Second gateway page. PRIMORDIAL_RESIN_EYE is its first stack, and the altar block is
        // shown again as the second, after being the first page's first stack.
        tGateway.addPage(new BookPage(
                "Активация Портала", "Пробуждение Разлома",
                "Чтобы открыть путь в Янтарный Край, требуется высвободить запечатанную "
                + "энергию алтаря.\n\n"
                + "• Око Смолы:\nВозьмите Око Первозданной Смолы и нажмите ПКМ по Первозданному Алтарю.\n\n"
                + "• Всплеск энергии:\nРаздастся глухой гул древних гор, алтарь вспыхнет "
                + "ослепительным янтарным сиянием, и внутри арки соткится мерцающий янтарный портал!\n\n"
                + "• Шаг в неизведанное:\nВойдите в янтарное сияние, чтобы перенестись в реликтовое измерение.",
                stack(ModItems.PRIMORDIAL_RESIN_EYE.get()),
                stack(ModBlocks.PRIMORDIAL_GATEWAY_ALTAR.get()),
                "Предупреждение",
                "• Подготовьтесь к суровому климату.\n\n"
                + "• Возьмите компас следопыта, оружие и запас бальзама от окостенения.\n\n"
                + "• Назад можно вернуться через обратные врата."
        ));
        // First ANCIENT topic, which creates the ANCIENT list.
        register(tGateway);

        // ════════════════════════════════════════════════════════════════
        // 2. ОКО ПЕРВОЗДАННОЙ СМОЛЫ — РЕЦЕПТ И ЗОЛОТОЙ ПОРТАЛ
        // ════════════════════════════════════════════════════════════════
        ChronicleTopic tEye = new ChronicleTopic(
                "primordial_resin_eye", ChronicleCategory.ANCIENT,
                "Око Смолы", "Ключ к первозданным вратам",
                "Священный ключ пробуждения портала",
                stack(ModItems.PRIMORDIAL_RESIN_EYE.get())
        );
        // The grid arguments are wrapped differently from the 3x3 rows: the null that opens the
        // second argument line is a2. So MUMMIFIED_AMBER_HEART sits at 0, COLOSSUS_RESIN_CORE at
        // 1, SEER_LENS at 3 and FRACTURED_RUNIC_SEAL at 4, and the rest are empty.
        tEye.addPage(BookPage.recipe(
                "Око Первозданной Смолы",
                "Священный ключ пробуждения портала",
                "Величайшая реликвия древних зодчих. Создаётся бесформенным соединением "
                + "4 сакральных трофеев склепов:\n\n"
                + "• 1. Забальзамированное янтарное сердце (с торфяных мумий).\n"
                + "• 2. Смоляное ядро колосса (с древнего стража курганов).\n"
                + "• 3. Линза видящего (из янтарных кластеров и золота).\n"
                + "• 4. Расколотая руническая печать (награда за победу над боссом).\n\n"
                + "• Применение:\nНажмите ПКМ Оком Смолы по Первозданному Алтарю "
                + "для открытия врат в Янтарный Край!",
                "Крафт: Око Первозданной Смолы",
                grid(ModItems.MUMMIFIED_AMBER_HEART.get(), ModItems.COLOSSUS_RESIN_CORE.get(),
                        null, ModItems.SEER_LENS.get(), ModItems.FRACTURED_RUNIC_SEAL.get(),
                        null, null, null, null),
                stack(ModItems.PRIMORDIAL_RESIN_EYE.get()),
                "• Бесформенный крафт из 4 великих реликвий склепов:\n"
                + "  1. Сердце мумии, 2. Ядро колосса,\n"
                + "  3. Линза видящего, 4. Руническая печать.",
                "Совет: Нажмите ПКМ по Первозданному Алтарю для пробуждения золотого портала!"
        ));
        // Second ANCIENT topic. Its icon and the recipe result are both PRIMORDIAL_RESIN_EYE.
        register(tEye);

        // ════════════════════════════════════════════════════════════════
        // 3. ПОДЗЕМНЫЙ КАТАКОМБНЫЙ СКЛЕП
        // ════════════════════════════════════════════════════════════════
        ChronicleTopic tCrypt = new ChronicleTopic(
                "crypt_catacombs", ChronicleCategory.ANCIENT,
                "Подземный Склеп", "Лабиринты курганов предков",
                "Катакомбные коридоры, усыпальницы и алтарь",
                stack(ModBlocks.AMBER_STONE_BRICKS.get())
        );
        // First of three crypt pages. The depth figure and the spawner count in the body are fixed
        // text.
        tCrypt.addPage(new BookPage(
                "Подземный Катакомбный Склеп", "Грандиозный лабиринт предков",
                "Под неприметными дольменами на холмах сокрыты гигантские многоярусные "
                + "катакомбы на глубине Y <= 13:\n\n"
                + "• 5 видов спавнеров:\nПереходы охраняют гнезда жуков, скитальцев, бугачей, "
                + "болотных скелетов и курганных стражей!\n\n"
                + "• Смертельные ловушки:\nСкрытые нажимные плиты со стрелометами и растяжки "
                + "с зарядами кипящей смолы охраняют покой древних вождей.\n\n"
                + "• Залы сокровищ:\nТайники за разрушаемыми стенами хранят первозданный янтарь "
                + "и шаблоны кузнеца.",
                stack(ModBlocks.AMBER_STONE_BRICKS.get()),
                stack(ModBlocks.ANCIENT_CRYPT_ALTAR.get()),
                "Тайны Катакомб",
                "• Вход через поверхностный дольмен.\n"
                + "• Ищите тайные комнаты с нажимными плитами.\n"
                + "• Проход ведёт к центральной арене босса!"
        ));
        // Second crypt page. Its stacks are the PEAT_SARCOPHAGUS and RESIN_LANTERN blocks.
        tCrypt.addPage(new BookPage(
                "Курганная Усыпальница", "Погребальные залы под соснами",
                "В сосновом бору скрыты древние склепы — Курганные Усыпальницы:\n\n"
                + "• Подземный спуск:\nКаменная лестница, освещённая смоляными лампами, "
                + "ведёт в глубины зала к саркофагу.\n\n"
                + "• Центр захоронения:\nНа постаменте покоится двухблочный Торфяной саркофаг, "
                + "хранящий покой предков.",
                stack(ModBlocks.PEAT_SARCOPHAGUS.get()),
                stack(ModBlocks.RESIN_LANTERN.get()),
                "Ритуал Подношений",
                "• Трёхкратное подношение:\nПринесите в дар смолу, янтарь или морошку. "
                + "Дух дарует сокровища постепенно (до 3 раз!), завершая ритуал редчайшей реликвией!\n\n"
                + "• Осквернение:\nВзлом запечатанного саркофага без маски или оберега призовёт мумию!"
        ));
        // Third crypt page. It shows the same two blocks, ANCIENT_CRYPT_ALTAR and RESIN_BRAZIER,
        // as the first page of awakening_ritual.
        tCrypt.addPage(new BookPage(
                "Алтарь Склепа", "Пробуждение Стража Топей",
                "В глубине подземных склепов скрывается запечатанный ритуальный алтарь предков:\n\n"
                + "• Ритуал пробуждения:\nВставьте Забальзамированное Янтарное Сердце в алтарь "
                + "и зажгите 4 смоляные жаровни Смоляным Кресалом!\n\n"
                + "• Предостережение:\nСтраж Склепа — древний колосс (300 HP), крушащий любые "
                + "баррикады и стены. Подготовьте алмазную броню, янтарный амулет и медовуху.",
                stack(ModBlocks.ANCIENT_CRYPT_ALTAR.get()),
                stack(ModBlocks.RESIN_BRAZIER.get()),
                "Ритуал Погребения",
                "• Янтарное сердце:\nРедчайший артефакт, извлекаемый из торфяных мумий.\n\n"
                + "• Смоляное кресало:\nЕдинственное огниво для смоляных жаровен.\n\n"
                + "• Награда за победу:\nКрушитель Колосса и пластинка Claustrophobic."
        ));
        // Third ANCIENT topic, registered with three plain pages.
        register(tCrypt);

        // ════════════════════════════════════════════════════════════════
        // 4. РИТУАЛ ПРОБУЖДЕНИЯ СТРАЖА
        // ════════════════════════════════════════════════════════════════
        ChronicleTopic tAwakening = new ChronicleTopic(
                "awakening_ritual", ChronicleCategory.ANCIENT,
                "Ритуал Пробуждения", "Пробуждение исполина",
                "Призыв Хранителя Склепа и крушитель колосса",
                stack(ModItems.TAR_COLOSSUS_HAMMER.get())
        );
        // First awakening page. Its stack pair repeats the crypt altar page's pair, but each stack
        // call builds new stacks.
        tAwakening.addPage(new BookPage(
                "Ритуал Пробуждения", "Таинство Запечатанного Алтаря",
                "В самых глубоких и величественных склепах сокрыт древний алтарь колосса:\n\n"
                + "• Забальзамированное сердце:\nВставьте янтарное сердце мумии в центральное гнездо алтаря.\n\n"
                + "• Смоляные жаровни:\nОкружите алтарь и воззожгите 4 смоляные жаровни с помощью "
                + "Смоляного искрового кресала.\n\n"
                + "• Пробуждение:\nЗемля содрогнется, и Хранитель Склепа восстанет из векового сна!",
                stack(ModBlocks.ANCIENT_CRYPT_ALTAR.get()),
                stack(ModBlocks.RESIN_BRAZIER.get()),
                "Священный Ритуал",
                "• Обычный огонь гаснет в чаше жаровен!\n"
                + "• Требуется Смоляное искровое кресало.\n"
                + "• Готовьтесь к суровой схватке в тесном зале."
        ));
        // Second awakening page. TAR_COLOSSUS_HAMMER is both the topic icon and this page's first
        // stack.
        tAwakening.addPage(new BookPage(
                "Крушитель Колосса", "Молот древнего великана",
                "Легендарный двуручный боевой молот, выкованный из цельного блока темного сланца и "
                + "кристаллов янтаря:\n\n"
                + "• Сокрушительная мощь:\nНаносит огромный урон и ошеломляет противников при каждом ударе.\n\n"
                + "• Земляной разлом:\nНажмите ПКМ (кулдаун 12 сек), чтобы обрушить молот оземь — "
                + "ударная волна подбросит врагов вокруг и покроет землю липкой смолой!",
                stack(ModItems.TAR_COLOSSUS_HAMMER.get()),
                stack(ModBlocks.AMBER_CLUSTER.get()),
                "Оружие Титана",
                "• Дропается с Хранителя Склепа.\n"
                + "• ПКМ: сокрушительное сотрясение земли.\n"
                + "• Оглушает и заливает смолой поле боя."
        ));
        // Fourth ANCIENT topic.
        register(tAwakening);
        // ════════════════════════════════════════════════════════════════
        // 5. РУНИЧЕСКИЙ КАМЕНЬ — СМОЛЯНЫЕ РУНЫ
        // ════════════════════════════════════════════════════════════════
        ChronicleTopic tRunes = new ChronicleTopic(
                "ancient_runes", ChronicleCategory.ANCIENT,
                "Древние Руны и Знамения", "Письмена и аномалии предков",
                "Рунические монолиты, туман и землянки",
                stack(ModBlocks.RESIN_RUNE_STONE.get())
        );
        // Nine grid entries: four AMBER_SLATE at the corners, four PINE_RESIN on the edges and
        // POLISHED_AMBER in the middle. The "x4" output appears only in the text and matches the
        // four corner stones one 3x3 circle needs. The single stack(...) result stack carries no
        // count.
        tRunes.addPage(BookPage.recipe(
                "Смоляные Руны",
                "Обережная геометрия сланца",
                "Древнейшая руническая магия смолокуров. Позволяет создавать постоянные "
                + "пассивные обережные круги на вашей базе:\n\n"
                + "• Постройка круга 3х3:\nУстановите 4 Смоляных Рунных Камня по углам "
                + "квадрата 3х3. Кликните по центру с подношением:\n\n"
                + "• Охранение (Смола/Дёготь):\nВсе враги в радиусе 8 блоков получают "
                + "постоянную Слабость I.\n\n"
                + "• Хранение (Янтарь/Инклюз):\nБрошенные предметы в радиусе 6 блоков "
                + "никогда не исчезают!\n\n"
                + "• Откровение (Слеза/Призма):\nНевидимые мобы светятся сквозь любые "
                + "стены в радиусе 10 блоков!\n\n"
                + "• Постоянство:\nКруг активен вечно, пока целы 4 угловых рунных камня!",
                "Крафт: Смоляной рунный камень (x4)",
                grid(ModBlocks.AMBER_SLATE.get(), ModItems.PINE_RESIN.get(), ModBlocks.AMBER_SLATE.get(),
                        ModItems.PINE_RESIN.get(), ModItems.POLISHED_AMBER.get(), ModItems.PINE_RESIN.get(),
                        ModBlocks.AMBER_SLATE.get(), ModItems.PINE_RESIN.get(), ModBlocks.AMBER_SLATE.get()),
                stack(ModBlocks.RESIN_RUNE_STONE.get()),
                "• Выход: 4 рунных камня (ровно на один круг 3х3).\n"
                + "• Бесшовная текстура янтарного сланца.\n"
                + "• Безопасность и сохранность вещей на базе.",
                ""
        ));
        // Plain page after the rune recipe. It shows the RESIN_LANTERN block next to the
        // CLAUSTROPHOBIC disc item.
        tRunes.addPage(new BookPage(
                "Торфяной Туман и Трясина", "Золотистая пелена пустошей",
                "Периодически на Янтарный Бор опускается густой, золотисто-охристый торфяной туман:\n\n"
                + "• Сужение взора:\nВидимость плавно падает до считанных шагов, скрывая древние "
                + "дольмены и топи.\n\n"
                + "• Бездонная болотная вода:\nТопи поглощают путника без лодки с дёгтем или зелья Эссенции Топей.\n\n"
                + "• Ярость Мумий:\nВ тумане торфяные мумии чувствуют зов древних сил, становясь быстрее и свирепее!",
                stack(ModBlocks.RESIN_LANTERN.get()),
                stack(ModItems.MUSIC_DISC_CLAUSTROPHOBIC.get()),
                "Загадки Мглы",
                "• Опускается в сумерках и в дождливые дни.\n"
                + "• Мумии получают эффекты Скорости и Силы.\n"
                + "• Пластинка «Claustrophobic» передаёт весь ужас заблудившихся во мгле."
        ));
        // Last rune page. It pairs the BOG_WILLOW_LOG block with vanilla IRON_BARS, the same bars
        // item the peat sieve grid uses.
        tRunes.addPage(new BookPage(
                "Землянка Бугачей", "Подземные логова трясины",
                "Низкие насыпные холмы посреди торфяников, укреплённые брёвнами болотной ивы и "
                + "перекрытые толстым слоем мха:\n\n"
                + "• Засада Бугачей:\nВнутри землянки прячутся хитрые бугачи, охраняющие свои "
                + "болотные трофеи и сундуки.\n\n"
                + "• Пленённый Картограф:\nВ глубине землянки в подвесной клетке часто томится "
                + "похищенный Картограф Бора! Разбейте решётку и освободите следопыта — "
                + "в благодарность он откроет редчайшие карты забытых курганов и святилищ.",
                stack(ModBlocks.BOG_WILLOW_LOG.get()),
                stack(Items.IRON_BARS),
                "Освобождение Пленника",
                "• Землянка скрыта под земляным холмом с дверью ивы.\n"
                + "• Бугачи устраивают засады в тесноте жилища.\n"
                + "• Освобождённый картограф предлагает ценнейшие карты."
        ));
        // Last register call in the class, so ancient_runes is the final entry of both ALL_TOPICS
        // and the ANCIENT list, which ends with five topics.
        register(tRunes);
    }
}
