/*
 * Registers the mod's status effects in the vanilla mob-effect registry under the amber_barrens
 * namespace. Each holder wraps a no-argument constructor reference that runs when the registry
 * event fires after MOB_EFFECTS is attached to the mod event bus. Because a DeferredHolder is also
 * a Holder<MobEffect>, the fields can be passed directly wherever the game expects an effect
 * holder, such as when creating an effect instance. Ids take the form amber_barrens:seer_sight.
 */
package net.quaderia.amberbarrens.registry;

import net.quaderia.amberbarrens.effect.AmberCarapaceEffect;
import net.quaderia.amberbarrens.effect.AncestralVeilEffect;
import net.quaderia.amberbarrens.effect.BogBloodEffect;
import net.quaderia.amberbarrens.effect.BogStrideEffect;
import net.quaderia.amberbarrens.effect.BogmireEssenceEffect;
import net.quaderia.amberbarrens.effect.BurningTarEffect;
import net.quaderia.amberbarrens.effect.CedarTinctureEffect;
import net.quaderia.amberbarrens.effect.PetrificationWardEffect;
import net.quaderia.amberbarrens.effect.ResinVitalityEffect;
import net.quaderia.amberbarrens.effect.SeerSightEffect;
import net.quaderia.amberbarrens.effect.StoneFogEffect;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Status-effect registrations.
 */
public class ModMobEffects {
    /**
     * The register that owns all the effects below. Until the mod event bus processes it, calling
     * get() on any holder fails.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "amber_barrens");

    /**
     * The holder type repeats MobEffect on both sides, so callers see only MobEffect, not the
     * concrete SeerSightEffect subclass.
     */
    public static final DeferredHolder<MobEffect, MobEffect> SEER_SIGHT =
            MOB_EFFECTS.register("seer_sight", SeerSightEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> BOG_STRIDE =
            MOB_EFFECTS.register("bog_stride", BogStrideEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> AMBER_CARAPACE =
            MOB_EFFECTS.register("amber_carapace", AmberCarapaceEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> ANCESTRAL_VEIL =
            MOB_EFFECTS.register("ancestral_veil", AncestralVeilEffect::new);

    /**
     * The constructor reference is invoked once, at registration, to create the single shared
     * effect object used for every application of this effect.
     */
    public static final DeferredHolder<MobEffect, MobEffect> BURNING_TAR =
            MOB_EFFECTS.register("burning_tar", BurningTarEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> BOG_BLOOD =
            MOB_EFFECTS.register("bog_blood", BogBloodEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> RESIN_VITALITY =
            MOB_EFFECTS.register("resin_vitality", ResinVitalityEffect::new);

    /**
     * The path is bogmire_essence, not bog_essence, so commands and data files must spell it
     * exactly as it appears here.
     */
    public static final DeferredHolder<MobEffect, MobEffect> BOGMIRE_ESSENCE =
            MOB_EFFECTS.register("bogmire_essence", BogmireEssenceEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> STONE_FOG =
            MOB_EFFECTS.register("stone_fog", StoneFogEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> CEDAR_TINCTURE =
            MOB_EFFECTS.register("cedar_tincture", CedarTinctureEffect::new);

    /**
     * This is the last entry. Each new effect needs a unique lowercase path and a class with a
     * no-argument constructor to fit this pattern.
     */
    public static final DeferredHolder<MobEffect, MobEffect> PETRIFICATION_WARD =
            MOB_EFFECTS.register("petrification_ward", PetrificationWardEffect::new);
}
