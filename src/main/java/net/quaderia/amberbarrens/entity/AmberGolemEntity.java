/*
 * A heavy hostile mob with two attacks chosen by distance. A custom goal fires a ground slam when
 * the target is within 3.5 blocks and the cooldown is spent, while a ranged goal calls
 * performRangedAttack to throw amber shards from up to 16 blocks. slamCooldown is the shared
 * state: slam sets it to 60, aiStep counts it down once per tick, and the goal reads it. Overrides
 * of hurt and canBeAffected reject fire-tagged damage and three effects before the base handling
 * runs.
 */
package net.quaderia.amberbarrens.entity;

import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Crystal guardian of the Primordial Altar. Up close it slams the ground around it; further off it
 * fires amber shards. Fire, lava, poison, wither and burning tar do not touch it.
 */
public class AmberGolemEntity extends Monster implements RangedAttackMob {
    /**
     * Ticks until the next slam may start, where zero means ready. It is not written to save data,
     * so a reloaded golem can slam at once.
     */
    private int slamCooldown = 0;

    public AmberGolemEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 30;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // ATTACK_DAMAGE is the slam's damage.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 60.0D)
                .add(Attributes.ARMOR, 10.0D)
                .add(Attributes.ARMOR_TOUGHNESS, 4.0D)
                .add(Attributes.ATTACK_DAMAGE, 11.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.22D)
                .add(Attributes.FOLLOW_RANGE, 24.0D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        // The slam outranks the shards whenever the target is within reach of it.
        this.goalSelector.addGoal(2, new GolemSlamGoal(this));
        // A shard every 30 to 50 ticks within 16 blocks.
        this.goalSelector.addGoal(3, new RangedAttackGoal(this, 1.0D, 30, 50, 16.0F));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Both target goals feed getTarget, which the slam goal and the ranged goal read; the true
        // flag requires line of sight to pick a player.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Counts down one per aiStep, so the 60 set by slam lasts 60 ticks, and it never drops
        // below zero.
        if (this.slamCooldown > 0) this.slamCooldown--;
    }

    /**
     * Every living thing within 3.5 blocks takes the slam's damage, is thrown upward and gets
     * Slowness III for 80 ticks (4 s).
     */
    private void slam() {
        this.swing(InteractionHand.MAIN_HAND);
        // Damage is read from the attribute at the moment of the slam, so changing ATTACK_DAMAGE
        // changes the slam.
        float damage = (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE);
        // The box grown by 3.5 is a coarse first filter. The squared-distance test of 12.25 then
        // keeps only entities within 3.5 blocks of the golem's position, which drops the box
        // corners. The golem itself, other golems and dead entities are skipped.
        for (LivingEntity victim : this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(3.5D),
                e -> e != this && e.isAlive() && !(e instanceof AmberGolemEntity) && this.distanceToSqr(e) <= 12.25D)) {
            // The lift and Slowness III follow only when hurt reports that damage was taken, so a
            // victim that ignores the hit is neither thrown nor slowed.
            if (victim.hurt(this.damageSources().mobAttack(this), damage)) {
                victim.setDeltaMovement(victim.getDeltaMovement().add(0.0D, 0.6D, 0.0D));
                victim.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80, 2), this);
            }
        }
        // Passing a null player excludes nobody from hearing the sound.
        this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.IRON_GOLEM_ATTACK, SoundSource.HOSTILE, 1.4F, 0.7F);
        this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.AMETHYST_BLOCK_BREAK, SoundSource.HOSTILE, 1.2F, 0.8F);
        if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.WAX_ON, this.getX(), this.getY() + 0.2D, this.getZ(), 30, 1.8D, 0.2D, 1.8D, 0.1D);
        }
        // 60 ticks (3 s) until the next slam.
        this.slamCooldown = 60;
    }

    @Override
    public void performRangedAttack(LivingEntity target, float distanceFactor) {
        AmberShardProjectile shard = new AmberShardProjectile(this.level(), this);
        double dX = target.getX() - this.getX();
        // The aim point is a third of the target's height, measured from the shard's spawn height
        // rather than from the golem's feet.
        double dY = target.getY(0.33D) - shard.getY();
        double dZ = target.getZ() - this.getZ();
        // A target 12 blocks away horizontally adds 0.6 to the vertical aim; shoot then scales the
        // direction to speed 1.6 with 2.0 inaccuracy.
        double horizDist = Math.sqrt(dX * dX + dZ * dZ);
        // A slight lift of 5% of the distance; the shard barely drops.
        shard.shoot(dX, dY + horizDist * 0.05D, dZ, 1.6F, 2.0F);
        this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.AMETHYST_CLUSTER_BREAK, SoundSource.HOSTILE, 1.0F, 1.2F);
        // The shard is added after shoot so it enters the level already moving.
        this.level().addFreshEntity(shard);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Fire and lava damage are both fire-tagged.
        if (source.is(DamageTypeTags.IS_FIRE)) {
            // Returning false here skips the base method entirely, so no armor or other damage
            // handling runs for fire.
            return false;
        }
        return super.hurt(source, amount);
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        // addEffect consults this, so the rejected effects never start, whatever their source.
        if (effect.is(MobEffects.POISON) || effect.is(MobEffects.WITHER) || effect.is(ModMobEffects.BURNING_TAR)) {
            return false;
        }
        return super.canBeAffected(effect);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // 2 to 4 polished amber, 1 to 3 amber chunks and one amber crystal block.
        this.spawnAtLocation(new ItemStack(ModItems.POLISHED_AMBER.get(), 2 + this.random.nextInt(3)));
        this.spawnAtLocation(new ItemStack(ModItems.AMBER_CHUNK.get(), 1 + this.random.nextInt(3)));
        this.spawnAtLocation(new ItemStack(ModItems.AMBER_CRYSTAL_BLOCK.get()));
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.IRON_GOLEM_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.IRON_GOLEM_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(SoundEvents.IRON_GOLEM_STEP, 1.0F, 0.8F);
    }

    static class GolemSlamGoal extends Goal {
        /**
         * Because the goal is nested in the golem class, it can read the private slamCooldown
         * directly.
         */
        private final AmberGolemEntity golem;

        GolemSlamGoal(AmberGolemEntity golem) {
            this.golem = golem;
        }

        @Override
        public boolean canUse() {
            // All four conditions must hold: a live target, a spent cooldown, the golem on the
            // ground and the target within slam range.
            LivingEntity target = golem.getTarget();
            // 12.25 is 3.5 squared.
            return target != null && target.isAlive() && golem.slamCooldown <= 0 && golem.onGround()
                    && golem.distanceToSqr(target) <= 12.25D;
        }

        @Override
        public void start() {
            // Navigation stops first so the golem stands still through the slam. All the work
            // happens in start because the goal has no tick.
            golem.getNavigation().stop();
            // The cooldown set by the slam ends the goal on the next check.
            golem.slam();
        }
    }
}
