// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.core.component;

/** The key of one kind of data an item stack can carry. */
public final class DataComponentType<T> {
    private final String name;

    private DataComponentType(String name) { this.name = name; }

    public static <T> DataComponentType<T> named(String name) { return new DataComponentType<>(name); }

    @Override public String toString() { return name; }
}
