// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.saveddata.maps;

/** The number of a filled map, naming its saved data. */
public record MapId(int id) {
}
