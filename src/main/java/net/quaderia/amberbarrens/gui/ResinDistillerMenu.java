package net.quaderia.amberbarrens.gui;

import net.quaderia.amberbarrens.block.entity.ResinDistillerBlockEntity;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModMenuTypes;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Menu of the resin distiller. Slots 0-5 are the block entity's own, in its order (three
 * reagents in a row, the glass bottle below the middle one, the fuel in the firebox on the left,
 * the output after the arrow); slots 6-32 are the player's main inventory and 33-41 the hotbar.
 * The four data slots are the block entity's cook progress, cook time, lit time and lit duration.
 */
public class ResinDistillerMenu extends AbstractContainerMenu {
    private static final int BE_SLOTS = 6;
    private static final int INV_START = BE_SLOTS;
    private static final int HOTBAR_START = INV_START + 27;
    private static final int INV_END = HOTBAR_START + 9;

    private final ContainerData data;
    private final ContainerLevelAccess access;

    /**
     * Client side. The open buffer carries nothing; the slots and data are filled in by the
     * server's updates.
     */
    public ResinDistillerMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        this(containerId, playerInventory, new SimpleContainer(BE_SLOTS), new SimpleContainerData(4), ContainerLevelAccess.NULL);
    }

    public ResinDistillerMenu(int containerId, Inventory playerInventory, Container container, ContainerData data, ContainerLevelAccess access) {
        super(ModMenuTypes.RESIN_DISTILLER_MENU.get(), containerId);
        this.data = data;
        this.access = access;

        // Reagents
        this.addSlot(new Slot(container, 0, 44, 17));
        this.addSlot(new Slot(container, 1, 62, 17));
        this.addSlot(new Slot(container, 2, 80, 17));
        // Glass bottle
        this.addSlot(new Slot(container, 3, 62, 53) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return stack.is(Items.GLASS_BOTTLE);
            }
        });
        // Fuel, under the screen's flame
        this.addSlot(new Slot(container, 4, 26, 53) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return ResinDistillerBlockEntity.getFuelBurnTime(stack) > 0;
            }
        });
        // Output, take only
        this.addSlot(new Slot(container, 5, 130, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        });

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }

        this.addDataSlots(data);
    }

    public boolean isLit() {
        return data.get(2) > 0;
    }

    /**
     * Width of the cook arrow, 0 to 24.
     */
    public int getScaledProgress() {
        int progress = data.get(0);
        int cookTime = data.get(1);
        return cookTime != 0 && progress != 0 ? progress * 24 / cookTime : 0;
    }

    /**
     * Height of the flame, 0 to 13.
     */
    public int getScaledFlame() {
        int litDuration = data.get(3);
        return litDuration != 0 ? data.get(2) * 13 / litDuration : 0;
    }

    private static boolean isReagent(ItemStack stack) {
        for (ResinDistillerBlockEntity.ResinDistillationRecipe recipe : ResinDistillerBlockEntity.RECIPES) {
            if (stack.is(recipe.getReagent1()) || stack.is(recipe.getReagent2()) || stack.is(recipe.getReagent3())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();

        if (index < BE_SLOTS) {
            // Out of the distiller into the player's inventory, hotbar first.
            if (!this.moveItemStackTo(stack, INV_START, INV_END, true)) return ItemStack.EMPTY;
        } else {
            // Into the distiller: a bottle to its slot, a reagent to the reagent row, fuel to the
            // firebox. Resin, peat and tar are both reagent and fuel; the reagent row is tried
            // first. Anything left over moves between main inventory and hotbar.
            boolean moved = stack.is(Items.GLASS_BOTTLE) && this.moveItemStackTo(stack, 3, 4, false);
            if (!moved && isReagent(stack)) moved = this.moveItemStackTo(stack, 0, 3, false);
            if (!moved && ResinDistillerBlockEntity.getFuelBurnTime(stack) > 0) moved = this.moveItemStackTo(stack, 4, 5, false);
            if (!moved) {
                if (index < HOTBAR_START) {
                    if (!this.moveItemStackTo(stack, HOTBAR_START, INV_END, false)) return ItemStack.EMPTY;
                } else if (!this.moveItemStackTo(stack, INV_START, HOTBAR_START, false)) {
                    return ItemStack.EMPTY;
                }
            }
        }

        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        if (stack.getCount() == original.getCount()) return ItemStack.EMPTY;
        slot.onTake(player, stack);
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return stillValid(this.access, player, ModBlocks.RESIN_DISTILLER.get());
    }
}
