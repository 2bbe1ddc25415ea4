/*
 * Registers the resin distiller's menu type through NeoForge's IMenuTypeExtension. This lets the
 * client build the menu from an extra data buffer the server sends when the screen opens.
 */
package net.quaderia.amberbarrens.registry;

import net.quaderia.amberbarrens.gui.ResinDistillerMenu;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Menu-type registrations.
 */
public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(BuiltInRegistries.MENU, "amber_barrens");

    /**
     * ResinDistillerMenu::new must match the IContainerFactory shape of window id, player
     * inventory and data buffer. That is how client-side construction reads whatever the server
     * wrote when opening the menu.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<ResinDistillerMenu>> RESIN_DISTILLER_MENU =
            MENUS.register("resin_distiller", () -> IMenuTypeExtension.create(ResinDistillerMenu::new));
}
