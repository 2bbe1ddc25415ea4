// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.item;

/** The data component that makes an item a disc: which song it plays. */
public record JukeboxPlayable(EitherHolder<JukeboxSong> song, boolean showInTooltip) {
}
