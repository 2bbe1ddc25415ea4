/*
 * Tests the JEI integration for the resin distiller through StandInJeiRuntime. The first test
 * compares the category's recipes, slot layouts and catalyst with
 * ResinDistillerBlockEntity.RECIPES. The second opens a real distiller menu for a server player
 * and checks that a recipe transfer moves one of each input from the inventory into the distiller.
 * Both tests build the expected inputs with inputs().
 */
package net.quaderia.amberbarrens.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import mezz.jei.api.StandInJeiRuntime;
import mezz.jei.api.recipe.RecipeIngredientRole;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.block.entity.ResinDistillerBlockEntity;
import net.quaderia.amberbarrens.block.entity.ResinDistillerBlockEntity.ResinDistillationRecipe;
import net.quaderia.amberbarrens.compat.jei.ResinDistillerRecipeCategory;
import net.quaderia.amberbarrens.gui.ResinDistillerMenu;
import net.quaderia.amberbarrens.registry.ModBlocks;
import org.junit.jupiter.api.Test;

class AmberBarrensJeiPluginTest {
    private static final StandInLauncher.Host HOST = StandInLauncher.boot();

    /**
     * Builds the expected input order: the three reagents, then a glass bottle when the recipe
     * needs one.
     */
    private static List<Item> inputs(ResinDistillationRecipe r) {
        List<Item> items = new ArrayList<>(List.of(r.getReagent1(), r.getReagent2(), r.getReagent3()));
        if (r.isRequiresBottle()) items.add(Items.GLASS_BOTTLE);
        return items;
    }

    @Test
    void theCategoryListsEveryDistillerRecipeWithTheDistillerAsCatalyst() {
        var type = ResinDistillerRecipeCategory.RECIPE_TYPE;
        // List equality, so the category must list the same recipes in the same order as RECIPES.
        assertEquals(ResinDistillerBlockEntity.RECIPES, StandInJeiRuntime.getRecipes(type));
        for (ResinDistillationRecipe r : ResinDistillerBlockEntity.RECIPES) {
            List<Item> in = new ArrayList<>();
            List<ItemStack> out = new ArrayList<>();
            // Each laid-out slot must hold exactly one stack. Input slots contribute their items
            // in layout order, and any other role counts as output.
            for (var slot : StandInJeiRuntime.layout(type, r)) {
                assertEquals(1, slot.stacks().size());
                if (slot.role() == RecipeIngredientRole.INPUT) in.add(slot.stacks().get(0).getItem());
                else out.add(slot.stacks().get(0));
            }
            assertEquals(inputs(r), in);
            assertEquals(1, out.size());
            // ItemStack.matches compares item, count and components, so the shown output must
            // equal the recipe result in full.
            assertTrue(ItemStack.matches(r.getResult(), out.get(0)));
        }
        List<ItemStack> catalysts = StandInJeiRuntime.CATALYSTS.get(type);
        assertEquals(1, catalysts.size());
        assertEquals(ModBlocks.RESIN_DISTILLER.get().asItem(), catalysts.get(0).getItem());
    }

    @Test
    void transferMovesTheReagentsAndBottleFromTheInventoryIntoAnOpenDistiller() {
        ServerLevel level = HOST.overworld();
        BlockPos pos = new BlockPos(60010, 64, 10);
        level.setBlock(pos, ModBlocks.RESIN_DISTILLER.get().defaultBlockState(), 3);
        ServerPlayer p = new ServerPlayer(HOST.server(), level, new GameProfile(UUID.randomUUID(), "t9jei"), ClientInformation.createDefault());
        HOST.server().getPlayerList().placeNewPlayer(p);
        p.moveTo(60010.5, 65, 12.5);
        ResinDistillationRecipe r = ResinDistillerBlockEntity.RECIPES.get(0);
        List<Item> items = inputs(r);
        // Recipe 0 must need a bottle, so four items move. Giving two of each lets the test see
        // that exactly one is taken.
        assertEquals(4, items.size());
        for (Item item : items) p.getInventory().add(new ItemStack(item, 2));

        // Using an empty hand on the distiller's top face opens its menu as p.containerMenu, which
        // transferRecipe needs.
        p.gameMode.useItemOn(p, level, ItemStack.EMPTY, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        ResinDistillerMenu menu = assertInstanceOf(ResinDistillerMenu.class, p.containerMenu);
        assertTrue(StandInJeiRuntime.transferRecipe(menu, ResinDistillerRecipeCategory.RECIPE_TYPE, r));

        ResinDistillerBlockEntity distiller = (ResinDistillerBlockEntity) level.getBlockEntity(pos);
        // Slots 0 to 3 must each hold a single item, in the same order as inputs(), and the
        // inventory must keep 1 of each 2.
        for (int i = 0; i < 4; i++) {
            assertTrue(ItemStack.matches(new ItemStack(items.get(i)), distiller.getItem(i)), "slot " + i);
            assertEquals(1, p.getInventory().countItem(items.get(i)));
        }
        p.discard();
        level.removeBlock(pos, false);
    }
}
