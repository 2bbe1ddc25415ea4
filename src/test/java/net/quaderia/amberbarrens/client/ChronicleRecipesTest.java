/*
 * Checks that each crafting-recipe page in the chronicle draws a grid and result matching one of
 * the mod's shaped crafting recipes. Both sides are reduced to one list form: nine cell item ids
 * in row order, with "" for an empty cell, then "id xN" for the result. This lets a HashSet lookup
 * compare a whole recipe at once. The JSON recipes are collected first, and then each topic's
 * recipe pages are looked up in that set.
 */
package net.quaderia.amberbarrens.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.client.gui.chronicle.BookPage;
import net.quaderia.amberbarrens.client.gui.chronicle.ChronicleRegistry;
import net.quaderia.amberbarrens.client.gui.chronicle.ChronicleTopic;
import org.junit.jupiter.api.Test;

class ChronicleRecipesTest {
    /**
     * Static initialization boots the host when the class loads, before the test reads item
     * registries or chronicle topics.
     */
    private static final StandInLauncher.Host HOST = StandInLauncher.boot();

    /**
     * An empty stack maps to "", the same value recipe() gives a space in a pattern, so blank
     * cells compare equal.
     */
    private static String id(ItemStack stack) {
        return stack.isEmpty() ? "" : BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
    }

    /** The nine cells row by row, then the result and its count. */
    private static List<String> recipe(JsonObject json) {
        List<String> cells = new ArrayList<>();
        for (var row : json.getAsJsonArray("pattern")) {
            for (char c : row.getAsString().toCharArray()) {
                // Each pattern character is looked up in "key"; a row "A A" adds A's item, "", A's
                // item. A pattern smaller than 3×3 gives fewer cells and can only match a page
                // grid of the same length.
                cells.add(c == ' ' ? "" : json.getAsJsonObject("key").getAsJsonObject(String.valueOf(c)).get("item").getAsString());
            }
        }
        JsonObject result = json.getAsJsonObject("result");
        cells.add(result.get("id").getAsString() + " x" + result.get("count").getAsInt());
        return cells;
    }

    @Test
    void everyRecipePageOfTheChronicleHasACraftingRecipeWithItsGridAndResult() throws Exception {
        Set<List<String>> recipes = new HashSet<>();
        try (Stream<Path> files = Files.list(Path.of(ChronicleRecipesTest.class.getResource("/data/amber_barrens/recipe").toURI()))) {
            for (Path file : files.toList()) {
                JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                // Only shaped crafting recipes are collected, so a page showing any other recipe
                // type finds no match.
                if (json.get("type").getAsString().equals("minecraft:crafting_shaped")) recipes.add(recipe(json));
            }
        }
        for (ChronicleTopic topic : ChronicleRegistry.getAllTopics()) {
            for (BookPage page : topic.pages) {
                if (page.type != BookPage.PageType.CRAFTING_RECIPE) continue;
                List<String> drawn = new ArrayList<>();
                for (ItemStack cell : page.recipeGrid) drawn.add(id(cell));
                drawn.add(id(page.recipeResult) + " x" + page.recipeResult.getCount());
                assertTrue(recipes.contains(drawn), topic.id + ": " + drawn);
            }
        }
    }
}
