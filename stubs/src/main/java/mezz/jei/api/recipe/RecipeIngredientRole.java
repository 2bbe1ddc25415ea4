// Stand-in for JEI: only what Amber Barrens calls; not the real class.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT, OUTPUT, CATALYST, RENDER_ONLY
}
