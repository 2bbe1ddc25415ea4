// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess registries) {
        this.damageTypes = registries.registryOrThrow(Registries.DAMAGE_TYPE);
    }

    /**
     * A key missing from the registry is registered here on first use, with its path as msgId and
     * exhaustion 0.1, then added to the game's tags that list it; the game's DamageSources looks
     * types up with getHolderOrThrow and never adds any.
     */
    private Holder<DamageType> type(ResourceKey<DamageType> key) {
        synchronized (damageTypes) {
            return damageTypes.getHolder(key).orElseGet(() -> {
                Holder.Reference<DamageType> holder = damageTypes.registerEntry(key, new DamageType(key.location().getPath()));
                // The game's damage_type tags: a newly known type joins the tags that list it.
                DamageTypeTags.VANILLA_CONTENTS.forEach((tag, members) -> {
                    if (members.contains(key)) {
                        java.util.List<Holder<DamageType>> holders = new java.util.ArrayList<>(damageTypes.getTagOrEmpty(tag));
                        holders.add(holder);
                        damageTypes.bindTag(tag, holders);
                    }
                });
                return holder;
            });
        }
    }

    public DamageSource source(ResourceKey<DamageType> key) { return new DamageSource(type(key)); }
    public DamageSource source(ResourceKey<DamageType> key, Entity entity) { return new DamageSource(type(key), entity); }
    public DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) { return new DamageSource(type(key), direct, causing); }

    public DamageSource generic() { return source(DamageTypes.GENERIC); }
    public DamageSource magic() { return source(DamageTypes.MAGIC); }
    public DamageSource drown() { return source(DamageTypes.DROWN); }
    public DamageSource genericKill() { return source(DamageTypes.GENERIC_KILL); }
    public DamageSource onFire() { return source(DamageTypes.ON_FIRE); }
    public DamageSource playerAttack(Player player) { return source(DamageTypes.PLAYER_ATTACK, player); }
    public DamageSource mobAttack(LivingEntity mob) { return source(DamageTypes.MOB_ATTACK, mob); }
    public DamageSource thorns(Entity entity) { return source(DamageTypes.THORNS, entity); }
    public DamageSource thrown(Entity projectile, Entity thrower) { return source(DamageTypes.THROWN, projectile, thrower); }
    public DamageSource trident(Entity trident, Entity thrower) { return source(DamageTypes.TRIDENT, trident, thrower); }
    public DamageSource arrow(net.minecraft.world.entity.projectile.AbstractArrow arrow, Entity shooter) { return source(DamageTypes.ARROW, arrow, shooter); }
    public DamageSource explosion(Entity entity, Entity causingEntity) {
        return source(causingEntity != null && entity != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, entity, causingEntity);
    }
}
