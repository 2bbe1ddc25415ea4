// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** A dispenser's nine slots. */
public class DispenserBlockEntity extends BlockEntity {
    private final NonNullList<ItemStack> items = NonNullList.withSize(9, ItemStack.EMPTY);

    public DispenserBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.DISPENSER, pos, state);
    }

    public ItemStack getItem(int slot) { return items.get(slot); }

    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); setChanged(); }

    /** A filled slot picked at random, or -1 when all are empty. */
    public int getRandomSlot(RandomSource random) {
        int slot = -1, filled = 0;
        for (int i = 0; i < items.size(); i++) if (!items.get(i).isEmpty() && random.nextInt(++filled) == 0) slot = i;
        return slot;
    }
}
