// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.tags;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;

public final class DamageTypeTags {
    /**
     * Unlike Minecraft, where tag members come from loaded data, this stub fixes them in
     * VANILLA_CONTENTS below.
     */
    public static final TagKey<DamageType> IS_FIRE = create("is_fire");
    public static final TagKey<DamageType> IS_PROJECTILE = create("is_projectile");
    public static final TagKey<DamageType> IS_EXPLOSION = create("is_explosion");
    public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = create("bypasses_invulnerability");
    public static final TagKey<DamageType> BYPASSES_ARMOR = create("bypasses_armor");
    public static final TagKey<DamageType> BYPASSES_SHIELD = create("bypasses_shield");

    // Among the types the stand-in knows, what bypasses armour also bypasses shields.
    private static final List<ResourceKey<DamageType>> BYPASSING = List.of(DamageTypes.ON_FIRE, DamageTypes.DROWN, DamageTypes.GENERIC,
            DamageTypes.MAGIC, DamageTypes.INDIRECT_MAGIC, DamageTypes.FELL_OUT_OF_WORLD, DamageTypes.GENERIC_KILL, DamageTypes.STARVE,
            DamageTypes.FALL, DamageTypes.FREEZE, DamageTypes.WITHER);

    /** What the game's damage_type tag data puts in each tag (stand-in: the types the stand-in knows). */
    public static final Map<TagKey<DamageType>, List<ResourceKey<DamageType>>> VANILLA_CONTENTS = Map.of(
            IS_FIRE, List.of(DamageTypes.IN_FIRE, DamageTypes.CAMPFIRE, DamageTypes.ON_FIRE, DamageTypes.LAVA, DamageTypes.HOT_FLOOR,
                    DamageTypes.FIREBALL, DamageTypes.UNATTRIBUTED_FIREBALL),
            IS_PROJECTILE, List.of(DamageTypes.ARROW, DamageTypes.TRIDENT, DamageTypes.MOB_PROJECTILE, DamageTypes.FIREBALL,
                    DamageTypes.UNATTRIBUTED_FIREBALL, DamageTypes.THROWN),
            IS_EXPLOSION, List.of(DamageTypes.EXPLOSION, DamageTypes.PLAYER_EXPLOSION),
            BYPASSES_INVULNERABILITY, List.of(DamageTypes.FELL_OUT_OF_WORLD, DamageTypes.GENERIC_KILL),
            BYPASSES_ARMOR, BYPASSING,
            BYPASSES_SHIELD, BYPASSING);

    /**
     * As in BlockTags, keys are plain records here, not interned as in Minecraft.
     */
    private static TagKey<DamageType> create(String name) {
        return TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
    }
}
