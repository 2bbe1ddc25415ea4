// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.item.crafting;

/** A kind of recipe (smelting, blasting, ...); the mod only names it in getBurnTime. */
public interface RecipeType<T> {
}
