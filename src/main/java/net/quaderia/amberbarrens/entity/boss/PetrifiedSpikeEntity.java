/*
 * A timed hazard entity. Each server tick lowers warmupDelay, and on the tick it reaches exactly
 * zero, rise damages everything in the spike's box once. Once the counter drops below -20 the
 * entity removes itself. The owner given to the constructor is spared by the damage and credited
 * as its source.
 */
package net.quaderia.amberbarrens.entity.boss;

import net.quaderia.amberbarrens.registry.ModEntities;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * A petrified spike the Crypt Keeper drives up through the floor. It waits out its warm-up, then
 * rises once, striking everything standing on it, and crumbles 20 ticks later.
 */
public class PetrifiedSpikeEntity extends Entity {
    /**
     * Ticks left before rising; after the rise it keeps going negative to time the removal. With
     * 10, the spike rises on its 10th server tick and is discarded on its 31st, when the counter
     * reaches -21.
     */
    private int warmupDelay;
    /**
     * Not written to save data, so after a reload it is null. The damage then becomes magic, and
     * the former owner is no longer spared.
     */
    @Nullable
    private LivingEntity owner;

    /**
     * This constructor leaves warmupDelay at 0, so the first tick takes it to -1. Such a spike
     * never rises and just disappears 21 ticks later.
     */
    public PetrifiedSpikeEntity(EntityType<? extends PetrifiedSpikeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public PetrifiedSpikeEntity(Level level, double x, double y, double z, int warmupDelay, @Nullable LivingEntity owner) {
        this(ModEntities.PETRIFIED_SPIKE.get(), level);
        this.warmupDelay = warmupDelay;
        this.owner = owner;
        this.setPos(x, y, z);
    }

    /**
     * No extra data is synced; the counter matters only on the server, since tick returns early on
     * the client.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide()) return;

        this.warmupDelay--;
        if (this.warmupDelay == 0) {
            this.rise();
        } else if (this.warmupDelay < -20) {
            this.discard();
        }
    }

    /**
     * 8 damage to every living thing in the spike's box except its owner.
     */
    private void rise() {
        DamageSource source = this.owner != null ? this.damageSources().mobAttack(this.owner) : this.damageSources().magic();
        // The 0.2 inflation lets entities just touching the edge of the box be struck too.
        for (LivingEntity victim : this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(0.2D),
                e -> e.isAlive() && e != this.owner)) {
            victim.hurt(source, 8.0F);
        }
        this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.POINTED_DRIPSTONE_HIT, SoundSource.HOSTILE, 1.2F, 0.7F);
        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.WAX_ON, this.getX(), this.getY() + 0.6D, this.getZ(), 12, 0.3D, 0.5D, 0.3D, 0.1D);
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
        this.warmupDelay = compound.getInt("Warmup");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
        compound.putInt("Warmup", this.warmupDelay);
    }
}
