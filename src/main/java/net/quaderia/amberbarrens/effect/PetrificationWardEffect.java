package net.quaderia.amberbarrens.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Marker effect given by the resin balsam. PetrificationManager holds petrification at 0 while it
 * lasts and sends its remaining duration to the HUD.
 */
public class PetrificationWardEffect extends MobEffect {

    public PetrificationWardEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xE0B050);
    }
}
