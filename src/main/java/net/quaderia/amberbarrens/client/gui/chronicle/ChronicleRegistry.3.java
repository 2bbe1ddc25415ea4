package net.quaderia.amberbarrens.client.gui.chronicle;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModSounds;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Items;

/**
 * Holds the Chronicle's hard-coded topic content. Building a topic reads entries from ModItems,
 * ModBlocks, ModEntities and ModSounds through .get(). So this building has to happen only once
 * those entries can be handed out.
 */
public class ChronicleRegistry {

    /** Builds the bestiary topics, each with a single bestiary page, and registers them. */
    private static void initBestiaryTopics() {

        // ---- 1. Белка-Летяга ----
        ChronicleTopic t_flying_squirrel = new ChronicleTopic("flying_squirrel",
                ChronicleCategory.BESTIARY,
                "Белка-Летяга",
                "Маленький акробат крон",
                "Юркий лесной грызун, парящий среди сосен",
                st(ModItems.FLYING_SQUIRREL_SPAWN_EGG.get()));
        // Each bestiary page states the same facts three times: in the reference text, in the
        // short labels (health, behaviour, habitat) and in the four-line summary. A stat change
        // must be made in all three places. Here, for example, "12 HP" appears in the text, the
        // label and the summary.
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
        // Every block in this method calls addPage before register, so no topic is registered
        // without its page. Keep that order when adding a topic.
        register(t_flying_squirrel);

        // ---- 2. Янтарная Сипуха ----
        ChronicleTopic t_amber_owl = new ChronicleTopic("amber_owl",
                ChronicleCategory.BESTIARY,
                "Янтарная Сипуха",
                "Ночной страж чащи",
                "Ночной пернатый охотник с золотистым оперением",
                st(ModItems.AMBER_OWL_SPAWN_EGG.get()));
        // Hearts in the reference text are HP divided by two: 14 HP gives 7 hearts here, and 12 HP
        // gives 6 for the squirrel.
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
        register(t_amber_owl);

        // ---- 3. Янтарный Жук ----
        ChronicleTopic t_amber_beetle = new ChronicleTopic("amber_beetle",
                ChronicleCategory.BESTIARY,
                "Янтарный Жук",
                "Кладоискатель смолы",
                "Мелкий агрессивный жук из древних склепов",
                st(ModItems.AMBER_BEETLE_SPAWN_EGG.get()));
        // This page says the beetle is summoned by the Crypt Keeper, and phase 3 on the Crypt
        // Keeper page describes the same summoning. Edit the two texts together.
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
        register(t_amber_beetle);

        // ---- 4. Смоляной Барсук ----
        ChronicleTopic t_resin_badger = new ChronicleTopic("resin_badger",
                ChronicleCategory.BESTIARY,
                "Смоляной Барсук",
                "Трудолюбивый собиратель",
                "Собиратель шишек, орехов и сырого янтаря",
                st(ModItems.RESIN_BADGER_SPAWN_EGG.get()));
        // drops() takes two to four items across this method. This call uses four.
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
        register(t_resin_badger);

        // ---- 5. Болотный Бугач ----
        ChronicleTopic t_swamp_bugach = new ChronicleTopic("swamp_bugach",
                ChronicleCategory.BESTIARY,
                "Болотный Бугач",
                "Коварный обитатель трясин",
                "Опасный ночной гуманоид торфяников",
                st(ModItems.BOG_BOGGART_SPAWN_EGG.get()));
        // The topic id "swamp_bugach" does not match the entity and spawn egg names (BOG_BOGGART).
        // Searching by one name will not find the other.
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
        register(t_swamp_bugach);

        // ---- 6. Картограф Бора ----
        ChronicleTopic t_cartographer = new ChronicleTopic("cartographer",
                ChronicleCategory.BESTIARY,
                "Картограф Бора",
                "Хранитель древних троп",
                "Странствующий исследователь и торговец картами",
                st(ModItems.BOG_CARTOGRAPHER_SPAWN_EGG.get()));
        // The id "cartographer" differs from BOG_CARTOGRAPHER. The drops list mixes items with a
        // block (RESIN_RUNE_STONE), so drops() is given blocks as well as items.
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
        register(t_cartographer);

        // ---- 7. Болотный Скелет ----
        ChronicleTopic t_bog_skeleton = new ChronicleTopic("bog_skeleton",
                ChronicleCategory.BESTIARY,
                "Болотный Скелет",
                "Останки древних охотников",
                "Меткий торфяной лучник кислой трясины",
                st(ModItems.BOG_SKELETON_SPAWN_EGG.get()));
        // The text names this bone as a Spirit Spear ingredient, and the elk page says the same of
        // the antlers. Keep the recipe wording consistent between the two.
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
        register(t_bog_skeleton);

        // ---- 8. Курганный Страж ----
        ChronicleTopic t_barrow_guardian = new ChronicleTopic("barrow_guardian",
                ChronicleCategory.BESTIARY,
                "Курганный Страж",
                "Каменный часовой гробниц",
                "Древний скелет с коротким луком и факелом",
                st(ModItems.BARROW_WATCHER_SPAWN_EGG.get()));
        // The id "barrow_guardian" differs from the BARROW_WATCHER entity and spawn egg. The four
        // items in drops() match the four listed in the prose drop line.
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
        register(t_barrow_guardian);

        // ---- 9. Смолокур-Торговец ----
        ChronicleTopic t_resin_trader = new ChronicleTopic("resin_trader",
                ChronicleCategory.BESTIARY,
                "Смолокур-Торговец",
                "Лесной негоциант",
                "Оседлый таёжный промысловик из лесных хижин",
                st(ModItems.AMBER_TRADER_SPAWN_EGG.get()));
        // The id "resin_trader" differs from the AMBER_TRADER entity and spawn egg.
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
        register(t_resin_trader);

        // ---- 10. Янтарный Ящер ----
        ChronicleTopic t_amber_lizard = new ChronicleTopic("amber_lizard",
                ChronicleCategory.BESTIARY,
                "Янтарный Ящер",
                "Быстрый чешуйчатый житель",
                "Приручаемый золотистый спутник болот",
                st(ModItems.AMBER_DRAKE_SPAWN_EGG.get()));
        // The id "amber_lizard" differs from the AMBER_DRAKE entity and spawn egg.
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
        register(t_amber_lizard);

        // ---- 11. Торфяная Мумия ----
        ChronicleTopic t_peat_mummy = new ChronicleTopic("peat_mummy",
                ChronicleCategory.BESTIARY,
                "Торфяная Мумия",
                "Законсервированный мертвец",
                "Забальзамированный древний воин курганов",
                st(ModItems.PEAT_MUMMY_SPAWN_EGG.get()));
        // MUMMIFIED_AMBER_HEART is dropped here and listed again in the Crypt Keeper's drops. The
        // Crypt Keeper text also names an amber heart as the item that wakes it, so these pages
        // refer to each other.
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
        register(t_peat_mummy);

        // ---- 12. Смоляной Скиталец ----
        ChronicleTopic t_resin_stalker = new ChronicleTopic("resin_stalker",
                ChronicleCategory.BESTIARY,
                "Смоляной Скиталец",
                "Липкий ночной охотник",
                "Панцирный хищник, отражающий стрелы",
                st(ModItems.RESIN_STALKER_SPAWN_EGG.get()));
        // The stalker's text warns against bows. Its summary repeats that warning, so both must
        // change if the arrow-reflecting behaviour changes.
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
        register(t_resin_stalker);

        // ---- 13. Торфяной Лось ----
        ChronicleTopic t_peat_moose = new ChronicleTopic("peat_moose",
                ChronicleCategory.BESTIARY,
                "Торфяной Лось",
                "Владыка болотных топей",
                "Благородный исполин северных пустошей",
                st(ModItems.PEAT_ELK_SPAWN_EGG.get()));
        // The id "peat_moose" differs from the PEAT_ELK entity and spawn egg. Hearts are HP / 2,
        // so 45 HP is shown as 22.5 hearts; an odd HP value always gives a half heart.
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
        register(t_peat_moose);

        // ---- 14. Медведь-Шатун ----
        ChronicleTopic t_shatun_bear = new ChronicleTopic("shatun_bear",
                ChronicleCategory.BESTIARY,
                "Медведь-Шатун",
                "Свирепый лесной исполин",
                "Яростный таёжный хищник смоляных топей",
                st(ModItems.AMBER_MIRE_BEAR_SPAWN_EGG.get()));
        // The id "shatun_bear" differs from the AMBER_MIRE_BEAR entity and spawn egg. This page
        // gives its armour in the text and in the health label ("Броня 8"); a change needs both
        // updated.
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
        register(t_shatun_bear);

        // ---- 15. Хранитель Склепа (Босс) ----
        ChronicleTopic t_crypt_keeper = new ChronicleTopic("crypt_keeper",
                ChronicleCategory.BESTIARY,
                "Хранитель Склепа",
                "Грозный древний колосс",
                "Главный босс подземных катакомб",
                st(ModItems.TAR_COLOSSUS_HAMMER.get()));
        // This topic is built on the BOG_REVENANT entity under the id "crypt_keeper". Its icon is
        // the TAR_COLOSSUS_HAMMER item rather than a spawn egg, unlike the topics before it. The
        // hammer also heads its drops list.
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
        register(t_crypt_keeper);

        // ---- 16. Янтарный Голем ----
        ChronicleTopic t_amber_golem = new ChronicleTopic("amber_golem",
                ChronicleCategory.BESTIARY,
                "Янтарный Голем",
                "Монолитный страж святилища",
                "Кристаллический колосс Первозданного Алтаря",
                st(ModBlocks.AMBER_CRYSTAL_BLOCK.get()));
        // The golem's icon is a block (AMBER_CRYSTAL_BLOCK), and the same block closes its drops
        // list. Icons and drops are therefore not limited to items.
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
        // The header comments number the topics 1 to 16 in the order they are registered. Renumber
        // them when inserting a topic in the middle. Every topic id used in this method is
        // distinct; keep new ids distinct as well.
        register(t_amber_golem);
    }
}
