/*
 * Registers the resin distiller with JEI. It adds a recipe category, the recipe list held by
 * ResinDistillerBlockEntity.RECIPES, the distiller block as the catalyst, a clickable area on the
 * distiller screen and a recipe transfer handler for its menu. JEI finds the class through the
 * @JeiPlugin annotation and calls each register method itself. Every registration is keyed on
 * ResinDistillerRecipeCategory.RECIPE_TYPE, and that shared type is what links the recipes,
 * catalyst, click area and transfer to the one category.
 */
package net.quaderia.amberbarrens.compat.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.quaderia.amberbarrens.block.entity.ResinDistillerBlockEntity;
import net.quaderia.amberbarrens.client.gui.ResinDistillerScreen;
import net.quaderia.amberbarrens.gui.ResinDistillerMenu;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModMenuTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class AmberBarrensJeiPlugin implements IModPlugin {

    /**
     * The unique id JEI uses to identify this plugin. It uses the same namespace as RECIPE_TYPE.
     */
    public static final ResourceLocation PLUGIN_UID = ResourceLocation.fromNamespaceAndPath("amber_barrens", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_UID;
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        // The category receives JEI's GUI helper so it can build all its drawables once, at
        // registration.
        registration.addRecipeCategories(
                new ResinDistillerRecipeCategory(registration.getJeiHelpers().getGuiHelper())
        );
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // JEI shows whatever the distiller's static recipe collection holds when this method is
        // called.
        registration.addRecipes(
                ResinDistillerRecipeCategory.RECIPE_TYPE,
                ResinDistillerBlockEntity.RECIPES
        );
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Lists the distiller's block item as the place these recipes are made, so looking up the
        // block shows the category.
        registration.addRecipeCatalyst(
                new ItemStack(ModBlocks.RESIN_DISTILLER.get()),
                ResinDistillerRecipeCategory.RECIPE_TYPE
        );
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // The rectangle starts at x=96, y=34 and is 24 wide by 17 tall, in the screen's
        // GUI-relative coordinates. Clicking inside it opens this recipe type.
        registration.addRecipeClickArea(
                ResinDistillerScreen.class,
                96, 34, 24, 17,
                ResinDistillerRecipeCategory.RECIPE_TYPE
        );
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        // Recipe slots are menu indices 0-3 (three reagents and the bottle; start 0, count 4), then
        // fuel and output, and the player inventory is 6-41 (start 6, count 36); these must match
        // the slot order in ResinDistillerMenu.
        registration.addRecipeTransferHandler(
                ResinDistillerMenu.class,
                ModMenuTypes.RESIN_DISTILLER_MENU.get(),
                ResinDistillerRecipeCategory.RECIPE_TYPE,
                0, 4, 6, 36
        );
    }
}
