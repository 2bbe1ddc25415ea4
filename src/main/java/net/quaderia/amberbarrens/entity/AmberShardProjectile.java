/*
 * A thrown shard that falls only slightly in flight. The base projectile sends an entity hit to
 * onHitEntity for 6 damage, and onHit then bursts amber particles, plays a shatter sound and
 * removes the shard on the server.
 */
package net.quaderia.amberbarrens.entity;

import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * The amber golem's shot: a shard that flies almost straight and shatters on whatever it hits.
 */
public class AmberShardProjectile extends ThrowableItemProjectile {

    /**
     * Constructor for the entity type's factory; it takes only the type and level and sets no
     * shooter.
     */
    public AmberShardProjectile(EntityType<? extends AmberShardProjectile> entityType, Level level) {
        super(entityType, level);
    }

    public AmberShardProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.AMBER_SHARD_PROJECTILE.get(), shooter, level);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.AMBER_CHUNK.get();
    }

    @Override
    protected double getDefaultGravity() {
        // Gravity is subtracted from the vertical speed every tick, so at 0.01 the shard drops
        // only slightly even over a long flight.
        return 0.01D;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // 6 damage, credited to the golem that fired it.
        result.getEntity().hurt(this.damageSources().thrown(this, this.getOwner()), 6.0F);
    }

    @Override
    protected void onHit(HitResult result) {
        // super.onHit sends the hit to onHitEntity or onHitBlock first, so the damage lands before
        // the shard is discarded below.
        super.onHit(result);
        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(ModItems.AMBER_CHUNK.get())), this.getX(), this.getY(), this.getZ(), 8, 0.1D, 0.1D, 0.1D, 0.05D);
            this.playSound(SoundEvents.AMETHYST_BLOCK_BREAK, 0.8F, 1.3F);
            // Discarding here ends the flight on the first hit of any kind, entity or block.
            this.discard();
        }
    }
}
