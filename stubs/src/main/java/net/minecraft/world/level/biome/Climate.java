// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.biome;

public class Climate {
    /** A range of one climate parameter, in the game's fixed-point units. */
    public record Parameter(long min, long max) {
        public static Parameter point(float v) { return span(v, v); }
        public static Parameter span(float min, float max) { return new Parameter((long) (min * 10000.0F), (long) (max * 10000.0F)); }
    }

    /** Where a biome sits in climate space. */
    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion,
                                 Parameter depth, Parameter weirdness, long offset) {
    }

    /** The climate at one position, in the same fixed-point units as Parameter. */
    public record TargetPoint(long temperature, long humidity, long continentalness, long erosion, long depth, long weirdness) {
    }

    /** Gives the climate at a position (in quarter-block-column coordinates, as biomes are stored). */
    public interface Sampler {
        TargetPoint sample(int x, int y, int z);
    }

    /** Values at points of climate space; a target climate gets the value whose point lies nearest. */
    public static class ParameterList<T> {
        private final java.util.List<com.mojang.datafixers.util.Pair<ParameterPoint, T>> values;

        public ParameterList(java.util.List<com.mojang.datafixers.util.Pair<ParameterPoint, T>> values) {
            if (values.isEmpty()) throw new IllegalArgumentException("Need at least one value");
            this.values = java.util.List.copyOf(values);
        }

        public java.util.List<com.mojang.datafixers.util.Pair<ParameterPoint, T>> values() {
            return values;
        }

        /** The first value whose point is nearest: squared distances from each range, plus the point's offset squared. */
        public T findValue(TargetPoint target) {
            T best = null;
            long bestDistance = Long.MAX_VALUE;
            for (com.mojang.datafixers.util.Pair<ParameterPoint, T> entry : values) {
                ParameterPoint p = entry.getFirst();
                long d = square(distance(p.temperature(), target.temperature())) + square(distance(p.humidity(), target.humidity()))
                        + square(distance(p.continentalness(), target.continentalness())) + square(distance(p.erosion(), target.erosion()))
                        + square(distance(p.depth(), target.depth())) + square(distance(p.weirdness(), target.weirdness()))
                        + square(p.offset());
                if (d < bestDistance) {
                    bestDistance = d;
                    best = entry.getSecond();
                }
            }
            return best;
        }

        private static long distance(Parameter range, long value) {
            return value < range.min() ? range.min() - value : value > range.max() ? value - range.max() : 0L;
        }

        private static long square(long v) {
            return v * v;
        }
    }

    public static ParameterPoint parameters(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion,
                                            Parameter depth, Parameter weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, (long) (offset * 10000.0F));
    }
}
