/*
 * A hostile mob with a timed ranged spit, a leap toward its target and a temporary shell phase
 * when badly hurt. The server-side aiStep counts down the cooldown fields that the two inner goals
 * read in canUse and reset when they fire, so ability timing lives on the entity while the goals
 * only decide when to act. Two synched booleans carry the spitting and shell states to clients.
 * While the shell is active, hurt turns away projectile damage. Spawning needs one of five ground
 * blocks, the standard monster checks and a raw light level of 7 or lower.
 */
package net.quaderia.amberbarrens.entity;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ResinStalkerEntity extends Monster {

    /**
     * Registered in defineSynchedData; DATA_SPITTING is set by the spit goal's start and stop, and
     * DATA_CARAPACE only by aiStep.
     */
    private static final EntityDataAccessor<Boolean> DATA_SPITTING = SynchedEntityData.defineId(ResinStalkerEntity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_CARAPACE = SynchedEntityData.defineId(ResinStalkerEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * The first spit waits 60 to 99 ticks after creation, since the random factor is cast down to
     * 0..39; the pounce waits a fixed 80 ticks.
     */
    private int spitCooldown = 60 + (int)(Math.random() * 40);
    private int pounceCooldown = 80;
    /**
     * Starts at 0 so the shell can trigger as soon as the health condition is met;
     * carapaceDuration above zero marks a running shell.
     */
    private int carapaceCooldown = 0;
    private int carapaceDuration = 0;

    public ResinStalkerEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 12;
    }

    /**
     * Returning true tells block logic that checks this flag not to react to this entity.
     */
    @Override
    public boolean isIgnoringBlockTriggers() {
        return true;
    }

    /**
     * Max health 32 means the shell threshold of 14 in aiStep is reached below half health.
     */
    public static net.minecraft.world.entity.ai.attributes.AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 32.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.28D)
                .add(Attributes.ATTACK_DAMAGE, 6.0D)
                .add(Attributes.ARMOR, 4.0D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.3D)
                .add(Attributes.FOLLOW_RANGE, 24.0D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_SPITTING, false);
        builder.define(DATA_CARAPACE, false);
    }

    public boolean isSpitting() {
        return this.entityData.get(DATA_SPITTING);
    }

    public void setSpitting(boolean spitting) {
        this.entityData.set(DATA_SPITTING, spitting);
    }

    public boolean isCarapaceActive() {
        return this.entityData.get(DATA_CARAPACE);
    }

    public void setCarapaceActive(boolean active) {
        this.entityData.set(DATA_CARAPACE, active);
    }

    /**
     * Lower numbers have higher priority, so when the target is 4 to 6 blocks away and both are
     * ready, the pounce is preferred over the spit.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new ResinPounceGoal(this));
        this.goalSelector.addGoal(3, new ResinSpitAttackGoal(this));
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.25D, false));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    /**
     * All three checks must pass: an allowed block directly below, the standard monster spawn
     * rules, and raw brightness at most 7.
     */
    public static boolean checkStalkerSpawnRules(EntityType<ResinStalkerEntity> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        BlockState ground = level.getBlockState(pos.below());
        boolean validGround = ground.is(ModBlocks.AMBER_TURF.get()) ||
                              ground.is(ModBlocks.AMBER_DIRT.get()) ||
                              ground.is(ModBlocks.AMBER_STONE.get()) ||
                              ground.is(ModBlocks.AMBER_SLATE.get()) ||
                              ground.is(ModBlocks.PINE_NEEDLE_CARPET.get());
        return validGround && Monster.checkMonsterSpawnRules(entityType, level, spawnType, pos, random) && level.getRawBrightness(pos, 0) <= 7;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Cooldowns and synched flags are only advanced on the server; clients just read the
        // synched values.
        if (!this.level().isClientSide()) {
            if (spitCooldown > 0) spitCooldown--;
            if (pounceCooldown > 0) pounceCooldown--;
            
            // The shell cooldown only counts down once the duration has expired, so a shell of 120
            // ticks followed by 300 of cooldown means at least 420 ticks between triggers.
            if (carapaceDuration > 0) {
                carapaceDuration--;
                if (carapaceDuration == 0) {
                    setCarapaceActive(false);
                    carapaceCooldown = 300;
                }
            } else if (carapaceCooldown > 0) {
                carapaceCooldown--;
            }

            // The shell needs health at or below 14, no running shell or cooldown, and a current
            // target, so an idle wounded stalker does not trigger it.
            if (this.getHealth() <= 14.0F && carapaceCooldown == 0 && carapaceDuration == 0 && this.getTarget() != null) {
                carapaceDuration = 120;
                setCarapaceActive(true);
                // Amplifier 1 is Resistance II, lasting the same 120 ticks as the shell; both
                // false flags keep it non-ambient and hide its particles.
                this.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 120, 1, false, false));
                this.level().playSound(null, this.getX(), this.getY(), this.getZ(), ModSounds.AMBER_RESONATOR_CHIME.get(), SoundSource.HOSTILE, 1.4F, 0.8F);
                if (this.level() instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(ParticleTypes.WAX_ON, this.getX(), this.getY() + 0.8D, this.getZ(), 20, 0.4D, 0.4D, 0.4D, 0.1D);
                }
            }

            // Emits a small wax burst every sixth tick, which is 20 bursts across a 120-tick
            // shell.
            if (isCarapaceActive() && this.tickCount % 6 == 0) {
                if (this.level() instanceof ServerLevel serverLevel) {
                    serverLevel.sendParticles(ParticleTypes.WAX_ON, this.getX(), this.getY() + 0.6D, this.getZ(), 4, 0.3D, 0.3D, 0.3D, 0.05D);
                }
            }
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Projectile hits are refused outright while the shell is up; every other damage type goes
        // to super, where the active Resistance effect still reduces it.
        if (isCarapaceActive() && source.is(DamageTypeTags.IS_PROJECTILE)) {
            this.level().playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.ANVIL_PLACE, SoundSource.HOSTILE, 0.8F, 1.8F);
            if (this.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.CRIT, this.getX(), this.getY() + 0.8D, this.getZ(), 8, 0.2D, 0.2D, 0.2D, 0.2D);
            }
            return false;
        }
        return super.hurt(source, amount);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // nextInt(3) gives 0..2, so 1 to 3 resin; the chunk roll gives 1 to 4; the shard drops on
        // a 20 percent roll.
        int resinCount = 1 + this.random.nextInt(3);
        this.spawnAtLocation(new ItemStack(ModItems.PINE_RESIN.get(), resinCount));
        int chunkCount = 1 + this.random.nextInt(4);
        this.spawnAtLocation(new ItemStack(ModItems.AMBER_CHUNK.get(), chunkCount));
        if (this.random.nextFloat() < 0.2F) {
            this.spawnAtLocation(new ItemStack(ModItems.FOSSIL_AMBER_SHARD.get(), 1));
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.RESIN_STALKER_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return ModSounds.RESIN_STALKER_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.RESIN_STALKER_DEATH.get();
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(ModSounds.RESIN_STALKER_STEP.get(), 0.5F, 1.0F);
    }

    /**
     * A 16-tick spit action: it stops moving, fires once partway through, then releases and sets a
     * fresh cooldown.
     */
    static class ResinSpitAttackGoal extends Goal {
        private final ResinStalkerEntity stalker;
        private int attackTimer = 0;

        public ResinSpitAttackGoal(ResinStalkerEntity stalker) {
            this.stalker = stalker;
        }

        @Override
        public boolean canUse() {
            LivingEntity target = stalker.getTarget();
            if (target == null || !target.isAlive()) return false;
            double distanceSq = stalker.distanceToSqr(target);
            // Squared distances 16 to 196 limit spitting to targets 4 to 14 blocks away that are
            // in line of sight.
            return stalker.spitCooldown <= 0 && distanceSq >= 16.0D && distanceSq <= 196.0D && stalker.getSensing().hasLineOfSight(target);
        }

        @Override
        public void start() {
            attackTimer = 16;
            stalker.setSpitting(true);
            // Stopping navigation keeps the stalker in place for the wind-up.
            stalker.getNavigation().stop();
        }

        @Override
        public void tick() {
            LivingEntity target = stalker.getTarget();
            // With no target the timer is not decremented, but canContinueToUse then fails and the
            // goal ends.
            if (target == null) return;

            stalker.getLookControl().setLookAt(target, 30.0F, 30.0F);
            attackTimer--;

            // The timer starts at 16, so the projectile leaves on the twelfth tick call, with four
            // ticks of follow-through.
            if (attackTimer == 4) {
                Level level = stalker.level();
                TarFlaskProjectile projectile = new TarFlaskProjectile(level, stalker);
                
                double dX = target.getX() - stalker.getX();
                // Aims at one third of the target's height, measured from the projectile's spawn
                // height rather than the stalker's feet.
                double dY = target.getY(0.33D) - projectile.getY();
                double dZ = target.getZ() - stalker.getZ();
                double horizDist = Math.sqrt(dX * dX + dZ * dZ);

                // Raising the vertical component by 15 percent of horizontal distance arcs the
                // shot; at 10 blocks it adds 1.5 before shoot normalises the direction at speed
                // 1.25 with spread 5.
                projectile.shoot(dX, dY + horizDist * 0.15D, dZ, 1.25F, 5.0F);
                level.addFreshEntity(projectile);
                level.playSound(null, stalker.getX(), stalker.getY(), stalker.getZ(), ModSounds.RESIN_STALKER_SPIT.get(), SoundSource.HOSTILE, 1.0F, 0.9F);
            }
        }

        @Override
        public boolean canContinueToUse() {
            // Ends when the timer runs out or the target is gone or dead, after which stop clears
            // the flag.
            return attackTimer > 0 && stalker.getTarget() != null && stalker.getTarget().isAlive();
        }

        @Override
        public void stop() {
            stalker.setSpitting(false);
            // The next spit becomes possible 80 to 139 ticks after this one ends.
            stalker.spitCooldown = 80 + stalker.random.nextInt(60);
        }
    }

    /**
     * A single-tick leap: start applies velocity and sets the cooldown, and with no
     * canContinueToUse override the default rechecks canUse, which now fails, so the goal ends at
     * once.
     */
    static class ResinPounceGoal extends Goal {
        private final ResinStalkerEntity stalker;
        private LivingEntity target;

        public ResinPounceGoal(ResinStalkerEntity stalker) {
            this.stalker = stalker;
        }

        @Override
        public boolean canUse() {
            this.target = stalker.getTarget();
            if (target == null || !target.isAlive()) return false;
            if (!stalker.onGround() || stalker.pounceCooldown > 0) return false;

            double distanceSq = stalker.distanceToSqr(target);
            // Squared distances 9 to 36 restrict the leap to targets 3 to 6 blocks away.
            return distanceSq >= 9.0D && distanceSq <= 36.0D && stalker.getSensing().hasLineOfSight(target);
        }

        @Override
        public void start() {
            Vec3 targetVec = new Vec3(target.getX() - stalker.getX(), 0.0D, target.getZ() - stalker.getZ());
            // Skips normalising a near-zero horizontal vector; in that case the stalker gets that
            // tiny vector with no upward boost instead of a leap.
            if (targetVec.lengthSqr() > 0.0001D) {
                // For example, a target due east gives a velocity of 0.8 east and 0.35 up whatever
                // the distance.
                targetVec = targetVec.normalize().scale(0.8D).add(0, 0.35D, 0);
            }
            stalker.setDeltaMovement(targetVec);
            stalker.level().playSound(null, stalker.getX(), stalker.getY(), stalker.getZ(), ModSounds.RESIN_STALKER_STEP.get(), SoundSource.HOSTILE, 1.4F, 0.6F);
            // Sets a 120 to 179 tick cooldown, which also makes canUse fail so the goal does not
            // repeat.
            stalker.pounceCooldown = 120 + stalker.random.nextInt(60);
        }
    }
}
