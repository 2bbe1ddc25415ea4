/*
 * Defines how JEI lays out and draws one resin distillation recipe. The layout has three reagent
 * slots in a row, an optional glass-bottle slot below the middle reagent, an animated arrow and an
 * output slot. The constructor builds every drawable once from the GUI helper. setRecipe places
 * the ingredient slots and draw paints slot frames behind them, so the two methods must agree on
 * positions and on the isRequiresBottle check. Each frame sits one pixel up and left of its item
 * slot, so the 18-pixel frame borders the 16-pixel item.
 */
package net.quaderia.amberbarrens.compat.jei;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.quaderia.amberbarrens.block.entity.ResinDistillerBlockEntity;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ResinDistillerRecipeCategory implements IRecipeCategory<ResinDistillerBlockEntity.ResinDistillationRecipe> {

    /**
     * The plugin uses this shared type key for recipe registration, the catalyst, the click area
     * and recipe transfer.
     */
    public static final RecipeType<ResinDistillerBlockEntity.ResinDistillationRecipe> RECIPE_TYPE =
            RecipeType.create("amber_barrens", "resin_distilling", ResinDistillerBlockEntity.ResinDistillationRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;
    private final IDrawableAnimated arrow;
    private final IDrawable slotBg;
    private final IDrawable outputSlotBg;

    public ResinDistillerRecipeCategory(IGuiHelper guiHelper) {
        // A blank 146 by 56 canvas. All visible content is painted in draw, so every coordinate
        // below has to stay inside 146 by 56.
        this.background = guiHelper.createBlankDrawable(146, 56);
        this.icon = guiHelper.createDrawableItemStack(new ItemStack(ModBlocks.RESIN_DISTILLER.get()));
        // The arrow animation repeats on a 100-tick cycle.
        this.arrow = guiHelper.createAnimatedRecipeArrow(100);
        this.slotBg = guiHelper.getSlotDrawable();
        this.outputSlotBg = guiHelper.getOutputSlot();
    }

    @Override
    public RecipeType<ResinDistillerBlockEntity.ResinDistillationRecipe> getRecipeType() {
        return RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("container.amber_barrens.resin_distiller");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void draw(ResinDistillerBlockEntity.ResinDistillationRecipe recipe, IRecipeSlotsView slotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
        // Ingredients slots
        slotBg.draw(guiGraphics, 6, 6);
        // Reagent frames are 22 pixels apart (6, 28, 50). Each is one less than the matching item
        // position in setRecipe (7, 29, 51).
        slotBg.draw(guiGraphics, 28, 6);
        slotBg.draw(guiGraphics, 50, 6);
        
        // The bottle frame is drawn under the same condition setRecipe uses to add the bottle
        // slot, so no empty frame appears.
        if (recipe.isRequiresBottle()) {
            slotBg.draw(guiGraphics, 28, 30);
        }
        
        // The arrow fills the gap between the last reagent frame, which ends at 50+18=68, and the
        // output frame at 108.
        arrow.draw(guiGraphics, 74, 18);
        // The output frame is larger, so its item at 113,18 is inset 5 pixels on each axis from
        // the frame's corner at 108,13.
        outputSlotBg.draw(guiGraphics, 108, 13);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ResinDistillerBlockEntity.ResinDistillationRecipe recipe, IFocusGroup focuses) {
        // Each reagent becomes a single-item input slot.
        builder.addSlot(RecipeIngredientRole.INPUT, 7, 7)
                .addItemStack(new ItemStack(recipe.getReagent1()));
        
        builder.addSlot(RecipeIngredientRole.INPUT, 29, 7)
                .addItemStack(new ItemStack(recipe.getReagent2()));
        
        builder.addSlot(RecipeIngredientRole.INPUT, 51, 7)
                .addItemStack(new ItemStack(recipe.getReagent3()));
        
        if (recipe.isRequiresBottle()) {
            // The bottle is an input slot, so JEI ingredient lookups and recipe transfer both
            // include it.
            builder.addSlot(RecipeIngredientRole.INPUT, 29, 31)
                    .addItemStack(new ItemStack(Items.GLASS_BOTTLE));
        }
        
        // The result stack is passed as stored, so any count or data it carries is what JEI
        // displays.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 113, 18)
                .addItemStack(recipe.getResult());
    }
}
