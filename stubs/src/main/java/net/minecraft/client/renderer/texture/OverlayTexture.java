// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    // u 0, v 10 packed as u | v << 16: no hurt tint, no white flash.
    public static final int NO_OVERLAY = 10 << 16;
}
