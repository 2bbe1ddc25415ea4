// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Spills items into the level as item entities. */
public class Containers {
    public static void dropContents(Level level, BlockPos pos, Container container) {
        dropContents(level, pos.getX(), pos.getY(), pos.getZ(), container);
    }

    private static void dropContents(Level level, double x, double y, double z, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) dropItemStack(level, x, y, z, container.getItem(i));
    }

    public static void dropContents(Level level, BlockPos pos, NonNullList<ItemStack> items) {
        for (ItemStack stack : items) dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), stack);
    }

    /**
     * Drops the whole stack at about the given point, in handfuls of 10 to 30, each with a small
     * random push. The stack passed in is used up.
     */
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        RandomSource random = level.random;
        double size = 0.25;
        double px = Math.floor(x) + random.nextDouble() * (1.0 - size) + size / 2.0;
        double py = Math.floor(y) + random.nextDouble() * (1.0 - size);
        double pz = Math.floor(z) + random.nextDouble() * (1.0 - size) + size / 2.0;
        while (!stack.isEmpty()) {
            ItemEntity item = new ItemEntity(level, px, py, pz, stack.split(random.nextInt(21) + 10));
            item.setDeltaMovement(random.nextGaussian() * 0.05, random.nextGaussian() * 0.05 + 0.2, random.nextGaussian() * 0.05);
            level.addFreshEntity(item);
        }
    }
}
