/*
 * Beneficial effect that adds flat armor, armor toughness and knockback resistance through
 * attribute modifiers, which the base MobEffect applies and removes with the effect. On the server
 * it also sprays enchanted-hit particles. The particle step runs when the remaining duration is a
 * multiple of 15 ticks, with a 25% chance each time.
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

public class AmberCarapaceEffect extends MobEffect {

    public AmberCarapaceEffect() {
        // The second argument is the effect's display colour.
        super(MobEffectCategory.BENEFICIAL, 0xE5A020);
        // Add attribute modifiers
        this.addAttributeModifier(
            Attributes.ARMOR,
            ResourceLocation.fromNamespaceAndPath("amber_barrens", "effect.amber_carapace.armor"),
            8.0,  // +8 armor points
            AttributeModifier.Operation.ADD_VALUE
        );
        // MobEffect scales each modifier amount by amplifier+1. At level II this gives +16 armor
        // and +8 toughness.
        this.addAttributeModifier(
            Attributes.ARMOR_TOUGHNESS,
            ResourceLocation.fromNamespaceAndPath("amber_barrens", "effect.amber_carapace.toughness"),
            4.0,  // +4 armor toughness
            AttributeModifier.Operation.ADD_VALUE
        );
        // At level II this becomes +1.2, but knockback resistance is capped at 1.0 by the
        // attribute's range.
        this.addAttributeModifier(
            Attributes.KNOCKBACK_RESISTANCE,
            ResourceLocation.fromNamespaceAndPath("amber_barrens", "effect.amber_carapace.knockback"),
            0.6,  // +60% knockback resistance
            AttributeModifier.Operation.ADD_VALUE
        );
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (!entity.level().isClientSide && entity.level() instanceof ServerLevel sl) {
            // Occasional shimmer particles around the entity
            float particleRoll = sl.random.nextFloat();
            // A 25% chance on every 15-tick step gives about one burst per 60 ticks on average.
            if (particleRoll < 0.25f) {
                // The particles land within ±0.4 blocks horizontally and between 0 and 1.8 blocks
                // above the feet, as 2 particles with a 0.1 spread and 0.05 speed.
                sl.sendParticles(ParticleTypes.ENCHANTED_HIT,
                    entity.getX() + (sl.random.nextDouble() - 0.5) * 0.8,
                    entity.getY() + sl.random.nextDouble() * 1.8,
                    entity.getZ() + (sl.random.nextDouble() - 0.5) * 0.8,
                    2, 0.1, 0.1, 0.1, 0.05);
            }
        }
        // Returning true keeps the effect active; returning false would remove it.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return duration % 15 == 0;
    }
}
