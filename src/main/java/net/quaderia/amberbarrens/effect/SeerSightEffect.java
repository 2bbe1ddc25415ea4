package net.quaderia.amberbarrens.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker effect. The 25% dodge lives in ModPotionEvents.onLivingDamagePre.
 */
public class SeerSightEffect extends MobEffect {

    public SeerSightEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x30E0D0);
    }
}
