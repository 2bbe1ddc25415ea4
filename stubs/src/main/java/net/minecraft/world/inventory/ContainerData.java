// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.inventory;

/** A few numbers a menu shows (progress bars and the like). */
public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}
