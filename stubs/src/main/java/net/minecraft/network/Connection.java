// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.network;

/** A network connection; the stand-in runs server and client in one process and sends nothing over one. */
public class Connection {
}
