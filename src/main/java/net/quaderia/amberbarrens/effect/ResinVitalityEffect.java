package net.quaderia.amberbarrens.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker effect. The death save lives in ModPotionEvents.onLivingDeath.
 */
public class ResinVitalityEffect extends MobEffect {

    public ResinVitalityEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xF5B020);
    }
}
