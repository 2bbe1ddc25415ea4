// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.flag;

/** A set of enabled feature flags (the stand-in enables no optional features). */
public final class FeatureFlagSet {
    private static final FeatureFlagSet EMPTY = new FeatureFlagSet(0L);

    private FeatureFlagSet(long mask) { }

    public static FeatureFlagSet of() { return EMPTY; }
}
