/*
 * Builds a fixed, read-only catalogue of six quest chapters, each holding an ordered list of
 * tasks, and serves lookups over it. The catalogue is created lazily: every public accessor first
 * calls ensureInitialized, which fills the shared static CHAPTERS list once under the class lock.
 * Callers then read chapters as an unmodifiable list, by 1-based position, or find a single task
 * by its string id across all chapters. The chapter and task texts and icons are set here, and
 * icons are taken from ModBlocks and ModItems when the catalogue is first built.
 */
package net.quaderia.amberbarrens.quest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.world.level.ItemLike;

public class QuestRegistry {

    /**
     * The list order is the only thing linking a chapter to its number. getChapterByIndex reads
     * position index-1 and never looks at the number passed to the QuestChapter constructor, so
     * chapters must be added in order 1 to 6. The list is written only inside ensureInitialized.
     */
    private static final List<QuestChapter> CHAPTERS = new ArrayList<>();

    /**
     * Both reads and writes of this flag happen inside the synchronized ensureInitialized. That is
     * why every accessor calls that method before touching CHAPTERS, rather than checking the flag
     * itself.
     */
    private static boolean initialized = false;

    /**
     * The class lock makes concurrent first calls build the list only once, while later calls just
     * take the lock and return. The first call resolves every icon through the .get() calls on
     * ModBlocks and ModItems, so it has to happen when those calls can return their objects.
     */
    public static synchronized void ensureInitialized() {
        if (initialized) return;
        // The flag is set before any chapter is built. A nested call from the same thread
        // therefore returns at once instead of adding chapters twice. If a constructor or a .get()
        // throws partway through, the flag stays true and later calls will not rebuild, leaving
        // CHAPTERS with only the chapters added before the failure.
        initialized = true;

        // --- Глава 1: Знакомство с Бором ---
        QuestChapter ch1 = new QuestChapter(1, "ch1_barrens",
                "Глава 1: Знакомство с Бором",
                "Первые шаги исследователя",
                "Вы ступили под сень вековых смолистых сосен. Воздух здесь напоён терпким ароматом хвои и древней живицы. Чтобы выжить в этих диких краях и раскрыть их секреты, соберите первые дары тайги и запишите свои наблюдения в хронику.",
                ModBlocks.RESIN_PINE_SAPLING.get());
        // Task ids carry their chapter's key prefix but must also be unique across all chapters.
        // getTaskById returns the first match in chapter order, so a repeated id in a later
        // chapter would never be found.
        ch1.addTask(new QuestTask("ch1_visit_barrens", "Путь в Янтарный Бор", "Отыщите таёжный биом Смолистого Бора или добудьте саженец смолистой сосны.", "Начало вашего экспедиционного журнала", ModBlocks.RESIN_PINE_SAPLING.get()));
        ch1.addTask(new QuestTask("ch1_gather_resin", "Золотая Живица", "Срубите смолистую сосну или снимите кору ножом, чтобы добыть Сосновую Живицу.", "Главный природный компонент мода", ModItems.PINE_RESIN.get()));
        ch1.addTask(new QuestTask("ch1_gather_cloudberries", "Дары Подлеска", "Найдите в мшистом подлеске и соберите спелые ягоды дикой болотной морошки.", "Основа для сытной еды и целебных мазей", ModItems.CLOUDBERRIES.get()));
        ch1.addTask(new QuestTask("ch1_craft_chronicle", "Хроники Янтарного Края", "Объедините обычную книгу с кусочком сырого янтаря на верстаке, создав фолиант Хроник.", "Открывает подробный иллюстрированный путеводитель", ModItems.AMBER_CHRONICLE.get()));
        // Each chapter's tasks are added before the chapter goes into CHAPTERS. Task order within
        // the chapter is the order of the addTask calls, and getTaskById scans in that same order.
        CHAPTERS.add(ch1);

        // --- Глава 2: Смолокурение и Ремесло ---
        QuestChapter ch2 = new QuestChapter(2, "ch2_crafting",
                "Глава 2: Смолокурение и Ремесло",
                "Огонь, дёготь и янтарная огранка",
                "Дикая сосновая смола — не просто древесный сок, а источник древнего ремесла. Научитесь строить смолокуренные печи, выгонять густой сосновый дёготь и обрабатывать драгоценные самородки янтаря.",
                ModBlocks.RESIN_KILN.get());
        ch2.addTask(new QuestTask("ch2_resin_campfire", "Обережный Огонь", "Скрафтите и разожгите Смоляной Костёр (Resin Campfire), отпугивающий лесной мрак.", "Медленно тлеет и защищает лагерь", ModBlocks.RESIN_CAMPFIRE.get()));
        ch2.addTask(new QuestTask("ch2_craft_kiln", "Сооружение Смолокурни", "Постройте Смолокурню (Resin Kiln) из кирпичей (глиняных или торфяных), железа и смоляного костра.", "Позволяет выгонять чистый сосновый дёготь", ModBlocks.RESIN_KILN.get()));
        ch2.addTask(new QuestTask("ch2_distill_tar", "Чёрное Золото", "Загрузите брёвна и живицу в смолокурню и получите первую бутыль Соснового Дёгтя.", "Сырьё для сифонов, лака и горючих гранат", ModItems.PINE_TAR_BOTTLE.get()));
        ch2.addTask(new QuestTask("ch2_jeweler_bench", "Стол Ювелира", "Создайте Стол Ювелира из досок, брёвен и янтаря. Отполируйте первый янтарный самородок.", "Открывает извлечение инклюзов и огранку кристаллов", ModBlocks.JEWELER_BENCH.get()));
        CHAPTERS.add(ch2);

        // --- Глава 3: Экспедиция в Топи ---
        QuestChapter ch3 = new QuestChapter(3, "ch3_peat_bogs",
                "Глава 3: Экспедиция в Топи",
                "Трясины, алхимия и эликсиры",
                "В низинах бора раскинулись коварные торфяные болота. Здесь под чёрной водой скрыты редкие минералы, опасные бугачи и древние охотники. Приготовьтесь к погружению в топи и сварите первое болотное зелье в дистилляторе.",
                ModItems.POTION_BOG_BLOOD.get());
        ch3.addTask(new QuestTask("ch3_gather_peat", "Дыхание Трясины", "Отыщите биом Торфяных Болот и накопайте блоки сырого торфа (Peat).", "Отличное топливо и сырьё для кирпичей", ModBlocks.PEAT.get()));
        ch3.addTask(new QuestTask("ch3_peat_sieve", "Золотоносное Сито", "Скрафтите Торфяное Сито из досок и железных прутьев, затем промойте торф водой.", "Позволяет находить гагат, кости и самородки", ModItems.PEAT_SIEVE.get()));
        ch3.addTask(new QuestTask("ch3_bog_trophies", "Охота на Нечисть", "Сразитесь с Болотным Бугачом или Скелетом и добудьте Болотную Желчь или Кость.", "Ключевые реагенты для дистилляции", ModItems.PEAT_BILE.get()));
        ch3.addTask(new QuestTask("ch3_resin_distiller", "Алхимический Куб", "Постройте Смолоперегонный Куб (Resin Distiller) из янтарных кирпичей, меди, смолы и дёгтя.", "Варка уникальных настоек, бальзамов и эликсиров", ModBlocks.RESIN_DISTILLER.get()));
        ch3.addTask(new QuestTask("ch3_bog_blood", "Болотная Кровь", "Сварите в перегонном кубе зелье «Болотная Кровь» (или другое зелье смолокура) из желчи, кости и дёгтя.", "Дарует шипастый вампиризм: возвращает урон врагу и лечит вас", ModItems.POTION_BOG_BLOOD.get()));
        CHAPTERS.add(ch3);

        // --- Глава 4: Тайны Катакомб и Босс ---
        QuestChapter ch4 = new QuestChapter(4, "ch4_catacombs",
                "Глава 4: Тайны Катакомб и Босс",
                "Курганы предков и Хранитель Склепа",
                "Под древними холмами покоятся грандиозные катакомбы древних зодчих. Лабиринты полны ловушек, спавнеров жуков и скелетов. В самом сердце святилища спит исполинский Хранитель Склепа.",
                ModItems.TAR_COLOSSUS_HAMMER.get());
        ch4.addTask(new QuestTask("ch4_wayfinder_compass", "Взгляд Сквозь Толщу", "Скрафтите Компас Следопыта (Amber Wayfinder Compass), указывающий путь к курганам.", "Приведёт вас ко входу в подземные катакомбы", ModItems.AMBER_WAYFINDER_COMPASS.get()));
        ch4.addTask(new QuestTask("ch4_find_crypt", "Врата Кургана", "Отыщите древний курган, разбейте каменную плиту и спуститесь в подземный склеп.", "Многоярусные катакомбы с сокровищницами", ModBlocks.AMBER_STONE_BRICKS.get()));
        ch4.addTask(new QuestTask("ch4_defeat_boss", "Падение Хранителя", "Зажгите 4 первозданные смоляные жаровни у алтаря и одолейте босса — Хранителя Склепа!", "Дарует легендарный Молот Колосса и Руническую печать", ModItems.TAR_COLOSSUS_HAMMER.get()));
        CHAPTERS.add(ch4);

        // --- Глава 5: Портал в Янтарный Край ---
        QuestChapter ch5 = new QuestChapter(5, "ch5_gateway",
                "Глава 5: Портал в Янтарный Край",
                "Четыре реликвии и Око Смолы",
                "Древний алтарь Первозданных Врат спит тысячелетиями. Чтобы пробудить разлом сквозь смоляное измерение, необходимо собрать 4 сакральные реликвии из глубин курганов и сковать Око Смолы.",
                ModItems.PRIMORDIAL_RESIN_EYE.get());
        ch5.addTask(new QuestTask("ch5_collect_relics", "Четыре Реликвии", "Соберите священные реликвии: Сердце мумии, Ядро голема, Линзу видящего и Печать рун.", "Добываются с боссов и элитных стражей курганов", ModItems.MUMMIFIED_AMBER_HEART.get()));
        ch5.addTask(new QuestTask("ch5_craft_eye", "Око Первозданной Смолы", "Объедините все 4 реликвии без формы на верстаке и создайте священное Око Смолы.", "Ключ для пробуждения Первозданных Врат", ModItems.PRIMORDIAL_RESIN_EYE.get()));
        ch5.addTask(new QuestTask("ch5_activate_portal", "Пробуждение Разлома", "Найдите Первозданные Врата на холме и нажмите ПКМ Оком Смолы по центральному алтарю.", "Открывает мерцающий золотистый портал в Янтарный Край!", ModBlocks.PRIMORDIAL_GATEWAY_ALTAR.get()));
        CHAPTERS.add(ch5);

        // --- Глава 6: Покорение Янтарного Края ---
        QuestChapter ch6 = new QuestChapter(6, "ch6_amber_void",
                "Глава 6: Покорение Янтарного Края",
                "Окаменелости, геоды и победа над временем",
                "Вы шагнули сквозь золотой разлом в бескрайний Янтарный Край. Здесь время застыло в золотистом воздухе. Следите за шкалой окостенения, разбивайте древние окаменелости и скуйте венец своего триумфа.",
                ModItems.AMBER_CHRONO_ANCHOR.get());
        ch6.addTask(new QuestTask("ch6_enter_void", "По Ту Сторону Смолы", "Шагните в золотистый портал и ступите на землю Янтарного Края.", "Открывает доступ к ресурсам первобытной эпохи", ModBlocks.PRIMORDIAL_PORTAL.get()));
        ch6.addTask(new QuestTask("ch6_shatter_fossil", "Застывшая Жизнь", "Отыщите древнюю янтарную окаменелость с заточённым существом и разбейте её киркой.", "Добыча полированного янтаря и мяса в янтаре", ModBlocks.AMBER_FOSSIL_BLOCK.get()));
        ch6.addTask(new QuestTask("ch6_resin_balsam", "Целебный Бальзам", "Добудьте панцирь янтарного жука в измерении и сварите Смоляной Бальзам (Resin Balsam) — ваше главное спасение от окаменения.", "Моментально снимает 35% шкалы окостенения", ModItems.RESIN_BALSAM.get()));
        ch6.addTask(new QuestTask("ch6_craft_anchor", "Янтарный Хроно-Якорь", "Скрафтите Хроно-Якорь (Chrono Anchor) из осколков, янтаря, незерита и резонатора.", "Защищает снаряжение и спасает от гибели при окостенении", ModItems.AMBER_CHRONO_ANCHOR.get()));
        ch6.addTask(new QuestTask("ch6_amber_master", "Владыка Янтаря", "Найдите подземную янтарную геоду, соберите кристаллы и скуйте полный комплект янтарной брони.", "Вершина мастерства первобытного исследователя!", ModItems.AMBER_CHESTPLATE.get()));
        CHAPTERS.add(ch6);
    }

