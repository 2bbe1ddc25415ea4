/*
 * A thrown tar flask that hurts and slows a living target and leaves a resin puddle. super.onHit
 * sends the hit to onHitEntity or onHitBlock, and each may call placePuddle with its own position.
 * onHit then plays the shatter effects and discards the flask on the server. placePuddle writes
 * the block only on the server, and only into an empty space over solid ground.
 */
package net.quaderia.amberbarrens.entity;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Thrown tar flask, from a player, a dispenser or a resin stalker's spit. A direct hit deals
 * damage and strong slowness; either way it shatters into a sticky resin puddle.
 */
public class TarFlaskProjectile extends ThrowableItemProjectile {

    public TarFlaskProjectile(EntityType<? extends TarFlaskProjectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Sets the shooter as owner, so the damage source below credits the thrower.
     */
    public TarFlaskProjectile(Level level, LivingEntity shooter) {
        super(ModEntities.TAR_FLASK_PROJECTILE.get(), shooter, level);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.TAR_FLASK.get();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        // A non-living entity gets no damage and no slowness, and no puddle is placed for it.
        if (result.getEntity() instanceof LivingEntity victim) {
            victim.hurt(this.damageSources().thrown(this, this.getOwner()), 3.0F);
            // Slowness IV (60% slower) for 80 ticks (4 s).
            victim.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80, 3));
            // Only a grounded victim gets a puddle, in the block its feet occupy; a victim in
            // mid-air leaves none.
            if (victim.onGround()) {
                placePuddle(victim.blockPosition());
            }
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        // The puddle goes in the space in front of the struck face.
        placePuddle(result.getBlockPos().relative(result.getDirection()));
    }

    /**
     * Fills an empty block that stands on solid ground; never replaces anything.
     */
    private void placePuddle(BlockPos pos) {
        Level level = this.level();
        // Both checks use the target space. A hit on the top face of the block at (10, 64, 5)
        // tries (10, 65, 5), which must be empty with (10, 64, 5) solid below it. A side hit tries
        // the space beside the block, which fails unless something solid lies under that space.
        if (!level.isClientSide() && level.isEmptyBlock(pos) && level.getBlockState(pos.below()).isSolidRender(level, pos.below())) {
            level.setBlock(pos, ModBlocks.RESIN_PUDDLE.get().defaultBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(ModItems.TAR_FLASK.get())), this.getX(), this.getY(), this.getZ(), 10, 0.15D, 0.15D, 0.15D, 0.05D);
            // Pitch varies randomly from 0.9 to 1.1 on each shatter, and the null player lets
            // everyone nearby hear it.
            serverLevel.playSound(null, this.getX(), this.getY(), this.getZ(), ModSounds.TAR_FLASK_SHATTER.get(), SoundSource.NEUTRAL, 1.0F, 0.9F + this.random.nextFloat() * 0.2F);
            this.discard();
        }
    }
}
