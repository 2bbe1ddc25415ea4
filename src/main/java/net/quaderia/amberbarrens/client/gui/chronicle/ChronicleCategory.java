/*
 * Fixes the six chronicle sections, each with a display title, a short description and an icon
 * item taken from the mod's registries.
 */
package net.quaderia.amberbarrens.client.gui.chronicle;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public enum ChronicleCategory {
    /**
     * These get() calls run once, when the enum class is first initialized, so the icon objects
     * are fixed from then on.
     */
    GUIDE("Путеводитель", "Поэтапные задания и вехи прохождения", ModItems.AMBER_WAYFINDER_COMPASS_V2.get()),
    WORLD("Мир и Природа", "Вековые чащи, топи и окаменелости", ModBlocks.RESIN_PINE_SAPLING.get()),
    BESTIARY("Бестиарий", "Обитатели, хищники и духи бора", ModItems.RESIN_BADGER_SPAWN_EGG.get()),
    CRAFTING("Смоляное Ремесло", "Смолокурение, дистилляция и станки", ModBlocks.RESIN_DISTILLER.get()),
    SURVIVAL("Выживание и Артефакты", "Окостенение, бальзамы и снаряжение", ModItems.AMBER_DAGGER.get()),
    ANCIENT("Тайны Древних", "Врата предков, руны и усыпальницы", ModBlocks.PRIMORDIAL_GATEWAY_ALTAR.get());

    private final String title;
    private final String description;
    private final ItemLike iconItem;

    ChronicleCategory(String title, String description, ItemLike iconItem) {
        this.title = title;
        this.description = description;
        this.iconItem = iconItem;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Builds a fresh stack of one item on every call, so a caller can change the returned stack
     * without touching stacks other callers hold.
     */
    public ItemStack getIcon() {
        return new ItemStack(iconItem);
    }

    /**
     * Wraps the raw title as literal text, so it is shown as written rather than looked up as a
     * translation key.
     */
    public Component getComponentTitle() {
        return Component.literal(title);
    }
}
