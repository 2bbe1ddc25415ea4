package net.quaderia.amberbarrens.entity;

import net.quaderia.amberbarrens.item.TarGrenadeItem;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A lit tar grenade in flight. Its fuse keeps burning after the throw; whatever it strikes, the
 * sticky grenade stops there. When the fuse runs out it bursts: a blast without block damage that
 * sets everything within 3 blocks alight and mires it in Slowness III.
 */
public class ThrownTarGrenadeEntity extends ThrowableItemProjectile {
    /**
     * Remaining fuse in ticks; the thrower hands over what was left on the held grenade.
     */
    private int fuse = TarGrenadeItem.FUSE_DURATION;

    public ThrownTarGrenadeEntity(EntityType<? extends ThrownTarGrenadeEntity> entityType, Level level) {
        super(entityType, level);
    }

    public ThrownTarGrenadeEntity(Level level, double x, double y, double z) {
        super(ModEntities.TAR_GRENADE_PROJECTILE.get(), x, y, z, level);
    }

    public ThrownTarGrenadeEntity(Level level, LivingEntity shooter) {
        super(ModEntities.TAR_GRENADE_PROJECTILE.get(), shooter, level);
    }

    public void setRemainingFuse(int ticks) {
        this.fuse = ticks;
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.TAR_GRENADE.get();
    }

    @Override
    public void tick() {
        super.tick();
        if (this.isRemoved()) return;
        if (this.level().isClientSide()) {
            this.level().addParticle(ParticleTypes.SMOKE, this.getX(), this.getY() + 0.2D, this.getZ(), 0.0D, 0.05D, 0.0D);
        } else if (--this.fuse <= 0) {
            this.detonate();
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // Tar sticks: the grenade rests where it struck and falls from there.
        this.setPos(result.getLocation());
        this.setDeltaMovement(Vec3.ZERO);
    }

    private void detonate() {
        Level level = this.level();
        // Same blast as a grenade going off in hand: power 1.6, no block damage.
        level.explode(this, this.getX(), this.getY(), this.getZ(), 1.6F, Level.ExplosionInteraction.NONE);
        for (LivingEntity living : level.getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(3.0D), LivingEntity::isAlive)) {
            living.igniteForSeconds(4.0F);
            // Slowness III for 100 ticks (5 s).
            living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 2));
        }
        this.discard();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("Fuse", this.fuse);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        this.fuse = compound.getInt("Fuse");
    }
}
