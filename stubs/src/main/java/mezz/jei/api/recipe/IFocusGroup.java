// Stand-in for JEI: only what Amber Barrens calls; not the real class.
package mezz.jei.api.recipe;

public interface IFocusGroup {
}
