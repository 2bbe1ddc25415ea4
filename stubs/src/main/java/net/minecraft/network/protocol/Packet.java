// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

/** A packet for a listener of type T. */
public interface Packet<T extends PacketListener> {
}
