package net.quaderia.amberbarrens.client.gui.chronicle;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

/**
 * Client-side catalogue of chronicle topics. This part builds every entry filed under
 * ChronicleCategory.WORLD.
 */
public class ChronicleRegistry {
    
    /**
     * Each topic is built, then given its pages, then passed to register, so register always
     * receives a topic whose pages are already attached. Every topic id in this method is
     * distinct, and a new topic should not reuse one. Each .get() is evaluated when this method
     * runs, so it can run only once those block and item entries can be fetched.
     */
    private static void initWorldTopics() {
        // 1. The World Overview
        ChronicleTopic tWorldOvergrowth = new ChronicleTopic(
                "world_overgrowth",
                ChronicleCategory.WORLD,
                "Реликтовый Бор",
                "Путеводитель по реликтовому краю",
                "Вековой край смолы, болот и древних троп",
                st(ModBlocks.RESIN_PINE_SAPLING.get())
        );
        // A plain page takes, in order: a title, a subtitle, the left-hand text, two display
        // stacks, then a second heading and its text. Bullets are separated by blank lines, and
        // each bullet name ends in a newline before its body. Edits should keep that layout so all
        // pages read alike.
        tWorldOvergrowth.addPage(new BookPage(
                "Выживание в Чаще",
                "Основы таёжной жизни",
                "Янтарный Бор суров к неподготовленным странникам. Чтобы выжить в глухих топях, следуйте мудрости смолокуров:\n\n" +
                "• Заготовка топлива:\nСосновая смола и шишки служат превосходным горючим. Смола горит жарко и долго, заменяя дефицитный каменный уголь.\n\n" +
                "• Таёжные припасы:\nСпелая морошка на кочках и кедровые орешки из шишек поддержат ваши силы и исцелят раны в походе.",
                st(ModItems.PINECONE.get()),
                st(ModItems.CLOUDBERRIES.get()),
                "Дары Подлеска",
                "• Сосновые шишки:\nРазбивайте шишки на верстаке для добычи кедровых орешков.\n\n" +
                "• Таёжная морошка:\nСеверная золотая ягода. Собирайте ПКМ без ломки кустов для пирогов и медовухи.\n\n" +
                "• Ночная угроза:\nОстерегайтесь плевков смоляных скитальцев из темноты!"
        ));
        // AMBER_SLATE also illustrates the geology topic further down. The same block may appear
        // in several topics.
        tWorldOvergrowth.addPage(new BookPage(
                "Ориентирование",
                "Древние тропы и ориентиры",
                "Бескрайние сосновые леса легко сбивают с толку путника. Для поиска пути используйте реликвии предков:\n\n" +
                "• Компас Следопыта:\nЗачарованная стрелка, наполненная янтарной пылью. Нажмите ПКМ, и она укажет направление на ближайший курган или смолокурню!\n\n" +
                "• Дольмены из сланца:\nКаменные святилища на холмах возведены древними зодчими. Под ними сокрыты сундуки и друзы янтаря.",
                st(ModItems.AMBER_WAYFINDER_COMPASS.get()),
                st(ModBlocks.AMBER_SLATE.get()),
                "Навигация в Чаще",
                "• Компас Следопыта:\nЧутко реагирует на древний янтарь и подземные склепы курганов.\n\n" +
                "• Янтарный сланец:\nПрочный камень дольменов. Разбирайте киркой, чтобы проникнуть к древним тайникам.\n\n" +
                "• Подозрительная хвоя:\nРаскапывайте кистью для поиска забытых артефактов."
        ));
        // The overview topic is registered only after both of its pages are added.
        register(tWorldOvergrowth);
        
        // 2. Resin Pine
        ChronicleTopic tResinPine = new ChronicleTopic(
                "resin_pine",
                ChronicleCategory.WORLD,
                "Смолистая Сосна",
                "Древо жизни таёжного края",
                "Главное дерево бора, сбор живицы и венки",
                st(ModBlocks.RESIN_PINE_LOG.get())
        );
        // Figures such as "4 предмета" and "15 уровня" are plain text. Nothing here reads them
        // from the item or block, so a change to the resin's smelting count or the lantern's light
        // level means editing this string as well.
        tResinPine.addPage(new BookPage(
                "Смолистая Сосна",
                "Древо жизни таёжного края",
                "Смолистая сосна — главное богатство бора. В её стволах сокрыта чистая живица, питающая жаркое пламя и защищающая дерево от сырости.\n\n" +
                "• Сбор живицы:\nСрубайте брёвна с золотыми янтарными жилами для сбора липкой смолы.\n\n" +
                "• Домашний уют:\nХвоя и ветви сосны идут на плетение душистых венков, защищающих стены дома от сырости болот.",
                st(ModItems.PINE_RESIN.get()),
                st(ModBlocks.PINE_WREATH.get()),
                "Промыслы Смолы",
                "• Древесная смола:\nПлавит 4 предмета в печи. Незаменима для факелов, клея и таёжного оружия.\n\n" +
                "• Хвойный венок:\nАроматный настенный декор, наполняющий дом запахом свежей хвои.\n\n" +
                "• Смоляной фонарь:\nДарует мягкий янтарный свет 15 уровня, не гаснущий в непогоду."
        ));
        register(tResinPine);
        
        // 3. Ancient Cedar
        ChronicleTopic tAncientCedar = new ChronicleTopic(
                "ancient_cedar",
                ChronicleCategory.WORLD,
                "Кедр-Великан",
                "Исполинские древа бора",
                "Вековые сосны, шишки и богатые смоляные пласты",
                st(ModBlocks.OLD_RESIN_PINE_LOG.get())
        );
        // The 2х2 trunk size is written by hand, like every other figure in these texts.
        tAncientCedar.addPage(new BookPage(
                "Кедр-Великан",
                "Исполинские древа низин",
                "Среди торфяников и сосновых лесов возвышаются исполинские Кедры-Великаны со стволом в 2х2 блока и раскидистой кроной:\n\n" +
                "• Кедровая древесина:\nБлагородная красноватая древесина кедра славится плотностью и ароматом. Из неё создаются прочные кедровые доски, резные двери и надёжные люки.\n\n" +
                "• Долговечность:\nКедр не гниёт в сырости болот и превосходно подходит для возведения усадеб и мостков через топи.",
                st(ModBlocks.CEDAR_LOG.get()),
                st(ModBlocks.CEDAR_DOOR.get()),
                "Кедровая Древесина",
                "• Брёвна великана: ценный строевой лес 2х2.\n• Кедровые двери и люки: надёжные защитные двери с кованым переплётом.\n• Не гниёт в сырости топей."
        ));
        register(tAncientCedar);
        
        // 4. Northern Flora
        ChronicleTopic tNorthernFlora = new ChronicleTopic(
                "northern_flora",
                ChronicleCategory.WORLD,
                "Северная Флора",
                "Травы, мхи и подлесок",
                "Вереск, осока и таёжный гриб-дождевик",
                st(ModBlocks.AMBER_HEATHER.get())
        );
        // AMBER_HEATHER serves as both the topic icon and the first page stack. One entry may fill
        // both roles.
        tNorthernFlora.addPage(new BookPage(
                "Вереск и Осока",
                "Растительный покров пустошей",
                "Земля Янтарного Бора покрыта густым ковром диких трав и золотистых цветов:\n\n" +
                "• Таёжный вереск:\nПышный кустарник с мелкими золотистыми бутонами. Незаменим для заправки смоляных курильниц.\n\n" +
                "• Янтарная осока:\nВысокая болотная трава. Под действием костной муки вырастает в густые заросли.",
                st(ModBlocks.AMBER_HEATHER.get()),
                st(ModBlocks.TALL_AMBER_SEDGE.get()),
                "Флора Пустошей",
                "• Таёжный вереск:\nУкрашает сад в глиняных горшках и служит священным подношением в курильницы.\n\n" +
                "• Высокая осока:\nСкрывает охотничьи капканы и дает семена при скашивании ножницами."
        ));
        // A vanilla item (Items.SHEARS) sits beside a mod block in the display slots. The two
        // sources mix freely here.
        tNorthernFlora.addPage(new BookPage(
                "Гриб-Дождевик",
                "Споровая ловушка болот",
                "Округлый белёсый гриб, растущий на торфяной грязи и влажном дёрне:\n\n" +
                "• Споровый взрыв:\nЕсли путник или неосторожный зверь наступит на гриб, он лопается с хлопком, выбрасывая плотное облако едких спор (Тошнота, Слепота и Удушье)!\n\n" +
                "• Сбор ножницами:\nАккуратно срезайте гриб ножницами (ПКМ), чтобы забрать его целым без детонации. Необходим для алхимии и маскировки лагеря.",
                st(ModBlocks.PUFFBALL_FUNGUS.get()),
                st(Items.SHEARS),
                "Болотные Споры",
                "• Опасная ловушка: наступание вызывает взрыв ядовитых спор.\n• Ножницы позволяют срезать гриб невредимым.\n• Служит отличным защитным барьером вокруг базы."
        ));
        register(tNorthernFlora);
        
        // 5. Taiga Cuisine
        ChronicleTopic tTaigaCuisine = new ChronicleTopic(
                "taiga_cuisine",
                ChronicleCategory.WORLD,
                "Таёжная Кухня",
                "Дары таёжных просторов",
                "Морошковые пироги, медовуха, сбитень и орешки",
                st(ModItems.CLOUDBERRIES.get())
        );
        tTaigaCuisine.addPage(new BookPage(
                "Морошка и Пирог",
                "Янтарная царица северных болот",
                "Морошка — драгоценная северная ягода, растущая на янтарном дерне среди мхов:\n\n" +
                "• Бережный сбор:\nКликните ПКМ по спелому кусту, чтобы собрать ягоды, сохранив куст для нового урожая.\n\n" +
                "• Морошковый пирог:\nСытная таёжная выпечка (8 ед. сытости). Дарует путнику эффект Скорости I на целых 40 секунд!",
                st(ModItems.CLOUDBERRIES.get()),
                st(ModItems.CLOUDBERRY_PIE.get()),
                "Таёжная Кулинария",
                "• Свежая морошка:\nСеверный деликатес, быстро восстанавливающий силы в долгом пути.\n\n" +
                "• Морошковый пирог:\nВыпекается из ягод, яйца и сахара. Незаменим перед долгими пешими переходами по чащам."
        ));
        // A recipe page takes a title, a subtitle, the description, a recipe heading, a nine-cell
        // grid, the result stack, a notes text and a trailing line. The grid is read as three rows
        // of three, left to right, and null fills the unused cells so every call still passes nine
        // entries. The notes list the same five ingredients the grid shows (2 berries, resin,
        // honey bottle, glass bottle), so edit both together.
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
                st(ModItems.CLOUDBERRY_MEAD.get()),
                "• Бесформенный крафт: 2 морошки, смола, бутылка мёда, склянка.\n" +
                "• Снятие замедления: мгновенно освобождает из пут и трясин.\n" +
                "• Дарует Скорость II и Спешку на 60 секунд.",
                ""
        ));
        // The bottom row of this grid is all null, leaving four ingredients in the top two rows.
        // The notes name the same four, with the Items.POTION cell described as a vial of water.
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
                st(ModItems.PINE_NEEDLE_TEA.get()),
                "• Бесформенный крафт: вода с хвоей, морошка, мёд, склянка воды.\n" +
                "• Мгновенно снимает замерзание и мороз.\n" +
                "• Дарует Регенерацию II, быстро исцеляя в походе.",
                ""
        ));
        // The 8 hunger points for cooked venison are text only and are not taken from the food
        // item.
        tTaigaCuisine.addPage(new BookPage(
                "Таёжная Оленина",
                "Сытная пища следопытов",
                "Мясо благородного таёжного оленя — основа рациона северных охотников:\n\n" +
                "• Высокая сытность:\nЖареная оленина восстанавливает 8 единиц голода и дает долгую насыщенность.\n\n" +
                "• Жар костра:\nЗапекайте оленину на смоляном костре для сохранения мягкости и хвойного аромата.",
                st(ModItems.RAW_VENISON.get()),
                st(ModItems.COOKED_VENISON.get()),
                "Охотничьи Трофеи",
                "• Сырая оленина: добывается при охоте на оленей.\n• Жареная оленина: питательное сытное блюдо.\n• Согревает и насыщает в долгих походах по топям."
        ));
        // The pine-nut page names crafting from pinecones, which matches the world overview page.
        // Keep both texts consistent if that recipe changes.
        tTaigaCuisine.addPage(new BookPage(
                "Кедровые Орешки",
                "Золотое семя сосновых шишек",
                "Внутри зрелых сосновых шишек скрыты плотные питательные ядрышки:\n\n" +
                "• Сбор орехов:\nРазбивайте шишки на верстаке или находите щедрые запасы в сосновых дуплах белок-летяг.\n\n" +
                "• Прожарка:\nОбжаренные на костре орешки хрустят и восстанавливают здоровье прирученным птицам.",
                st(ModItems.PINE_NUTS.get()),
                st(ModItems.ROASTED_PINE_NUTS.get()),
                "Дары Крон",
                "• Кедровые орешки: лакомство сипух и белок.\n• Жареные орешки: восстанавливают здоровье.\n• Необходимы для приручения верных совушек."
        ));
        // Cuisine is registered only after all five of its pages, plain and recipe alike, are
        // attached.
        register(tTaigaCuisine);
        
        // 6. Geology
        ChronicleTopic tGeology = new ChronicleTopic(
                "geology",
                ChronicleCategory.WORLD,
                "Геология и Недра",
                "Каменные пласты и руды",
                "Янтарный камень, руда, сланец и кварцит",
                st(ModBlocks.AMBER_SLATE.get())
        );
        // Geology carries four pages. AMBER_STONE_BRICKS and MOSSY_SLATE stand in for the stone
        // family described in the text.
        tGeology.addPage(new BookPage(
                "Янтарный Камень",
                "Породы и сланцевые пласты",
                "Под мягким слоем торфа и сосновой хвои скрываются древние минеральные богатства:\n\n" +
                "• Янтарный булыжник:\nБазовый строительный камень. Отлично подходит для печей, крепких стен и ступеней.\n\n" +
                "• Янтарный сланец:\nСлоистый темный камень курганов и святилищ. Обладает повышенной прочностью к разрушению.",
                st(ModBlocks.AMBER_STONE_BRICKS.get()),
                st(ModBlocks.MOSSY_SLATE.get()),
                "Сланцевая Архитектура",
                "• Каменные кирпичи:\nИдеальны для крепостей и таёжных усадеб.\n\n" +
                "• Мшистый сланец:\nКамень с вековой историей, увитый болотным мхом.\n\n" +
                "• Прочность кладки:\nВыдерживает суровые северные бури и удары монстров."
        ));
        // Light level 10 for the cluster is stated here by hand.
        tGeology.addPage(new BookPage(
                "Янтарная Руда",
                "Пещерные друзы и инклюзы",
                "В глубине пещерных разломов стены усыпаны светящимися друзами первородного янтаря:\n\n" +
                "• Добыча зубилом:\nИспользуйте геологическое зубило, чтобы аккуратно срезать хрупкие кристаллы янтаря целыми без шелкового касания.\n\n" +
                "• Инклюзы:\nВнутри прозрачных янтарных капель застыли древние семена, мошки и перья доисторических птиц.",
                st(ModItems.RAW_AMBER.get()),
                st(ModBlocks.AMBER_CLUSTER.get()),
                "Кристаллы Пещер",
                "• Янтарная друза:\nОсвещает пещеры золотистым светом 10 уровня и украшает интерьеры.\n\n" +
                "• Сырой янтарь:\nЦенный минерал для шлифовки на ювелирном столе и инкрустации оружия."
        ));
        // AMBER_VEINED_QUARTZITE appears on this page and again on the next. Repeating a stack
        // across pages is allowed.
        tGeology.addPage(new BookPage(
                "Торф и Кварцит",
                "Болотные ископаемые ресурсы",
                "Болота и расселины края хранят полезные ископаемые для ремесел:\n\n" +
                "• Плотный торф:\nДобывается лопатой на болотах. Прессуется в плотные торфяные кирпичи и служит отличным топливом.\n\n" +
                "• Кварцит с жилами:\nБлагородный светлый кварцит с прожилками чистого янтаря. Основа для полированных плит и столов.",
                st(ModBlocks.PEAT_BRICKS.get()),
                st(ModBlocks.AMBER_VEINED_QUARTZITE.get()),
                "Минералы Топей",
                "• Торфяные кирпичи:\nУютный строительный материал с высокой теплоизоляцией.\n\n" +
                "• Жильный кварцит:\nПрочный декоративный камень для мощения парадных залов и создания верстаков ювелира."
        ));
        // The rarity "~1 на 800 чанков" and light level 12 are plain text. World generation does
        // not read them, so tuning the feature means updating this string too.
        tGeology.addPage(new BookPage(
                "Янтарная Жила",
                "Подземные жеоды недр",
                "В самых глубоких сланцевых недрах сокрыты редчайшие чудеса природы — Янтарные Жилы (~1 на 800 чанков):\n\n" +
                "• Внешняя оболочка:\nСтена из плотного кварцита с янтарными жилами надёжно защищает полость жилы от обрушения.\n\n" +
                "• Кристальное ядро:\nВнутри сокрыта сияющая пещера с ядром из первородного янтаря (свет 12), усыпанная янтарными друзами и инклюзами!",
                st(ModBlocks.AMBER_VEINED_QUARTZITE.get()),
                st(ModBlocks.AMBER_CRYSTAL_CLUSTER.get()),
                "Кварцит и Кристаллы",
                "• Кварцит с янтарными жилами: прочный декоративный камень недр.\n• Кристаллические друзы: срезайте для получения инклюзов.\n• Ядро жилы: бесценный источник чистого янтаря."
        ));
        register(tGeology);
        
        // 7. Peat Bog
        ChronicleTopic tPeatBog = new ChronicleTopic(
                "peat_bog",
                ChronicleCategory.WORLD,
                "Торфяное Болото",
                "Гиблые топи и промывка",
                "Опасности болот, залежи торфа и сито",
                st(ModBlocks.PEAT.get())
        );
        // The mob names in the text are prose only. No entity is referenced on this page.
        tPeatBog.addPage(new BookPage(
                "Торфяное Болото",
                "Мрачные топи пустошей",
                "В низинах Янтарного Бора простираются топкие просторы Торфяного Болота:\n\n" +
                "• Чёрные трясины:\nКислая тёмная вода скрывает толстые пласты торфяной грязи.\n\n" +
                "• Растительность топей:\nНа кочках колышется болотный тростник и густые торфяные кочки.\n\n" +
                "• Опасные твари:\nВ тумане бродят Болотные Бугачи и хищные Болотные Сталкеры.",
                st(ModBlocks.PEAT_BOG_MUD.get()),
                st(ModBlocks.MARSH_REED.get()),
                "Дары Топей",
                "• Болотная грязь: вязкий природный грунт болот.\n• Тростник: декоративное болотное растение берегов.\n• Торфяные кочки: источник быстрого горючего."
        ));
        // Planks fill the four side cells of the top two rows, iron bars sit in the centre and a
        // stick sits bottom-middle. The notes count those four planks, so a change to the grid
        // changes the count. Unlike the two drink pages, this recipe page fills its last argument
        // with a tip line.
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
                st(ModItems.PEAT_SIEVE.get()),
                "Материалы: 4 доски болотной ивы, железные прутья, палка.\n" +
                "• Промывайте сырой торф водой для поиска гагата, костей и самородков.",
                "Совет: Незаменимо для добычи редких компонентов топей."
        ));
        // The bog topic closes with a recipe page, so recipe and plain pages can end a topic as
        // well as sit between others.
        register(tPeatBog);
        
        // 8. Amber Fossils & Preserved Meat
        ChronicleTopic tAmberFossils = new ChronicleTopic(
                "amber_fossils",
                ChronicleCategory.WORLD,
                "Янтарные Окаменелости",
                "Застывшие во времени",
                "Застывшие древние звери в янтаре и янтарное мясо",
                st(ModBlocks.AMBER_FOSSIL_BLOCK.get())
        );
        // FOSSIL_AMBER_SHARD is the second stack here and on the next page, tying both pages to
        // the same find.
        tAmberFossils.addPage(new BookPage(
                "Янтарные Окаменелости",
                "Застывшие в вечности",
                "В недрах реликтовых сосновых чащ и под корнями исполинских деревьев сокрыты древние янтарные монолиты. Внутри этих чистейших золотых кристаллов навеки застыли древние звери и монстры, пойманные смолой тысячи лет назад.\n\n" +
                "• Разрушение статуй:\nРаскалывая кристаллы прочной киркой, вы высвобождаете застывшие окаменелости: осколки реликтового янтаря и янтарное мясо.\n\n" +
                "• Реликтовые образцы:\nНекоторые статуи занимают несколько блоков в высоту и ширину, повторяя очертания пойманных гигантов.",
                st(ModBlocks.AMBER_FOSSIL_BLOCK.get()),
                st(ModItems.FOSSIL_AMBER_SHARD.get()),
                "Находки в Янтаре",
                "• Осколки янтаря:\nЦенный компонент для ювелирного дела и алхимии.\n\n" +
                "• Застывшее мясо:\nДревняя плоть, пропитанная сосновой живицей.\n\n" +
                "• Паутина и порох в янтаре:\nРедкие алхимические реагенты древних смолокуров."
        ));
        // The 1.5× weaker nourishment, +3 food, +1.8 saturation and +5% petrification per piece
        // are all written by hand. They must be updated whenever the meat's food values or its
        // petrification effect change.
        tAmberFossils.addPage(new BookPage(
                "Янтарное Мясо",
                "Опасная пища тайги",
                "Добываемое из янтарных статуй мясо хорошо сохраняется веками благодаря антисептическим свойствам живицы, но таит в себе скрытую угрозу.\n\n" +
                "• Питательность:\nНасыщает в 1.5 раза слабее свежего аналога, но доступно в изобилии в пустошах.\n\n" +
                "• Окостенение плоти:\nКаждый съеденный кусок насыщает кровь микрочастицами смолы, повышая уровень окостенения на 5%!\n\n" +
                "• Экстремальное выживание:\nИспользуйте его, только когда обычные припасы на исходе, и держите наготове смоляной бальзам.",
                st(ModItems.AMBER_ENCASED_MEAT.get()),
                st(ModItems.FOSSIL_AMBER_SHARD.get()),
                "Свойства Мяса",
                "• Восстановление:\n+3 сытости, +1.8 насыщения.\n\n" +
                "• Побочный эффект:\n+5% к шкале окостенения (петрификации).\n\n" +
                "• Совет смолокура:\nЗапивайте сосновым сбитнем или смазывайте губы смоляным бальзамом, чтобы нейтрализовать смолу."
        ));
        // This is the last WORLD topic registered in this method.
        register(tAmberFossils);
    }
}
