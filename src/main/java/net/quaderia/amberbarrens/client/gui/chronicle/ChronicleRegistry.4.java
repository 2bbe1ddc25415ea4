package net.quaderia.amberbarrens.client.gui.chronicle;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

/**
 * Builds the guide topics for the crafting category. Each topic is created, then filled with pages
 * one addPage call at a time, then registered. Topic ids here are lowercase with underscores, and
 * no two are the same.
 */
public class ChronicleRegistry {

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
                st(ModItems.PINE_RESIN.get())
        );
        // Grid arguments are written as three rows of three, with null for an empty cell. Sticks
        // sit above and beside the resin, and three resin pine logs run across the bottom: 3
        // sticks, 1 resin, 3 logs, as the note states. The 35-block and 12-block figures appear in
        // both the body and the note, so edit them together.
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
                st(ModBlocks.RESIN_CAMPFIRE.get()),
                "Материалы: 3 палки, сосновая смола, 3 сосновых бревна.\n• Столб дыма на 35 блоков, согревающая аура на 12 блоков.",
                ""
        ));
        // Five peat bricks ring an empty centre, with iron on either side of a resin campfire
        // below. This recipe uses the campfire made on the previous page.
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
                st(ModBlocks.RESIN_KILN.get()),
                "• Главный аппарат для выгонки ценных сосновых масел и дёгтя.\n• Загружайте сосновые брёвна или смолу.\n• Клик бутылочкой забирает готовый сосновый дёготь.",
                ""
        ));
        // Only three cells are filled: flint on top, iron and resin in the middle row. The right
        // of the middle row and the whole bottom row are null.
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
                st(ModItems.RESIN_FIRESTRIKER.get()),
                "Материалы: кремень, железный слиток, сосновая смола.\n• Разжигает смоляные жаровни и фитили гранат.",
                ""
        ));
        // Registered only after the last addPage call. Every topic in this method follows the same
        // order: build, add pages, register.
        register(tResinCraft);

        // ── Янтарный лак ──────────────────────────────────────────────────────
        ChronicleTopic tAmberVarnish = new ChronicleTopic(
                "amber_varnish", ChronicleCategory.CRAFTING,
                "Янтарный Лак",
                "Огнеупорная закалка древесины",
                "Варка лака и пропитка досок от пламени",
                st(ModItems.AMBER_VARNISH.get())
        );
        // A single column: tar bottle above polished amber, with everything else empty.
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
                st(ModItems.AMBER_VARNISH.get()),
                "• 100% Огнеупорность: блоки дерева и лодки больше никогда не сгорят в огне или лаве!\n• Экономия: пустая стеклянная бутылочка возвращается игроку после крафта и применения.\n• Применение: ПКМ по доскам, брёвнам, ступеням, лодкам и заборам.",
                ""
        ));
        register(tAmberVarnish);

        // ── Смоляной Дистиллятор ──────────────────────────────────────────────
        ChronicleTopic tResinDistiller = new ChronicleTopic(
                "resin_distiller", ChronicleCategory.CRAFTING,
                "Смоляной Дистиллятор",
                "Тонкая перегонка смол",
                "Смолоперегонный аппарат и очистка живицы",
                st(ModBlocks.RESIN_DISTILLER.get())
        );
        // The body says every elixir takes exactly three ingredients plus a bottle. The elixir
        // pages below list each potion as three ingredients, so a change to that count means
        // editing both. Grid: four amber stone bricks in the corners, copper above and below the
        // centre, and resin on either side of the tar bottle.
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
                st(ModBlocks.RESIN_DISTILLER.get()),
                "• Требует 3 ингредиента + стеклянную бутылочку.\n• Топка аппарата сжигает торф, лигнит и смолу.\n• 10 уникальных рецептов дистилляции.",
                ""
        ));
        register(tResinDistiller);

        // ── Эликсиры Бора ─────────────────────────────────────────────────────
        ChronicleTopic tElixirs = new ChronicleTopic(
                "elixirs", ChronicleCategory.CRAFTING,
                "Эликсиры Бора",
                "Алхимия северных смолокуров",
                "Солнечная слеза и целебные настойки",
                st(ModItems.SUNLIT_AMBER_TEAR.get())
        );
        // Uses the plain constructor instead of recipe, so there is no grid. It takes two item
        // stacks, then a heading and its text.
        tElixirs.addPage(new BookPage(
                "Солнечная Слеза",
                "Первозданный жидкий янтарь",
                "В редкие солнечные дни на вековых стволах сосен выступают капли первозданной прозрачной смолы — Солнечные слёзы:\n\n" +
                "• Добыча слезы:\nУдарьте янтарным кинжалом по стволу старой сосны в полдень или у активного Резонатора.\n\n" +
                "• Древесный трутовик:\nНа коре сосен растут светящиеся грибы, освещающие подлесок мягким золотым сиянием (уровень света 9).",
                st(ModItems.SUNLIT_AMBER_TEAR.get()),
                st(ModBlocks.RESIN_SHELF_FUNGUS.get()),
                "Дары Вековых Деревьев",
                "• Солнечная янтарная слеза:\nДревнейшая смола наивысшей чистоты. Ключ к созданию призм и хроно-якорей.\n\n" +
                "• Смоляной трутовик:\nПриродный таёжный светильник. Срезайте ножницами и украшайте стены дома."
        ));
        // Each potion line gives its three ingredients in brackets, which matches the
        // three-ingredient rule on the distiller page. Only the first two potions get an item
        // stack on the page; the other two appear in text only.
        tElixirs.addPage(new BookPage(
                "Эликсиры Бора: Часть I",
                "Уникальные боевые настойки",
                "Каждое зелье смолокура обладает собственным неповторимым эффектом:\n\n" +
                "• Экстракт Провидца (Инклюз насекомого + Янтарь + Смола):\n25% шанс полностью предвидеть и отразить любой удар со звоном кристалла!\n\n" +
                "• Болотная Кровь (Желчь + Кость скелета + Бутыль дёгтя):\nШипастый вампиризм: возвращает 35% урона атакующему и лечит вас.\n\n" +
                "• Янтарная Мантия (Инклюз листа + Осколок + Янтарь):\nПри получении урона взрывается кристаллической ударной волной, замедляя врагов вокруг!\n\n" +
                "• Прах Предков (Кора + Кость + Смола):\nПокров предков: наносит +75% урона при следующей внезапной атаке!",
                st(ModItems.POTION_SEER_EXTRACT.get()),
                st(ModItems.POTION_BOG_BLOOD.get()),
                "Реликвии Алхимии",
                "• Экстракт Провидца: идеален против боссов и орд.\n• Болотная Кровь: возмездие ближнего боя.\n• Янтарная Мантия: расталкивает окруживших врагов."
        ));
        // Five potions are described, but only two stacks are shown, and the closing summary
        // covers three of them.
        tElixirs.addPage(new BookPage(
                "Эликсиры Бора: Часть II",
                "Стихийные и защитные эликсиры",
                "Магические настойки древних смолокуров для покорения суровой природы:\n\n" +
                "• Смоляная Живучесть (Морошка + Янтарь + Смола):\nСмоляной Тотем: при получении смертельного удара спасает от гибели и исцеляет!\n\n" +
                "• Пылающая Смола (Бутыль дёгтя + Лигнит + Смола):\nАбсолютный иммунитет к огню и лаве — пламя тухнет мгновенно.\n\n" +
                "• Эссенция Топей (Кочка + Желчь + Камыш):\nПозволяет бежать по поверхности болотной воды и топей без погружения + дыхание под водой.\n\n" +
                "• Каменный Туман (Осколок + Торф + Смола):\nОкутывает пеленой, отклоняющей стрелы скелетов!\n\n" +
                "• Кедровая Настойка (Саженец + Морошка + Смола):\n+50% к скорости ломки блоков и рубки деревьев.",
                st(ModItems.POTION_RESIN_VITALITY.get()),
                st(ModItems.POTION_BOGMIRE_ESSENCE.get()),
                "Тайны Дистилляции",
                "• Смоляная Живучесть: заменяет тотем бессмертия.\n• Эссенция Топей: покоряйте трясины пешком.\n• Кедровая Настойка: быстрая заготовка древесины."
        ));
        register(tElixirs);

        // ── Смоляное Оружие ───────────────────────────────────────────────────
        ChronicleTopic tResinWeapons = new ChronicleTopic(
                "resin_weapons", ChronicleCategory.CRAFTING,
                "Смоляное Оружие",
                "Огневая и клейкая мощь",
                "Бомбы, склянки, капканы и таёжный смоломёт",
                st(ModItems.TAR_GRENADE.get())
        );
        // The grenade is built from the tar flask made on the next page, with string directly
        // above it. The 3-second fuse is stated in both the body and the note.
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
                st(ModItems.TAR_GRENADE.get()),
                "• Материалы: нить + смоляная склянка (Tar Flask).\n• 1 клик поджигает, 2 клик бросает во врагов.\n• Опасность: детонация в руке через 3 секунды!",
                ""
        ));
        // The note calls this recipe shapeless, but the grid gives one arrangement: bottle, resin
        // and gunpowder across the top row, with the other six cells empty.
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
                st(ModItems.TAR_FLASK.get()),
                "• Бесформенный крафт: бутылочка, сосновая живица, порох.\n• Образует лужицы липкой смолы под врагами.\n• Служит основой для крафта смоляной гранаты.",
                ""
        ));
        // The grid counts match the note: 3 copper (two on top, one at middle right), 1 iron at
        // top right, 2 planks down the left, the tar bottle in the centre, resin at bottom middle,
        // and one empty corner. The 0.5 s, 70%, 8-damage and 3x3 figures are string literals, not
        // read from any value, so they must be kept in line by hand.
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
                st(ModItems.TAR_SIPHON.get()),
                "• Материалы: 3 меди, 1 железо, 2 доски сосны, бутыль дёгтя, смола.\n• Дёготь: замедление + термический взрыв!\n• Смола: лужицы-ловушки на дистанции.\n• Лак: массовая огнеупорная лакировка 3х3.",
                ""
        ));
        // Three sticks run down the centre column, with resin on either side of the middle stick;
        // this is the cross the note describes. The 5-second hold appears in both the body and the
        // note.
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
                st(ModBlocks.RESIN_SNARE_MAT.get()),
                "• Материалы: 3 палки, 2 сосновые смолы крестом.\n• Паралич цели: удерживает врага на 5 секунд.\n• Сапоги янтаря защищают владельца от капкана.",
                ""
        ));
        register(tResinWeapons);

        // ── Стол Ювелира ──────────────────────────────────────────────────────
        ChronicleTopic tJewelerBench = new ChronicleTopic(
                "jeweler_bench", ChronicleCategory.CRAFTING,
                "Стол Ювелира",
                "Тонкая огранка янтаря",
                "Обработка самоцветов и стенд для инклюзов",
                st(ModBlocks.JEWELER_BENCH.get())
        );
        // Row by row: chunk, plank, chunk; three planks; log, empty, log. That gives 2 chunks, 4
        // planks and 2 logs, as the note says.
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
                st(ModBlocks.JEWELER_BENCH.get()),
                "Материалы: 2 куска янтаря, 4 доски сосны, 2 сосновых бревна.\n• Станок для полировки сырого янтаря и извлечения древних инклюзов.",
                ""
        ));
        // Also has no grid. The chisel and the raw fossil amber are the two stacks, matching the
        // body's "click raw amber with the chisel" step.
        tJewelerBench.addPage(new BookPage(
                "Очистка Янтаря",
                "Раскалывание породы зубилом",
                "Опытные рудокопы не разбивают сырой янтарь киркой, а бережно раскалывают его геологическим зубилом:\n\n" +
                "• Механика очистки:\nВозьмите зубило в руку и кликайте по сырому янтарю для снятия внешней корки.\n\n" +
                "• Ценнейшие находки:\nВнутри застыли доисторические реликвии: древний лист, древний паук, насекомые и перья предков.",
                st(ModItems.GEOLOGISTS_CHISEL.get()),
                st(ModItems.RAW_FOSSIL_AMBER.get()),
                "Сокровища в Скуле",
                "• Древний лист: целебный папоротник.\n• Древний паук: доисторический хищник.\n• Насекомые и перья: реликвии прошлых эпох.\n• Высокая ценность у ювелиров."
        ));
        // The 24-block radius appears in both the body and the note. Bullets in this body are
        // separated by a single "\n", not the "\n\n" used on the other pages. Grid: polished amber
        // over gold, with three amber stone bricks across the bottom.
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
                st(ModBlocks.INCLUSION_STAND.get()),
                "Материалы: полированный янтарь, золотой слиток, 3 янтарных кирпича.\n• Витрина инклюзов: дарует пассивные баффы в радиусе 24 блоков.",
                ""
        ));
        register(tJewelerBench);
    }
}
