// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (0-8 the hotbar), 4 armour slots and the off hand. */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < 9; }

    public ItemStack getSelected() { return isHotbarSlot(selected) ? items.get(selected) : ItemStack.EMPTY; }

    public int getContainerSize() { return items.size() + armor.size() + offhand.size(); }

    public ItemStack getItem(int slot) {
        for (NonNullList<ItemStack> c : compartments) {
            if (slot < c.size()) return c.get(slot);
            slot -= c.size();
        }
        return ItemStack.EMPTY;
    }

    public void setItem(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> c : compartments) {
            if (slot < c.size()) {
                c.set(slot, stack);
                return;
            }
            slot -= c.size();
        }
    }

    @Override public ItemStack removeItem(int slot, int amount) {
        ItemStack here = getItem(slot);
        return here.isEmpty() || amount <= 0 ? ItemStack.EMPTY : here.split(amount);
    }

    @Override public ItemStack removeItemNoUpdate(int slot) {
        ItemStack here = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return here;
    }

    /**
     * Does nothing in this stub; Minecraft counts each change.
     */
    @Override public void setChanged() {}

    /**
     * Only the owner passes here; Minecraft accepts any player within 8 blocks of the owner.
     */
    @Override public boolean stillValid(Player player) { return !this.player.isRemoved() && player == this.player; }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i;
        return -1;
    }

    /** Merges into matching stacks, then into free slots; true when all of it went in. */
    public boolean add(ItemStack stack) {
        // Minecraft first tops up the selected hotbar stack and the off-hand stack, and for a
        // creative player it empties what is left and returns true.
        if (stack.isEmpty()) return false;
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            ItemStack s = items.get(i);
            if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, stack) && s.getCount() < s.getMaxStackSize()) {
                int n = Math.min(stack.getCount(), s.getMaxStackSize() - s.getCount());
                s.grow(n);
                stack.shrink(n);
            }
        }
        while (!stack.isEmpty()) {
            int free = getFreeSlot();
            if (free < 0) return false;
            items.set(free, stack.split(Math.min(stack.getCount(), stack.getMaxStackSize())));
        }
        return true;
    }

    public boolean hasAnyMatching(Predicate<ItemStack> predicate) {
        for (NonNullList<ItemStack> c : compartments) for (ItemStack s : c) if (!s.isEmpty() && predicate.test(s)) return true;
        return false;
    }

    public boolean contains(ItemStack stack) {
        return hasAnyMatching(s -> ItemStack.isSameItemSameComponents(s, stack));
    }

    public boolean contains(Predicate<ItemStack> predicate) { return hasAnyMatching(predicate); }

    public int countItem(Item item) {
        int n = 0;
        for (NonNullList<ItemStack> c : compartments) for (ItemStack s : c) if (s.is(item)) n += s.getCount();
        return n;
    }

    public void removeItem(ItemStack stack) {
        for (NonNullList<ItemStack> c : compartments)
            for (int i = 0; i < c.size(); i++) if (c.get(i) == stack) c.set(i, ItemStack.EMPTY);
    }

    public boolean isEmpty() { return !hasAnyMatching(s -> true); }

    /** Drops every stack around the player (as on death) and empties the slots. */
    public void dropAll() {
        for (NonNullList<ItemStack> c : compartments) {
            for (int i = 0; i < c.size(); i++) {
                ItemStack stack = c.get(i);
                if (!stack.isEmpty()) {
                    player.drop(stack, true, false);
                    c.set(i, ItemStack.EMPTY);
                }
            }
        }
    }

    public void clearContent() { for (NonNullList<ItemStack> c : compartments) c.clear(); }

    /** Each stack's inventoryTick, as the player ticks. */
    public void tick() {
        for (NonNullList<ItemStack> c : compartments) {
            for (int i = 0; i < c.size(); i++) {
                ItemStack s = c.get(i);
                // Minecraft passes selected == i for every compartment, not only the main slots.
                if (!s.isEmpty()) s.inventoryTick(player.level(), player, i, c == items && selected == i);
            }
        }
    }
}
