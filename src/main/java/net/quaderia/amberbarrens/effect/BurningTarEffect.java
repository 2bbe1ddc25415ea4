package net.quaderia.amberbarrens.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker effect. ModPotionEvents.onLivingDamagePre turns fire damage to 0 and puts the fire out
 * while it is active.
 */
public class BurningTarEffect extends MobEffect {

    public BurningTarEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x3C2800);
    }
}
