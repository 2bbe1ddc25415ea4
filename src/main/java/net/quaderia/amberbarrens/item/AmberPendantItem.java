package net.quaderia.amberbarrens.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Carried anywhere in the inventory, the pendant frees its owner from cobweb, resin and soul sand
 * (AmberPendantEvents). A right click raises a 15-second aura of cleansing, speed and protection.
 */
public class AmberPendantItem extends Item {

    /**
     * 300 ticks, 15 seconds.
     */
    public static final int AURA_TICKS = 300;

    public AmberPendantItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns whether the player is alive and carries a pendant anywhere in the inventory.
     */
    public static boolean hasPendantProtection(Player player) {
        if (player == null || !player.isAlive()) return false;
        return player.getInventory().hasAnyMatching(stack -> stack.getItem() instanceof AmberPendantItem);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (!level.isClientSide) {
            // Cleansing: the crippling effects go at once.
            player.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
            player.removeEffect(MobEffects.WEAKNESS);
            player.removeEffect(MobEffects.DIG_SLOWDOWN);
            player.removeEffect(MobEffects.POISON);
            player.removeEffect(MobEffects.WITHER);
            // Speed I and Resistance I for the aura's 15 seconds.
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, AURA_TICKS, 0));
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, AURA_TICKS, 0));

            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.PLAYERS, 1.0F, 1.2F);
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.WAX_ON,
                        player.getX(), player.getY() + 1.0D, player.getZ(),
                        20, 0.6D, 0.6D, 0.6D, 0.05D);
            }
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
