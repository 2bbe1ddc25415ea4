/*
 * Beneficial effect that raises movement speed and attack speed as fractions of their base values.
 * On the server it occasionally emits composter particles, checked every 10 ticks of remaining
 * duration with a 15% chance each time.
 */
package net.quaderia.amberbarrens.effect;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class CedarTinctureEffect extends MobEffect {

    public CedarTinctureEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x1E885A);
        // Add attribute modifiers
        this.addAttributeModifier(
            Attributes.MOVEMENT_SPEED,
            ResourceLocation.fromNamespaceAndPath("amber_barrens", "effect.cedar_tincture.speed"),
            0.15,  // +15% movement speed per level
            AttributeModifier.Operation.ADD_MULTIPLIED_BASE
        );
        this.addAttributeModifier(
            Attributes.ATTACK_SPEED,
            ResourceLocation.fromNamespaceAndPath("amber_barrens", "effect.cedar_tincture.attack_speed"),
            0.2,  // +20% attack speed
            AttributeModifier.Operation.ADD_MULTIPLIED_BASE
        );
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (!entity.level().isClientSide && entity.level() instanceof ServerLevel sl) {
            float particleRoll = sl.random.nextFloat();
            // A 15% chance on every 10-tick step gives about one particle per 67 ticks on average.
            if (particleRoll < 0.15f) {
                // The particle lands within ±0.3 blocks horizontally and between 0 and 1.5 blocks
                // above the feet.
                sl.sendParticles(ParticleTypes.COMPOSTER,
                    entity.getX() + (sl.random.nextDouble() - 0.5) * 0.6,
                    entity.getY() + sl.random.nextDouble() * 1.5,
                    entity.getZ() + (sl.random.nextDouble() - 0.5) * 0.6,
                    1, 0.05, 0.05, 0.05, 0.01);
            }
        }
        // Returning true keeps the effect active.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return duration % 10 == 0;
    }
}
