/*
 * Defines an item with no use behaviour of its own. Other code checks for it in a player's
 * inventory through hasTalismanProtection, and it shows two translated tooltip lines.
 */
package net.quaderia.amberbarrens.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class JetTalismanItem extends Item {
    public JetTalismanItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns whether the player is alive and carries a Jet Talisman anywhere in the inventory.
     */
    public static boolean hasTalismanProtection(Player player) {
        if (player == null || !player.isAlive()) return false;
        // The instanceof check also matches subclasses of this item. hasAnyMatching scans every
        // inventory compartment, armour and off-hand included.
        return player.getInventory().hasAnyMatching(stack -> stack.getItem() instanceof JetTalismanItem);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents,
            TooltipFlag tooltipFlag) {
        // The description line comes before the effect line, and both come before any lines the
        // base class adds.
        tooltipComponents.add(Component.translatable("tooltip.amber_barrens.jet_talisman_desc").withStyle(ChatFormatting.DARK_PURPLE));
        tooltipComponents.add(Component.translatable("tooltip.amber_barrens.jet_talisman_effect").withStyle(ChatFormatting.GRAY));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
