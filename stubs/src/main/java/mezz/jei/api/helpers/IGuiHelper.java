// Stand-in for JEI: only what Amber Barrens calls; not the real class.
package mezz.jei.api.helpers;

import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import net.minecraft.world.item.ItemStack;

public interface IGuiHelper {
    IDrawable createBlankDrawable(int width, int height);

    IDrawable createDrawableItemStack(ItemStack stack);

    IDrawableAnimated createAnimatedRecipeArrow(int ticksPerCycle);

    IDrawable getSlotDrawable();

    IDrawable getOutputSlot();
}
