// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        public static int alpha(int c) { return c >>> 24; }
        public static int red(int c) { return c >> 16 & 0xFF; }
        public static int green(int c) { return c >> 8 & 0xFF; }
        public static int blue(int c) { return c & 0xFF; }
        public static int color(int a, int r, int g, int b) { return a << 24 | r << 16 | g << 8 | b; }
        public static int color(int r, int g, int b) { return color(255, r, g, b); }
        public static int lerp(float d, int c1, int c2) {
            return color(Mth.lerpInt(d, alpha(c1), alpha(c2)), Mth.lerpInt(d, red(c1), red(c2)),
                    Mth.lerpInt(d, green(c1), green(c2)), Mth.lerpInt(d, blue(c1), blue(c2)));
        }
    }
}
