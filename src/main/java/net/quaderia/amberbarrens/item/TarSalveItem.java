/*
 * Turns a held item into a brushing-style salve that takes effect only after the full use time.
 * Calling use starts the hold, and the game calls finishUsingItem once getUseDuration ticks have
 * passed. On the server, that call clears poison, wither, slowness and freezing, then grants
 * regeneration, resistance and fire resistance, with a sound and particles. On both sides, it
 * removes one item unless the user is a creative-mode player.
 */
package net.quaderia.amberbarrens.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class TarSalveItem extends Item {
    public TarSalveItem(Properties properties) {
        super(properties);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // At 20 ticks per second this is 1.2 seconds of holding before the salve applies.
        return 24; // Brushing motion
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BRUSH;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Only the hold starts here, so the healing waits for finishUsingItem; releasing early
        // applies nothing.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entityLiving) {
        // Effects, sound and particles are applied only on the server, while the stack shrink
        // below runs on both sides so the client's held count stays in step.
        if (!level.isClientSide()) {
            // Poison or Wither
            entityLiving.removeEffect(MobEffects.POISON);
            entityLiving.removeEffect(MobEffects.WITHER);
            
            // Slow / Frostbite
            entityLiving.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
            // Zeroing the frozen ticks ends powder-snow freezing, which is tracked apart from mob
            // effects.
            if (entityLiving.getTicksFrozen() > 0) {
                entityLiving.setTicksFrozen(0);
            }

            // Regeneration & Defenses
            entityLiving.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 1, false, true, true));
            entityLiving.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 600, 0, false, true, true)); // 30s Resistance I
            // 400 ticks gives 20 seconds of fire resistance.
            entityLiving.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 400, 0, false, true, true));
            
            // With a null player the sound goes to every nearby listener, including the user.
            level.playSound(null, entityLiving.getX(), entityLiving.getY(), entityLiving.getZ(),
                    SoundEvents.HONEY_DRINK, SoundSource.PLAYERS, 1.0F, 1.2F);

            // sendParticles sends the particles to clients: 6 hearts spread 0.3 blocks around a
            // point one block above the entity's feet.
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.HEART,
                        entityLiving.getX(), entityLiving.getY() + 1.0D, entityLiving.getZ(),
                        6, 0.3D, 0.3D, 0.3D, 0.1D);
                serverLevel.sendParticles(ParticleTypes.WAX_ON,
                        entityLiving.getX(), entityLiving.getY() + 0.8D, entityLiving.getZ(),
                        10, 0.25D, 0.25D, 0.25D, 0.05D);
            }
        }

        // Creative players keep the item, and non-player entities never consume it.
        if (entityLiving instanceof Player player && !player.getAbilities().instabuild) {
            stack.shrink(1);
        }

        return stack;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        tooltipComponents.add(Component.translatable("tooltip.amber_barrens.tar_salve_desc").withStyle(ChatFormatting.GOLD));
        tooltipComponents.add(Component.translatable("tooltip.amber_barrens.tar_salve_cure").withStyle(ChatFormatting.GREEN));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
