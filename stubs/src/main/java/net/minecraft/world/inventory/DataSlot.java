// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.inventory;

/** One number of a menu, remembering the value last sent so changes can be seen. */
public abstract class DataSlot {
    public abstract void set(int value);

    public static DataSlot forContainer(ContainerData data, int index) {
        return new DataSlot() {
            @Override public void set(int value) { data.set(index, value); }
        };
    }
}
