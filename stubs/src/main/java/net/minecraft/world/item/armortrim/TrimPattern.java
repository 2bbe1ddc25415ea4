// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.item.armortrim;

/** An armor trim pattern (data: data/<namespace>/trim_pattern/<name>.json). */
public record TrimPattern() {
}
