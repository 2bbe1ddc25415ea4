// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public class TimeUtil {
    /** A uniform number of ticks between the two numbers of seconds (20 ticks each), both included. */
    public static UniformInt rangeOfSeconds(int minInclusive, int maxInclusive) {
        return UniformInt.of(minInclusive * 20, maxInclusive * 20);
    }
}
