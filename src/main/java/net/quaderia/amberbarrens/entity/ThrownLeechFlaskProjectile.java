/*
 * A thrown leech flask. super.onHit sends an entity hit to onHitEntity, which damages a living
 * target, heals the thrower by a flat amount, applies Wither and shows damage particles. onHit
 * then plays a glass-break sound and discards the flask on the server, whether it struck an entity
 * or a block.
 */
package net.quaderia.amberbarrens.entity;

import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Thrown leech flask. The leeches latch onto the creature it hits: they bleed it and pump the
 * drained health to the thrower.
 */
public class ThrownLeechFlaskProjectile extends ThrowableItemProjectile {

    public ThrownLeechFlaskProjectile(EntityType<? extends ThrownLeechFlaskProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public ThrownLeechFlaskProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.THROWN_LEECH_FLASK.get(), shooter, level);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.MIRE_LEECH_FLASK.get();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // The owner is read once and serves both as the damage credit and as the creature to heal.
        // If it is null or not living, nobody is healed.
        Entity owner = this.getOwner();
        if (result.getEntity() instanceof LivingEntity victim) {
            // 4 drained at once, then the bleeding: Wither I for 100 ticks (5 s).
            if (victim.hurt(this.damageSources().thrown(this, owner), 4.0F) && owner instanceof LivingEntity thrower) {
                // Heals a flat 4 only when hurt returned true, so a hit the victim refuses gives
                // nothing. Armor that reduces the damage does not reduce the heal.
                thrower.heal(4.0F);
            }
            // Wither is applied even when the damage was refused.
            victim.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 0));
            if (this.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.DAMAGE_INDICATOR, victim.getX(), victim.getY() + victim.getBbHeight() * 0.5D, victim.getZ(), 6, 0.3D, 0.3D, 0.3D, 0.1D);
            }
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (!this.level().isClientSide()) {
            this.playSound(SoundEvents.GLASS_BREAK, 1.0F, 1.1F);
            this.discard();
        }
    }
}
