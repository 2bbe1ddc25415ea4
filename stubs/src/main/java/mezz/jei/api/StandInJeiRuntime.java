// Stand-in for JEI's plugin loading, registries and basic recipe transfer: only what Amber Barrens needs; not a real JEI class.
package mezz.jei.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** Finds the @JeiPlugin classes, runs their registration like JEI does and keeps what they registered. */
public final class StandInJeiRuntime {
    private static final Logger LOGGER = LoggerFactory.getLogger("JEI");

    public record ClickArea(Class<?> screenClass, int x, int y, int width, int height, List<RecipeType<?>> recipeTypes) {
    }

    public record TransferHandler(Class<?> menuClass, @Nullable MenuType<?> menuType, RecipeType<?> recipeType,
                                  int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {
    }

    /** A slot a category laid out for a recipe: its role, position and ingredients. */
    public record LayoutSlot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            stacks.add(itemStack);
            return this;
        }
    }

    public static final List<IModPlugin> PLUGINS = new ArrayList<>();
    public static final List<IRecipeCategory<?>> CATEGORIES = new ArrayList<>();
    public static final Map<RecipeType<?>, List<Object>> RECIPES = new LinkedHashMap<>();
    public static final Map<RecipeType<?>, List<ItemStack>> CATALYSTS = new LinkedHashMap<>();
    public static final List<ClickArea> CLICK_AREAS = new ArrayList<>();
    public static final List<TransferHandler> TRANSFER_HANDLERS = new ArrayList<>();

    private static final IDrawableAnimated NOTHING_DRAWN = (guiGraphics, x, y) -> { };
    private static final IGuiHelper GUI_HELPER = new IGuiHelper() {
        // Each helper here returns a drawable that draws nothing and ignores its size, stack and
        // timing arguments; JEI's helper draws the item, arrow and slot textures at the given
        // size.
        @Override public IDrawable createBlankDrawable(int width, int height) { return NOTHING_DRAWN; }
        @Override public IDrawable createDrawableItemStack(ItemStack stack) { return NOTHING_DRAWN; }
        @Override public IDrawableAnimated createAnimatedRecipeArrow(int ticksPerCycle) { return NOTHING_DRAWN; }
        @Override public IDrawable getSlotDrawable() { return NOTHING_DRAWN; }
        @Override public IDrawable getOutputSlot() { return NOTHING_DRAWN; }
    };
    private static final IJeiHelpers JEI_HELPERS = () -> GUI_HELPER;
    private static final Registration REGISTRATION = new Registration();

    /** Instantiates each class annotated @JeiPlugin and runs the registration stages in JEI's order; returns the plugins. */
    public static List<IModPlugin> load(Iterable<Class<?>> classes) {
        List<IModPlugin> found = new ArrayList<>();
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(JeiPlugin.class) && IModPlugin.class.isAssignableFrom(c)) {
                try {
                    found.add((IModPlugin) c.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                    LOGGER.error("Failed to load JEI plugin {}", c.getName(), e);
                }
            }
        }
        PLUGINS.addAll(found);
        stage(found, "registerCategories", p -> p.registerCategories(REGISTRATION));
        stage(found, "registerRecipes", p -> p.registerRecipes(REGISTRATION));
        stage(found, "registerRecipeCatalysts", p -> p.registerRecipeCatalysts(REGISTRATION));
        stage(found, "registerGuiHandlers", p -> p.registerGuiHandlers(REGISTRATION));
        stage(found, "registerRecipeTransferHandlers", p -> p.registerRecipeTransferHandlers(REGISTRATION));
        return found;
    }

    // As JEI does, an error from one plugin's stage is logged and the other plugins and stages go on.
    private static void stage(List<IModPlugin> plugins, String name, Consumer<IModPlugin> call) {
        for (IModPlugin plugin : plugins) {
            try {
                call.accept(plugin);
            } catch (RuntimeException | LinkageError e) {
                LOGGER.error("Caught an error from JEI plugin {} in {}", plugin.getClass().getName(), name, e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public static <T> IRecipeCategory<T> getCategory(RecipeType<T> recipeType) {
        for (IRecipeCategory<?> category : CATEGORIES) {
            if (category.getRecipeType().equals(recipeType)) {
                return (IRecipeCategory<T>) category;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> getRecipes(RecipeType<T> recipeType) {
        return (List<T>) (List<?>) RECIPES.getOrDefault(recipeType, List.of());
    }

    /** The slots the type's category lays out for the recipe, in the order it added them. */
    public static <T> List<LayoutSlot> layout(RecipeType<T> recipeType, T recipe) {
        IRecipeCategory<T> category = getCategory(recipeType);
        if (category == null) {
            throw new IllegalArgumentException("No JEI category for " + recipeType);
        }
        List<LayoutSlot> slots = new ArrayList<>();
        IRecipeLayoutBuilder builder = (role, x, y) -> {
            LayoutSlot slot = new LayoutSlot(role, x, y, new ArrayList<>());
            slots.add(slot);
            return slot;
        };
        category.setRecipe(builder, recipe, new IFocusGroup() { });
        return slots;
    }

    /**
     * JEI's basic transfer ("+" button), one set: the recipe's inputs, in layout order, go to the handler's recipe
     * slots in order, taken from its inventory slots. Returns false and moves nothing if no handler fits the menu,
     * the recipe has more inputs than recipe slots, an input is missing from the inventory, or a recipe slot holds
     * another item.
     */
    public static <R> boolean transferRecipe(AbstractContainerMenu menu, RecipeType<R> recipeType, R recipe) {
        TransferHandler handler = null;
        for (TransferHandler h : TRANSFER_HANDLERS) {
            if (h.recipeType().equals(recipeType) && h.menuClass().isInstance(menu)
                    && (h.menuType() == null || h.menuType() == menu.getType())) {
                handler = h;
                break;
            }
        }
        if (handler == null) {
            return false;
        }
        List<ItemStack> inputs = new ArrayList<>();
        for (LayoutSlot slot : layout(recipeType, recipe)) {
            if (slot.role() == RecipeIngredientRole.INPUT) {
                // Only the first stack shown in each input slot is matched; JEI's transfer accepts
                // any of a slot's alternatives, such as any plank where the recipe takes a tag of
                // planks.
                inputs.add(slot.stacks().isEmpty() ? ItemStack.EMPTY : slot.stacks().get(0));
            }
        }
        if (inputs.size() > handler.recipeSlotCount()) {
            return false;
        }
        int[] left = new int[handler.inventorySlotCount()];
        for (int j = 0; j < left.length; j++) {
            left[j] = menu.slots.get(handler.inventorySlotStart() + j).getItem().getCount();
        }
        // Plan every move first: {inventory index, recipe index, count}.
        List<int[]> moves = new ArrayList<>();
        for (int i = 0; i < inputs.size(); i++) {
            ItemStack input = inputs.get(i);
            if (input.isEmpty()) {
                continue;
            }
            ItemStack target = menu.slots.get(handler.recipeSlotStart() + i).getItem();
            if (!target.isEmpty() && !ItemStack.isSameItemSameComponents(target, input)) {
                // Another item in a recipe slot makes the whole transfer fail; JEI's handler first
                // moves what the recipe slots hold back into the inventory.
                return false;
            }
            int need = input.getCount();
            for (int j = 0; j < left.length && need > 0; j++) {
                if (left[j] > 0 && ItemStack.isSameItemSameComponents(menu.slots.get(handler.inventorySlotStart() + j).getItem(), input)) {
                    int take = Math.min(need, left[j]);
                    left[j] -= take;
                    need -= take;
                    moves.add(new int[] {j, i, take});
                }
            }
            if (need > 0) {
                return false;
            }
        }
        // The planned moves change the menu's slots in place on this side; JEI sends the transfer
        // to the server, which moves the items there.
        for (int[] move : moves) {
            Slot from = menu.slots.get(handler.inventorySlotStart() + move[0]);
            Slot to = menu.slots.get(handler.recipeSlotStart() + move[1]);
            ItemStack taken = from.getItem().split(move[2]);
            from.setChanged();
            if (to.getItem().isEmpty()) {
                to.set(taken);
            } else {
                to.getItem().grow(taken.getCount());
                to.setChanged();
            }
        }
        return true;
    }

    private static final class Registration implements IRecipeCategoryRegistration, IRecipeRegistration,
            IRecipeCatalystRegistration, IGuiHandlerRegistration, IRecipeTransferRegistration {
        @Override
        public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
            CATEGORIES.addAll(Arrays.asList(recipeCategories));
        }

        @Override
        public IJeiHelpers getJeiHelpers() {
            return JEI_HELPERS;
        }

        @Override
        public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
            RECIPES.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(recipes);
        }

        @Override
        public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
            for (RecipeType<?> recipeType : recipeTypes) {
                CATALYSTS.computeIfAbsent(recipeType, t -> new ArrayList<>()).add(ingredient);
            }
        }

        @Override
        public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> containerScreenClass, int xPos, int yPos, int width, int height, RecipeType<?>... recipeTypes) {
            // Click areas are only recorded here; JEI opens the listed recipe types when the area
            // on the screen is clicked.
            CLICK_AREAS.add(new ClickArea(containerScreenClass, xPos, yPos, width, height, List.of(recipeTypes)));
        }

        @Override
        public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(Class<? extends C> containerClass, @Nullable MenuType<C> menuType, RecipeType<R> recipeType, int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {
            TRANSFER_HANDLERS.add(new TransferHandler(containerClass, menuType, recipeType, recipeSlotStart, recipeSlotCount, inventorySlotStart, inventorySlotCount));
        }
    }
}
