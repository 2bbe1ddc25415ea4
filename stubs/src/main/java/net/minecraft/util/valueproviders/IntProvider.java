// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

/** An int drawn from some distribution. */
public abstract class IntProvider {
    public abstract int sample(RandomSource random);
}
