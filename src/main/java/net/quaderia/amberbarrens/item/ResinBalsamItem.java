/*
 * On a right click the server lowers the player's petrification through PetrificationManager, adds
 * the petrification ward, plays a sound with wax-off particles and uses up one balsam. The client
 * only returns sidedSuccess.
 */
package net.quaderia.amberbarrens.item;

import net.quaderia.amberbarrens.petrification.PetrificationManager;
import net.quaderia.amberbarrens.registry.ModMobEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Rubbed on with a right click: takes 35 points off petrification at once and wards against it
 * for 45 seconds.
 */
public class ResinBalsamItem extends Item {

    public static final float PETRIFICATION_RELIEF = 35.0F;
    /**
     * 900 ticks, 45 seconds.
     */
    public static final int WARD_TICKS = 900;

    public ResinBalsamItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // The server alone changes petrification, effects and the stack, so on the client nothing
        // here runs and the hand just swings.
        if (!level.isClientSide) {
            // Read, subtract, write back: 20 points becomes 20 − 35 = −15 before setPetrification,
            // which decides what a negative value means.
            PetrificationManager.setPetrification(player,
                    PetrificationManager.getPetrification(player) - PETRIFICATION_RELIEF);
            player.addEffect(new MobEffectInstance(ModMobEffects.PETRIFICATION_WARD, WARD_TICKS, 0));

            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.HONEY_DRINK, SoundSource.PLAYERS, 1.0F, 0.9F);
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.WAX_OFF,
                        player.getX(), player.getY() + 1.0D, player.getZ(),
                        12, 0.3D, 0.5D, 0.3D, 0.05D);
            }
            // Creative players keep the balsam; otherwise one is used per rub, even when
            // petrification was already zero.
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