    /**
     * The wrapper blocks adding, removing or replacing chapters, and attempts throw
     * UnsupportedOperationException. The QuestChapter objects it hands out are the same instances
     * held in CHAPTERS, not copies.
     */
    public static List<QuestChapter> getChapters() {
        ensureInitialized();
        return Collections.unmodifiableList(CHAPTERS);
    }

    /**
     * Chapter numbers are 1-based. For example, index 1 reads CHAPTERS.get(0), which is the
     * chapter built as ch1, and index 6 reads position 5, which is ch6.
     */
    public static QuestChapter getChapterByIndex(int index) {
        ensureInitialized();
        // The bounds check turns out-of-range numbers into null instead of an
        // IndexOutOfBoundsException. With six chapters, 0, negative values and 7 or more all
        // return null.
        if (index >= 1 && index <= CHAPTERS.size()) {
            return CHAPTERS.get(index - 1);
        }
        return null;
    }

    /**
     * The lookup is a linear scan through chapters in list order and tasks in addition order, with
     * no index map. For example, "ch3_peat_sieve" is reached after the four tasks of chapter 1,
     * the four of chapter 2, and the first task of chapter 3.
     */
    public static QuestTask getTaskById(String taskId) {
        ensureInitialized();
        for (QuestChapter ch : CHAPTERS) {
            for (QuestTask task : ch.getTasks()) {
                // The id of each stored task is the receiver of equals. The argument can therefore
                // be any string, and a value matching none of the ids falls through to the final
                // return.
                if (task.getId().equals(taskId)) {
                    return task;
                }
            }
        }
        // Callers get null both for an unknown id and for a mistyped one, so they must check the
        // result before use.
        return null;
    }
}
