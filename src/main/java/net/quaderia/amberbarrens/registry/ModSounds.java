/*
 * Registers the mod's sound events in the "amber_barrens" namespace, so each ID is amber_barrens:
 * followed by the given path. The static fields are set up in textual order: SOUNDS is created
 * first, and then each later field calls registerSound, which adds a lazy entry to it. The fields
 * hold DeferredHolder references rather than SoundEvent objects, so the event itself is only
 * available once the register has been attached to the mod event bus and registration has run.
 */
package net.quaderia.amberbarrens.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    /**
     * Must stay above every registerSound field. Static initialisers run in textual order, so
     * moving it lower would leave SOUNDS null when the first holder is built, and class
     * initialisation would fail.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "amber_barrens");

    /**
     * The supplier runs only when NeoForge fires registration, not when the field is initialised.
     * createVariableRangeEvent makes an event whose hearing distance follows the volume it is
     * played at instead of a fixed range. Registering the same name twice would clash inside the
     * one register.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> registerSound(String name) {
        return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("amber_barrens", name)));
    }

    public static final DeferredHolder<SoundEvent, SoundEvent> TAR_FLASK_SHATTER = registerSound("item.tar_flask.shatter");
    /**
     * The registry path comes from the string, not from the field name, so this event is
     * amber_barrens:block.sapwood.harvest.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> RESIN_HARVEST = registerSound("block.sapwood.harvest");
    public static final DeferredHolder<SoundEvent, SoundEvent> AMBER_RESONATOR_PULSE = registerSound("block.amber_resonator.pulse");
    public static final DeferredHolder<SoundEvent, SoundEvent> AMBER_RESONATOR_CHIME = registerSound("block.amber_resonator.chime");
    
    // Entity Sounds
    public static final DeferredHolder<SoundEvent, SoundEvent> RESIN_STALKER_AMBIENT = registerSound("entity.resin_stalker.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> RESIN_STALKER_HURT = registerSound("entity.resin_stalker.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> RESIN_STALKER_DEATH = registerSound("entity.resin_stalker.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> RESIN_STALKER_STEP = registerSound("entity.resin_stalker.step");
    public static final DeferredHolder<SoundEvent, SoundEvent> RESIN_STALKER_SPIT = registerSound("entity.resin_stalker.spit");
    
    public static final DeferredHolder<SoundEvent, SoundEvent> FLYING_SQUIRREL_AMBIENT = registerSound("entity.flying_squirrel.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> FLYING_SQUIRREL_HURT = registerSound("entity.flying_squirrel.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> FLYING_SQUIRREL_DEATH = registerSound("entity.flying_squirrel.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> FLYING_SQUIRREL_GLIDE = registerSound("entity.flying_squirrel.glide");
    
    public static final DeferredHolder<SoundEvent, SoundEvent> AMBER_OWL_AMBIENT = registerSound("entity.amber_owl.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> AMBER_OWL_SCREECH = registerSound("entity.amber_owl.screech");
    public static final DeferredHolder<SoundEvent, SoundEvent> AMBER_OWL_HURT = registerSound("entity.amber_owl.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> AMBER_OWL_DEATH = registerSound("entity.amber_owl.death");

    public static final DeferredHolder<SoundEvent, SoundEvent> AMBER_WHISTLE_BLOW = registerSound("item.amber_whistle.blow");

    // === Peat Mummy ===
    public static final DeferredHolder<SoundEvent, SoundEvent> PEAT_MUMMY_AMBIENT = registerSound("entity.peat_mummy.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> PEAT_MUMMY_HURT = registerSound("entity.peat_mummy.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> PEAT_MUMMY_DEATH = registerSound("entity.peat_mummy.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> PEAT_MUMMY_STEP = registerSound("entity.peat_mummy.step");

    // === Tar Siphon ===
    public static final DeferredHolder<SoundEvent, SoundEvent> TAR_SIPHON_CHARGE = registerSound("item.tar_siphon.charge");
    public static final DeferredHolder<SoundEvent, SoundEvent> TAR_SIPHON_SHOOT = registerSound("item.tar_siphon.shoot");

    // === Custom Music Discs ===
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_DISC_AMBER_PATH = registerSound("music_disc.amber_path");
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_DISC_RESIN_PULSE = registerSound("music_disc.resin_pulse");
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_DISC_PASTEL_DAWN = registerSound("music_disc.pastel_dawn");
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_DISC_GOLDEN_VEINS = registerSound("music_disc.golden_veins");
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_DISC_TOMB_WHISPERS = registerSound("music_disc.tomb_whispers");
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSIC_DISC_CLAUSTROPHOBIC = registerSound("music_disc.claustrophobic");
    
    public static final DeferredHolder<SoundEvent, SoundEvent> ANTLER_HORN_CALL = registerSound("item.antler_horn.call");

    /**
     * The path segment here is bog_boggart, not the shorter prefix in the field names, for example
     * amber_barrens:entity.bog_boggart.pounce.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BOGGART_AMBIENT = registerSound("entity.bog_boggart.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> BOGGART_HURT = registerSound("entity.bog_boggart.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> BOGGART_DEATH = registerSound("entity.bog_boggart.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> BOGGART_POUNCE = registerSound("entity.bog_boggart.pounce");
}
