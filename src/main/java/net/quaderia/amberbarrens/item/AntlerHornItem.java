package net.quaderia.amberbarrens.item;

import net.quaderia.amberbarrens.registry.ModSounds;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A horn carved from elk antlers. Blowing it sounds its call, then it rests for a while.
 */
public class AntlerHornItem extends Item {

    public AntlerHornItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // As with the whistle, passing the player lets the client play the call for its own user
        // while the server sends it to everyone else.
        level.playSound(player, player.getX(), player.getY(), player.getZ(),
                ModSounds.ANTLER_HORN_CALL.get(), player.getSoundSource(), 2.0F, 1.0F);
        // 100 ticks, 5 seconds, on both sides.
        player.getCooldowns().addCooldown(this, 100);
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
