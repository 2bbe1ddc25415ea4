// Stand-in for JEI: only what Amber Barrens calls; not the real class.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
