// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.item;

/** A song a disc plays (data: data/<namespace>/jukebox_song/<name>.json). */
public record JukeboxSong() {
}
