/*
 * Beneficial effect that, every 25 ticks on the server, heals an injured entity, more while it is
 * in water or rain. It sometimes shows a heart particle after healing.
 */
package net.quaderia.amberbarrens.effect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class BogBloodEffect extends MobEffect {

    public BogBloodEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x8A1818);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (!entity.level().isClientSide) {
            boolean isWet = entity.isInWater() || entity.isInWaterOrRain();
            
            // At full health nothing happens, including no particle.
            if (entity.getHealth() < entity.getMaxHealth()) {
                // Stronger regeneration while wet, slow regen while dry
                float healAmount = isWet ? (1.5f + amplifier * 0.5f) : 0.5f;
                entity.heal(healAmount);
                
                // There is a 25% chance per heal of one heart particle, placed at 70% of the
                // entity's height.
                if (entity.level() instanceof ServerLevel sl && sl.random.nextFloat() < 0.25f) {
                    sl.sendParticles(ParticleTypes.HEART,
                        entity.getX(),
                        entity.getY() + entity.getBbHeight() * 0.7,
                        entity.getZ(),
                        1, 0.2, 0.2, 0.2, 0.02);
                }
            }
        }
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Runs once every 25 ticks of remaining duration.
        return duration % 25 == 0;
    }
}
