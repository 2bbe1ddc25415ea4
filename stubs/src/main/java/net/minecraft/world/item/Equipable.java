// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An item worn in an equipment slot; a right click puts it on and hands back what was worn there. */
public interface Equipable {
    EquipmentSlot getEquipmentSlot();

    default InteractionResultHolder<ItemStack> swapWithEquipmentSlot(Item item, Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        EquipmentSlot slot = getEquipmentSlot();
        ItemStack worn = player.getItemBySlot(slot);
        if (ItemStack.matches(held, worn)) return InteractionResultHolder.fail(held);
        ItemStack result = worn.isEmpty() ? ItemStack.EMPTY : worn.copy();
        player.setItemSlot(slot, held.copy());
        if (player.getAbilities().instabuild) return InteractionResultHolder.sidedSuccess(held.copy(), level.isClientSide());
        return InteractionResultHolder.sidedSuccess(result, level.isClientSide());
    }
}
