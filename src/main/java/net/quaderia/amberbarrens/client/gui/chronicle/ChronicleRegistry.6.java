package net.quaderia.amberbarrens.client.gui.chronicle;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

/**
 * Builds the chronicle topics in code. This method fills the ANCIENT category with five topics:
 * gateway, resin eye, crypt, awakening and runes.
 */
public class ChronicleRegistry {

    // ---- Построители страниц ----

    private static void initAncientTopics() {

        // ════════════════════════════════════════════════════════════════
        // 1. ПЕРВОЗДАННЫЙ АЛТАРЬ — ВРАТА ЗАБЫТОЙ ЭПОХИ
        // ════════════════════════════════════════════════════════════════
        ChronicleTopic tGateway = new ChronicleTopic(
                "primordial_gateway", ChronicleCategory.ANCIENT,
                "Первозданный Алтарь", "Врата Забытой Эпохи",
                "Врата Древних в 1 блок и вечное пламя",
                st(ModBlocks.PRIMORDIAL_GATEWAY_ALTAR.get())
        );
        // Plain pages take their arguments in this order: title, subtitle, body, two st(...)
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
                st(ModBlocks.PRIMORDIAL_GATEWAY_ALTAR.get()),
                st(ModBlocks.PRIMORDIAL_GATEWAY_FRAME.get()),
                "Архитектура Врат",
                "• Монолитная арка: строго 1 блок толщиной.\n\n"
                + "• Первозданный алтарь: центральный блок пробуждения портала.\n\n"
                + "• Древний сланец: нерушимый камень предков."
        ));
        // This page uses PRIMORDIAL_RESIN_EYE, which is also the subject of the next topic.
        // Renaming or removing that item affects both topics.
        tGateway.addPage(new BookPage(
                "Активация Портала", "Пробуждение Разлома",
                "Чтобы открыть путь в Янтарный Край, требуется высвободить запечатанную "
                + "энергию алтаря.\n\n"
                + "• Око Смолы:\nВозьмите Око Первозданной Смолы и нажмите ПКМ по Первозданному Алтарю.\n\n"
                + "• Всплеск энергии:\nРаздастся глухой гул древних гор, алтарь вспыхнет "
                + "ослепительным янтарным сиянием, и внутри арки соткится мерцающий янтарный портал!\n\n"
                + "• Шаг в неизведанное:\nВойдите в янтарное сияние, чтобы перенестись в реликтовое измерение.",
                st(ModItems.PRIMORDIAL_RESIN_EYE.get()),
                st(ModBlocks.PRIMORDIAL_GATEWAY_ALTAR.get()),
                "Предупреждение",
                "• Подготовьтесь к суровому климату.\n\n"
                + "• Возьмите компас следопыта, оружие и запас бальзама от окостенения.\n\n"
                + "• Назад можно вернуться через обратные врата."
        ));
        // Each topic is passed to register(...) only after all of its addPage calls have run.
        register(tGateway);

        // ════════════════════════════════════════════════════════════════
        // 2. ОКО ПЕРВОЗДАННОЙ СМОЛЫ — РЕЦЕПТ И ЗОЛОТОЙ ПОРТАЛ
        // ════════════════════════════════════════════════════════════════
        ChronicleTopic tEye = new ChronicleTopic(
                "primordial_resin_eye", ChronicleCategory.ANCIENT,
                "Око Смолы", "Ключ к первозданным вратам",
                "Священный ключ пробуждения портала",
                st(ModItems.PRIMORDIAL_RESIN_EYE.get())
        );
        // Only four of the nine grid entries are filled, one for each relic the text lists, and
        // the other five are null. The text calls the craft shapeless, so this placement does not
        // fix positions. If a relic is added or removed, the grid, the body list and the side list
        // all need the same change.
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
                st(ModItems.PRIMORDIAL_RESIN_EYE.get()),
                "• Бесформенный крафт из 4 великих реликвий склепов:\n"
                + "  1. Сердце мумии, 2. Ядро колосса,\n"
                + "  3. Линза видящего, 4. Руническая печать.",
                "Совет: Нажмите ПКМ по Первозданному Алтарю для пробуждения золотого портала!"
        ));
        // This topic holds only the recipe page.
        register(tEye);

        // ════════════════════════════════════════════════════════════════
        // 3. ПОДЗЕМНЫЙ КАТАКОМБНЫЙ СКЛЕП
        // ════════════════════════════════════════════════════════════════
        ChronicleTopic tCrypt = new ChronicleTopic(
                "crypt_catacombs", ChronicleCategory.ANCIENT,
                "Подземный Склеп", "Лабиринты курганов предков",
                "Катакомбные коридоры, усыпальницы и алтарь",
                st(ModBlocks.AMBER_STONE_BRICKS.get())
        );
        // Figures such as Y <= 13, five spawner kinds and 300 HP on a later page are literal text.
        // Nothing here reads them from game values, so they must be edited by hand if the
        // mechanics change.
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
                st(ModBlocks.AMBER_STONE_BRICKS.get()),
                st(ModBlocks.ANCIENT_CRYPT_ALTAR.get()),
                "Тайны Катакомб",
                "• Вход через поверхностный дольмен.\n"
                + "• Ищите тайные комнаты с нажимными плитами.\n"
                + "• Проход ведёт к центральной арене босса!"
        ));
        // The three-offering limit and the mummy on desecration are text only and must match the
        // block's behaviour by hand.
        tCrypt.addPage(new BookPage(
                "Курганная Усыпальница", "Погребальные залы под соснами",
                "В сосновом бору скрыты древние склепы — Курганные Усыпальницы:\n\n"
                + "• Подземный спуск:\nКаменная лестница, освещённая смоляными лампами, "
                + "ведёт в глубины зала к саркофагу.\n\n"
                + "• Центр захоронения:\nНа постаменте покоится двухблочный Торфяной саркофаг, "
                + "хранящий покой предков.",
                st(ModBlocks.PEAT_SARCOPHAGUS.get()),
                st(ModBlocks.RESIN_LANTERN.get()),
                "Ритуал Подношений",
                "• Трёхкратное подношение:\nПринесите в дар смолу, янтарь или морошку. "
                + "Дух дарует сокровища постепенно (до 3 раз!), завершая ритуал редчайшей реликвией!\n\n"
                + "• Осквернение:\nВзлом запечатанного саркофага без маски или оберега призовёт мумию!"
        ));
        // This ritual (one embalmed heart, four braziers lit with the resin striker) is described
        // again in the awakening topic. Keep both descriptions in step.
        tCrypt.addPage(new BookPage(
                "Алтарь Склепа", "Пробуждение Стража Топей",
                "В глубине подземных склепов скрывается запечатанный ритуальный алтарь предков:\n\n"
                + "• Ритуал пробуждения:\nВставьте Забальзамированное Янтарное Сердце в алтарь "
                + "и зажгите 4 смоляные жаровни Смоляным Кресалом!\n\n"
                + "• Предостережение:\nСтраж Склепа — древний колосс (300 HP), крушащий любые "
                + "баррикады и стены. Подготовьте алмазную броню, янтарный амулет и медовуху.",
                st(ModBlocks.ANCIENT_CRYPT_ALTAR.get()),
                st(ModBlocks.RESIN_BRAZIER.get()),
                "Ритуал Погребения",
                "• Янтарное сердце:\nРедчайший артефакт, извлекаемый из торфяных мумий.\n\n"
                + "• Смоляное кресало:\nЕдинственное огниво для смоляных жаровен.\n\n"
                + "• Награда за победу:\nКрушитель Колосса и пластинка Claustrophobic."
        ));
        // The crypt topic has three pages, added in this order.
        register(tCrypt);

        // ════════════════════════════════════════════════════════════════
        // 4. РИТУАЛ ПРОБУЖДЕНИЯ СТРАЖА
        // ════════════════════════════════════════════════════════════════
        ChronicleTopic tAwakening = new ChronicleTopic(
                "awakening_ritual", ChronicleCategory.ANCIENT,
                "Ритуал Пробуждения", "Пробуждение исполина",
                "Призыв Хранителя Склепа и крушитель колосса",
                st(ModItems.TAR_COLOSSUS_HAMMER.get())
        );
        // Both pages in this topic share their icons with the crypt pages: the altar and the
        // brazier here, and the amber cluster next to the hammer.
        tAwakening.addPage(new BookPage(
                "Ритуал Пробуждения", "Таинство Запечатанного Алтаря",
                "В самых глубоких и величественных склепах сокрыт древний алтарь колосса:\n\n"
                + "• Забальзамированное сердце:\nВставьте янтарное сердце мумии в центральное гнездо алтаря.\n\n"
                + "• Смоляные жаровни:\nОкружите алтарь и воззожгите 4 смоляные жаровни с помощью "
                + "Смоляного искрового кресала.\n\n"
                + "• Пробуждение:\nЗемля содрогнется, и Хранитель Склепа восстанет из векового сна!",
                st(ModBlocks.ANCIENT_CRYPT_ALTAR.get()),
                st(ModBlocks.RESIN_BRAZIER.get()),
                "Священный Ритуал",
                "• Обычный огонь гаснет в чаше жаровен!\n"
                + "• Требуется Смоляное искровое кресало.\n"
                + "• Готовьтесь к суровой схватке в тесном зале."
        ));
        // The 12-second cooldown is plain text, like the other numbers in these pages.
        tAwakening.addPage(new BookPage(
                "Крушитель Колосса", "Молот древнего великана",
                "Легендарный двуручный боевой молот, выкованный из цельного блока темного сланца и "
                + "кристаллов янтаря:\n\n"
                + "• Сокрушительная мощь:\nНаносит огромный урон и ошеломляет противников при каждом ударе.\n\n"
                + "• Земляной разлом:\nНажмите ПКМ (кулдаун 12 сек), чтобы обрушить молот оземь — "
                + "ударная волна подбросит врагов вокруг и покроет землю липкой смолой!",
                st(ModItems.TAR_COLOSSUS_HAMMER.get()),
                st(ModBlocks.AMBER_CLUSTER.get()),
                "Оружие Титана",
                "• Дропается с Хранителя Склепа.\n"
                + "• ПКМ: сокрушительное сотрясение земли.\n"
                + "• Оглушает и заливает смолой поле боя."
        ));
        // The awakening topic is registered after the crypt topic whose altar it relies on.
        register(tAwakening);
        // ════════════════════════════════════════════════════════════════
        // 5. РУНИЧЕСКИЙ КАМЕНЬ — СМОЛЯНЫЕ РУНЫ
        // ════════════════════════════════════════════════════════════════
        ChronicleTopic tRunes = new ChronicleTopic(
                "ancient_runes", ChronicleCategory.ANCIENT,
                "Древние Руны и Знамения", "Письмена и аномалии предков",
                "Рунические монолиты, туман и землянки",
                st(ModBlocks.RESIN_RUNE_STONE.get())
        );
        // Nine grid entries: four AMBER_SLATE at the corners, four PINE_RESIN on the edges and
        // POLISHED_AMBER in the middle. The "x4" output appears only in the text and matches the
        // four corner stones one 3x3 circle needs. The single st(...) result stack carries no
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
                st(ModBlocks.RESIN_RUNE_STONE.get()),
                "• Выход: 4 рунных камня (ровно на один круг 3х3).\n"
                + "• Бесшовная текстура янтарного сланца.\n"
                + "• Безопасность и сохранность вещей на базе.",
                ""
        ));
        // The fog page uses the Claustrophobic disc as its second icon, matching the disc named in
        // its side text. The same disc is listed as a crypt reward.
        tRunes.addPage(new BookPage(
                "Торфяной Туман и Трясина", "Золотистая пелена пустошей",
                "Периодически на Янтарный Бор опускается густой, золотисто-охристый торфяной туман:\n\n"
                + "• Сужение взора:\nВидимость плавно падает до считанных шагов, скрывая древние "
                + "дольмены и топи.\n\n"
                + "• Бездонная болотная вода:\nТопи поглощают путника без лодки с дёгтем или зелья Эссенции Топей.\n\n"
                + "• Ярость Мумий:\nВ тумане торфяные мумии чувствуют зов древних сил, становясь быстрее и свирепее!",
                st(ModBlocks.RESIN_LANTERN.get()),
                st(ModItems.MUSIC_DISC_CLAUSTROPHOBIC.get()),
                "Загадки Мглы",
                "• Опускается в сумерках и в дождливые дни.\n"
                + "• Мумии получают эффекты Скорости и Силы.\n"
                + "• Пластинка «Claustrophobic» передаёт весь ужас заблудившихся во мгле."
        ));
        // Items.IRON_BARS is a vanilla constant and needs no .get(), unlike the mod registry
        // entries.
        tRunes.addPage(new BookPage(
                "Землянка Бугачей", "Подземные логова трясины",
                "Низкие насыпные холмы посреди торфяников, укреплённые брёвнами болотной ивы и "
                + "перекрытые толстым слоем мха:\n\n"
                + "• Засада Бугачей:\nВнутри землянки прячутся хитрые бугачи, охраняющие свои "
                + "болотные трофеи и сундуки.\n\n"
                + "• Пленённый Картограф:\nВ глубине землянки в подвесной клетке часто томится "
                + "похищенный Картограф Бора! Разбейте решётку и освободите следопыта — "
                + "в благодарность он откроет редчайшие карты забытых курганов и святилищ.",
                st(ModBlocks.BOG_WILLOW_LOG.get()),
                st(Items.IRON_BARS),
                "Освобождение Пленника",
                "• Землянка скрыта под земляным холмом с дверью ивы.\n"
                + "• Бугачи устраивают засады в тесноте жилища.\n"
                + "• Освобождённый картограф предлагает ценнейшие карты."
        ));
        // The runes topic is the last one this method registers.
        register(tRunes);
    }
}
