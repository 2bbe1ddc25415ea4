package net.quaderia.amberbarrens.client.gui.chronicle;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.world.item.Items;

/**
 * Builds the chronicle's topics from literal page text and item stacks. Every stack is resolved
 * through .get() at call time, so this must run only after the ModItems and ModBlocks entries
 * exist.
 */
public class ChronicleRegistry {

    /**
     * Survival-category topics, numbered 1 to 8 in the section headers below. Each topic gets all
     * of its pages through addPage before it is passed to register.
     */
    private static void initSurvivalTopics() {
        // ── 1. Окостенение (Petrification) ──
        ChronicleTopic tPetrification = new ChronicleTopic("petrification",
                ChronicleCategory.SURVIVAL,
                "Окостенение (Петрификация)",
                "Проклятие кристаллизации",
                "Шкала окаменения, опасность воды и кристаллы",
                st(ModItems.FOSSIL_AMBER_SHARD.get()));

        // The plain constructor takes a title, a subtitle, the body text, two item stacks, then a
        // side heading and side text. It is used where there is no crafting grid to show.
        tPetrification.addPage(new BookPage(
                "Окостенение",
                "Проклятие Янтарного Края",
                "Воздух и воды Янтарного Края перенасыщены древней кристаллизующей эманацией. " +
                "В этом измерении на экране странника появляется янтарная шкала окостенения.\n\n" +
                "• Нарастание кристаллизации:\n" +
                "Находясь в измерении, тело постепенно покрывается янтарными кристаллами, а кожа приобретает золотистый оттенок.\n\n" +
                "• Критическая стадия (100%):\n" +
                "Когда шкала заполняется целиком, плоть окончательно отвердевает: странник погибает и навеки превращается в янтарную статую!",
                st(ModItems.FOSSIL_AMBER_SHARD.get()),
                st(ModBlocks.AMBER_STONE.get()),
                "Стадии Окостенения",
                "• 0-30% — Лёгкое золотистое свечение кожи.\n\n" +
                "• 30-70% — Замедление шага, первые янтарные кристаллы на плечах.\n\n" +
                "• 70-99% — Хруст суставов, тяжёлое дыхание, сильное обрастание.\n\n" +
                "• 100% — Полное превращение в окаменелость."));

        // Vanilla items such as Items.WATER_BUCKET are used directly, without .get(), unlike the
        // mod's own entries. The "3 times faster" claim in the body lives only in this string.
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
                st(ModItems.RESIN_BALSAM.get()),
                st(Items.WATER_BUCKET),
                "Правила Выживания",
                "• Избегайте плавания без крайней нужды!\n\n" +
                "• Всегда стройте сосновые лодки для переправ через болота.\n\n" +
                "• Носите с собой сухую сменную одежду и смоляной бальзам."));

        // Registered only after both pages have been added.
        register(tPetrification);

        // ── 2. Смоляной Бальзам (Resin Balsam) ──
        ChronicleTopic tResinBalsam = new ChronicleTopic("resin_balsam",
                ChronicleCategory.SURVIVAL,
                "Смоляной Бальзам",
                "Спасительная мазь от окаменения",
                "Снятие 35% шкалы окостенения и защита",
                st(ModItems.RESIN_BALSAM.get()));

        // The 35% figure appears three times in this topic: in the summary line, in the body and
        // in the side text. The 45 seconds appears once, in the body. These are plain strings and
        // nothing here derives them from game values, so every copy has to be edited together.
        tResinBalsam.addPage(new BookPage(
                "Смоляной Бальзам",
                "Алхимия первобытной защиты",
                "Густой янтарный бальзам, сваренный в Смолоперегонном Кубе из панциря янтарного жука, полированного янтаря и морошки. Главное средство выживания в Янтарном Крае.\n\n" +
                "• Исцеление окаменения:\n" +
                "Нажмите ПКМ, чтобы натереть тело бальзамом. Моментально снижает уровень окостенения на 35%!\n\n" +
                "• Защитная плёнка:\n" +
                "Останавливает нарастание окаменения на 45 секунд.",
                st(ModItems.RESIN_BALSAM.get()),
                st(ModItems.AMBER_BEETLE_CARAPACE.get()),
                "Варка в Дистилляторе",
                "• Рецепт: Панцирь жука + Полированный янтарь + Морошка + Стеклянная колба.\n" +
                "• Требуется прогретый Смолоперегонный Куб.\n" +
                "• Мгновенно снимает 35% шкалы окостенения!"));

        // The balsam topic has a single page.
        register(tResinBalsam);

        // ── 3. Компас Следопыта (Wayfinder Compass) ──
        ChronicleTopic tCompass = new ChronicleTopic("wayfinder_compass",
                ChronicleCategory.SURVIVAL,
                "Компас Следопыта",
                "Навигация в диких топях",
                "Поиск древних курганов, алтарей и тайников",
                st(ModItems.AMBER_WAYFINDER_COMPASS.get()));

        // grid takes nine entries, three per source line, top row first, and null marks an empty
        // slot. The body text describes this layout: polished amber in the four corners (slots 0,
        // 2, 6 and 8), the base compass in the centre (slot 4), and the four inclusions on the
        // edges (slots 1, 3, 5 and 7). If the grid changes, the body text has to be rewritten with
        // it. The grid takes the base compass and the page shows the V2 compass as its result,
        // while the topic icon above stays the base compass.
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
                st(ModItems.AMBER_WAYFINDER_COMPASS_V2.get()),
                "• Интеллектуальный радарный поиск структур и зверей.\n• Свободное переключение режимов по ПКМ.\n• Запоминание домашней базы по Shift+ПКМ.",
                ""));

        // The compass topic holds only the V2 recipe page.
        register(tCompass);

        // ── 4. Янтарный Резонатор (Amber Resonator) ──
        ChronicleTopic tResonator = new ChronicleTopic("amber_resonator",
                ChronicleCategory.SURVIVAL,
                "Янтарный Резонатор",
                "Акустический поиск недр",
                "Обнаружение скрытых жил и курильниц",
                st(ModBlocks.AMBER_RESONATOR.get()));

        // The resonator topic opens with a plain page. It pairs the resonator block with the
        // fossil shard that the side text says is left behind.
        tResonator.addPage(new BookPage(
                "Янтарный Резонатор",
                "Монолит акустического стазиса",
                "Древний резонирующий обелиск, способный искривлять пространство и время:\n\n" +
                "• Поле стазиса:\n" +
                "Снаряды, стрелы и монстры в радиусе 10 блоков застывают прямо в воздухе, покрываясь янтарной коркой!\n\n" +
                "• Акустический разрыв:\n" +
                "Ударьте янтарным кинжалом по резонатору, чтобы вызвать мощный взрыв осколков!",
                st(ModBlocks.AMBER_RESONATOR.get()),
                st(ModItems.FOSSIL_AMBER_SHARD.get()),
                "Тайны Стазиса",
                "• Янтарный резонатор:\nЗапитывается смолой и создает купол безопасности вокруг базы.\n\n" +
                "• Осколок янтаря:\nОстается после детонации стазиса. Служит компонентом ювелирных амулетов."));

        // The censer recipe sits under the resonator topic rather than in a topic of its own. Its
        // materials line counts what the grid holds: three copper ingots in slots 1, 3 and 5, the
        // resin torch in the centre, and three amber slates across the bottom row.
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
                st(ModBlocks.RESIN_CENSER.get()),
                "Материалы: 3 меди, смоляной факел, 3 сланца.\n• Благовонный дым кадильницы отпугивает нечисть и ночных монстров.",
                ""));

        // Registered after both the resonator page and the censer page.
        register(tResonator);

        // ── 5. Янтарный Арсенал (Amber Arsenal) ──
        ChronicleTopic tArsenal = new ChronicleTopic("amber_arsenal",
                ChronicleCategory.SURVIVAL,
                "Янтарный Арсенал",
                "Оружие древних охотников",
                "Кинжал, короткий лук, баклер и копьё духа",
                st(ModItems.AMBER_DAGGER.get()));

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
                st(ModItems.AMBER_DAGGER.get()),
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
                st(ModItems.SHORTBOW.get()),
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
                st(ModItems.AMBER_BUCKLER.get()),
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
                st(ModItems.EFFIGY_SPEAR.get()),
                "Материалы: рога лося, 2 смолы, медвежий мех, кость скелета.\n• Ритуальное копьё с увеличенной дальностью атаки (reach).",
                ""));

        // Four arsenal pages, added in the order 5.1 to 5.4.
        register(tArsenal);

        // ── 6. Янтарные Доспехи (Amber Armor) ──
        ChronicleTopic tArmor = new ChronicleTopic("amber_armor",
                ChronicleCategory.SURVIVAL,
                "Янтарные Доспехи",
                "Защита таёжных смолокуров",
                "Комплект янтарной брони и погребальная маска",
                st(ModItems.AMBER_CHESTPLATE.get()));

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
                st(ModItems.AMBER_CHESTPLATE.get()),
                st(ModItems.RELIC_SMITHING_TEMPLATE.get()),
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
                st(ModItems.ANCIENT_AMBER_MASK.get()),
                "Материалы: 4 золота, 3 янтаря, забальзамированное сердце мумии.\n• Защищает от проклятия болот и замедляет накопление окостенения.",
                ""));

        // The armor topic holds the set page and the mask recipe.
        register(tArmor);

        // ── 7. Таёжные Реликвии (Taiga Relics Pendant & Chrono Anchor) ──
        ChronicleTopic tRelics = new ChronicleTopic("taiga_relics",
                ChronicleCategory.SURVIVAL,
                "Таёжные Реликвии",
                "Забытые талисманы предков",
                "Амулеты, хроно-якорь, пиявки и свистулька",
                st(ModItems.AMBER_PENDANT.get()));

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
                st(ModItems.AMBER_PENDANT.get()),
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
                st(ModItems.JET_TALISMAN.get()),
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
                st(ModItems.AMBER_CHRONO_ANCHOR.get()),
                "Материалы: 4 осколка янтаря, 2 янтаря, 2 незерита, резонатор.\n• Спасает жизнь и сохраняет инвентарь при 100% окаменении!",
                "Совет: Держите в левой руке при глубоких вылазках в Янтарный Край."));

        // Materials line against the grid: one spider eye, three peat bile and the glass bottle in
        // the centre, which is five filled slots. Keep the two in step.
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
                st(ModItems.MIRE_LEECH_FLASK.get()),
                "Материалы: паучий глаз, 3 болотные желчи, бутылочка.\n• Метательная склянка: натравливает пиявок, высасывающих здоровье цели.",
                ""));

        // The egg is obtained by processing rather than crafting, so it uses the plain
        // constructor. The two stacks show the fossil egg before it is awakened and the vivified
        // egg after.
        tRelics.addPage(new BookPage(
                "Окаменевшее Яйцо",
                "Спящий зародыш древности",
                "Окаменевшая янтарная кладка со дна болот хранит эмбрион реликтового ящера:\n\n" +
                "• Оживление в кубе:\n" +
                "Опустите окаменевшее яйцо в кипящий Смолоперегонный куб с горячей смолой. Тепло растопит корку и пробудит застывшее сердце, превратив яйцо в Оживлённое янтарное яйцо!\n\n" +
                "• Рождение ящера:\n" +
                "Кликните ожившим яйцом по земле, чтобы на свет появился ручной малыш — Янтарный Ящер!",
                st(ModItems.FOSSIL_AMBER_EGG.get()),
                st(ModItems.VIVIFIED_AMBER_EGG.get()),
                "Пробуждение Жизни",
                "• Окаменевшее яйцо добывается болотным ситом из торфа.\n" +
                "• Вымачивание в горячем чане пробуждает эмбрион.\n" +
                "• Призывает верного ручного ящера-питомца."));

        // The 64-block radius appears in both the body and the materials line. The materials line
        // counts three resin pine planks, which sit in slots 2, 4 and 6, a diagonal in the grid.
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
                st(ModItems.AMBER_WHISTLE.get()),
                "Материалы: полированный янтарь, 3 сосновые доски, янтарное перо.\n• Клик ПКМ: созывает всех прирученных сов в радиусе 64 блоков.",
                ""));

        // The relics topic holds six pages, more than any other topic in this method.
        register(tRelics);

        // ── 8. Мелодии Бора (Exploration Music Discs) ──
        ChronicleTopic tMusic = new ChronicleTopic("music_discs",
                ChronicleCategory.SURVIVAL,
                "Мелодии Бора",
                "Древние пластинки и предания",
                "Музыкальные диски и напевы предков",
                st(ModItems.MUSIC_DISC_AMBER_PATH.get()));

        // The "6" in both text blocks counts the disc pages that follow. Those pages show six
        // distinct MUSIC_DISC stacks across three pages, two per page. Adding or removing a disc
        // means changing this number too.
        tMusic.addPage(new BookPage(
                "Мелодии Бора",
                "Реликтовый винил пустошей",
                "В сосновых чащах и склепах затеряны 6 древних пластинок, сочинённых музыкантом Mirelark:\n\n" +
                "• Таёжные напевы:\n" +
                "От безмятежного пастельного утра над вереском до леденящего душу ужаса забытых гробниц.\n\n" +
                "• Проигрыватель:\n" +
                "Поместите пластинку в музыкальный автомат для создания уюта у очага. Проигрыватель с модовыми пластинками выдаёт сигнал редстоун-компаратора силой 10–15!",
                st(ModItems.MUSIC_DISC_AMBER_PATH.get()),
                st(ModItems.MUSIC_DISC_PASTEL_DAWN.get()),
                "Таёжный Винил",
                "• 6 уникальных пластинок автора Mirelark.\n" +
                "• Создают неповторимую атмосферу в жилище.\n" +
                "• Активируют скрытые механизмы через компаратор."));

        // The second string on each disc page is the pair of English track titles, given in the
        // same order as the two stacks.
        tMusic.addPage(new BookPage(
                "Рассвет и Тропа",
                "Pastel Dawn & Amber Path",
                "Две светлые мелодии странствий по бескрайним просторам:\n\n" +
                "• Pastel Dawn:\n" +
                "Мягкий пастельный рассвет над туманным вереском и сосновыми кронами. Где искать: сундуки в Хижине Смолокура и на Дозорной вышке.\n\n" +
                "• Amber Path:\n" +
                "Теплая, ласковая мелодия древней дороги через золотые сосняки. Где искать: сундуки Родового кургана и редкий обмен у Смолокура.",
                st(ModItems.MUSIC_DISC_PASTEL_DAWN.get()),
                st(ModItems.MUSIC_DISC_AMBER_PATH.get()),
                "Путеводные Мелодии",
                "• Pastel Dawn:\n" +
                "Дарует покой и вдохновение после ночных бурь.\n\n" +
                "• Amber Path:\n" +
                "Песня древних смолокуров и кочевников бора."));

        // The stacks follow the order of the titles: Resin Pulse first, then Golden Veins.
        tMusic.addPage(new BookPage(
                "Пульс и Золото",
                "Resin Pulse & Golden Veins",
                "Две ритмичные композиции подземных недр и промыслов:\n\n" +
                "• Resin Pulse:\n" +
                "Гулкий бирюзовый ритм смолокурен и кипящей первозданной живицы. Где искать: сундуки в Лагерях Смолокуров.\n\n" +
                "• Golden Veins:\n" +
                "Благородный перезвон золотых янтарных жил в пещерных расселинах. Где искать: потайные сундуки в коридорах Торфяных Склепов и раскопки кистью.",
                st(ModItems.MUSIC_DISC_RESIN_PULSE.get()),
                st(ModItems.MUSIC_DISC_GOLDEN_VEINS.get()),
                "Эхо Недр",
                "• Resin Pulse:\n" +
                "Бодрящий рабочий темп для кузниц и смолокурен.\n\n" +
                "• Golden Veins:\n" +
                "Торжественный гимн подземных янтарных пещер."));

        // The stacks follow the order of the titles: Tomb Whispers first, then Claustrophobic.
        tMusic.addPage(new BookPage(
                "Шёпот и Ужас",
                "Tomb Whispers & Claustrophobic",
                "Две мрачные тайны древних погребений:\n\n" +
                "• Tomb Whispers:\n" +
                "Белая пластинка в лохмотьях мумии. Из борозд звучит леденящий душу шёпот. Где искать: подношение саркофагу или если мумию добьёт стрела скелета!\n\n" +
                "• Claustrophobic:\n" +
                "Жуткая, давящая тема темных каменных лабиринтов. Где искать: гарантированный трофей за победу над Стражем Склепов!",
                st(ModItems.MUSIC_DISC_TOMB_WHISPERS.get()),
                st(ModItems.MUSIC_DISC_CLAUSTROPHOBIC.get()),
                "Погребальные Песнопения",
                "• Tomb Whispers:\n" +
                "Самая загадочная находка из глубин саркофагов.\n\n" +
                "• Claustrophobic:\n" +
                "Награда храбрейшим воинам, одолевшим колосса."));

        // The music topic holds four pages: an overview and three pages with two discs each.
        register(tMusic);
    }

}
