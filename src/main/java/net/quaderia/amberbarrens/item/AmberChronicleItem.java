/*
 * Turns this item into an in-game guidebook. A static factory builds a vanilla written book stack
 * holding six formatted pages of biome lore, and the item's use handler opens the held stack in
 * the book screen. One click runs on both logical sides: the client opens the screen through a
 * separate client class, and the server only plays a page-turn sound. The tooltip puts two
 * localized lines ahead of whatever the base item adds. No state is kept between calls, and each
 * factory call returns a new stack.
 */
package net.quaderia.amberbarrens.item;

import java.util.ArrayList;
import java.util.List;

import net.quaderia.amberbarrens.client.ClientBookOpener;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.Filterable;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.level.Level;

/**
 * Holds no fields. Its behaviour comes from the overridden use and tooltip hooks plus the static
 * book factory.
 */
public class AmberChronicleItem extends Item {
    public AmberChronicleItem(Properties properties) {
        super(properties);
    }

    // Creates the written book stack with the chronicle's pages
    public static ItemStack createBookStack() {
        // The result is a vanilla written book, not an instance of this item, so it reads like any
        // signed book once its content component is set below.
        ItemStack book = new ItemStack(Items.WRITTEN_BOOK);

        // Page order in this list is page order in the book: index 0 is the contents page, then
        // one page per numbered chapter, six pages in all.
        List<Filterable<Component>> pages = new ArrayList<>();

        // The section-sign pairs are the game's legacy formatting codes, such as a colour followed
        // by bold. Each is closed by the reset code so the styling does not spill into later
        // lines. The explicit newlines set the line breaks because a page is narrow.
        pages.add(Filterable.passThrough(Component.literal(
            "§6§lХРОНИКИ БОРА§r\n" +
            "§8══════════════§r\n" +
            "§2Добро пожаловать в\n" +
            "Янтарный Бор!§r\n\n" +
            "Этот древний таёжный\n" +
            "лес хранит забытые\n" +
            "курганы, обильные\n" +
            "залежи янтаря и тайны\n" +
            "смолокуров.\n\n" +
            "§6Содержание:§r\n" +
            "§81.§r Сосна и Смола\n" +
            "§82.§r Камень и Сланец\n" +
            "§83.§r Морошка и Пироги\n" +
            "§84.§r Артефакты Бора\n" +
            "§85.§r Курганы и Торговец\n"
        )));

        pages.add(Filterable.passThrough(Component.literal(
            "§6§l1. СМОЛИСТАЯ СОСНА§r\n" +
            "§8══════════════§r\n" +
            "§2Смолистая сосна§r — опора\n" +
            "жизни в бору.\n\n" +
            "§6• Подсочка:§r\n" +
            "Ищите брёвна с янтарной\n" +
            "жилой. При срубе они\n" +
            "дают ценную §6Древесную\n" +
            "смолу§r.\n\n" +
            "§6• Топливо и Свет:§r\n" +
            "Смола горит в 1.5 раза\n" +
            "дольше угля! Из неё\n" +
            "делают яркие факелы и\n" +
            "фонари.\n\n" +
            "§6• Шишки:§r\n" +
            "Из листвы опадают\n" +
            "шишки — их можно жарить\n" +
            "в сытные орешки!\n"
        )));

        pages.add(Filterable.passThrough(Component.literal(
            "§6§l2. КАМЕНЬ И СЛАНЕЦ§r\n" +
            "§8══════════════§r\n" +
            "§2Янтарный камень§r слагает\n" +
            "все скалы биома.\n\n" +
            "§6• Добыча:§r\n" +
            "Обычная кирка дропает\n" +
            "§8Янтарный булыжник§r\n" +
            "(повторяет все ванильные\n" +
            "крафты печей, инструментов\n" +
            "и редстоуна!). Шёлковое\n" +
            "касание даёт камень.\n\n" +
            "§6• Янтарный сланец:§r\n" +
            "Тёмная слоистая порода.\n" +
            "Из неё и мшистых блоков\n" +
            "строят крепости.\n"
        )));

        pages.add(Filterable.passThrough(Component.literal(
            "§6§l3. МОРОШКА§r\n" +
            "§8══════════════§r\n" +
            "§6Кусты морошки§r усыпают\n" +
            "золотистый дёрн.\n\n" +
            "§6• Сбор:§r\n" +
            "ПКМ собирает урожай\n" +
            "без ломки куста.\n\n" +
            "§6• Кулинария:§r\n" +
            "§eМорошковый пирог§r\n" +
            "дарует сытость и Скорость I.\n" +
            "§6Морошковая медовуха§r\n" +
            "(морошка + мёд) снимает\n" +
            "любое замедление и даёт\n" +
            "Скорость II со Спешкой!\n"
        )));

        pages.add(Filterable.passThrough(Component.literal(
            "§6§l4. АРТЕФАКТЫ БОРА§r\n" +
            "§8══════════════§r\n" +
            "§6• Компас Следопыта:§r\n" +
            "Нажмите ПКМ, чтобы стрелка\n" +
            "настроилась на ближайший\n" +
            "курган или хижину.\n\n" +
            "§6• Янтарный Амулет:§r\n" +
            "Защищает от вязкой смолы,\n" +
            "паутины и песка душ.\n\n" +
            "§6• Быстрый Лук:§r\n" +
            "Натягивается на 30% быстрее.\n\n" +
            "§6• Янтарный Кинжал:§r\n" +
            "Замедляет врагов липкой\n" +
            "смолой при каждом ударе!\n"
        )));

        pages.add(Filterable.passThrough(Component.literal(
            "§6§l5. ТОРГОВЕЦ И КУРГАН§r\n" +
            "§8══════════════§r\n" +
            "§6• Хижина Торговца:§r\n" +
            "Уютный бревенчатый дом.\n" +
            "Торговец купит смолу,\n" +
            "янтарь и шишки за\n" +
            "изумруды, а взамен\n" +
            "продаст редкий лут!\n\n" +
            "§6• Древний Курган:§r\n" +
            "Под каменными сводами\n" +
            "спят Хранители Кургана.\n" +
            "В сундуках скрыты\n" +
            "шаблоны «Реликт».\n"
        )));

        // Generation 0 marks the book as an original copy. The final true says the pages are
        // already resolved, so the literal text is shown as it is. passThrough gives the title the
        // same raw and filtered form, so text filtering shows the same title.
        WrittenBookContent content = new WrittenBookContent(
            Filterable.passThrough("Хроники Янтарного Бора"),
            "Следопыт Севера",
            0,
            pages,
            true
        );

        // Without this component the stack is a written book with no title, author or pages.
        book.set(DataComponents.WRITTEN_BOOK_CONTENT, content);
        return book;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // The stack in the hand that was used is what gets opened, not one made by
        // createBookStack, so that stack's own content component decides what the screen shows.
        ItemStack stack = player.getItemInHand(hand);

        if (level.isClientSide()) {
            // Open the book GUI client-side using the static client class
            ClientBookOpener.openBook(stack);
        } else {
            // A null player sends the sound to every nearby player, including the user. Because
            // this branch runs only on the server, the sound plays once.
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.BOOK_PAGE_TURN, SoundSource.PLAYERS, 1.0F, 1.0F);
        }

        // sidedSuccess returns SUCCESS on the client, which swings the arm, and CONSUME on the
        // server. The stack comes back unchanged, so reading never uses the book up.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Both lines use translation keys, so their text comes from the language files.
        tooltipComponents.add(Component.translatable("tooltip.amber_barrens.amber_chronicle")
                .withStyle(ChatFormatting.GOLD));
        tooltipComponents.add(Component.translatable("tooltip.amber_barrens.amber_chronicle.desc")
                .withStyle(ChatFormatting.GRAY));
        // Calling super last places any lines the base item adds below these two.
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
