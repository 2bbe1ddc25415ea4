package net.quaderia.amberbarrens.item;

import net.quaderia.amberbarrens.entity.ThrownLeechFlaskProjectile;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A jar of mire leeches, thrown like a splash potion. Where it breaks, the leeches bleed the
 * target and feed its health to the thrower (ThrownLeechFlaskProjectile).
 */
public class MireLeechFlaskItem extends Item {

    public MireLeechFlaskItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.SNOWBALL_THROW, SoundSource.PLAYERS, 0.5F, 0.8F);

        if (!level.isClientSide) {
            ThrownLeechFlaskProjectile flask = new ThrownLeechFlaskProjectile(level, player);
            flask.setItem(stack);
            // Thrown as a splash potion is: aimed 20 degrees high, at speed 0.5.
            flask.shootFromRotation(player, player.getXRot(), player.getYRot(), -20.0F, 0.5F, 1.0F);
            level.addFreshEntity(flask);
        }

        player.awardStat(Stats.ITEM_USED.get(this));
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
