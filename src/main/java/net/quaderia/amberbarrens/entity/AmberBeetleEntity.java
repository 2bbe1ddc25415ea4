/*
 * Runs a server-side ambush cycle for a hostile beetle. While idle on amber or mossy slate it
 * counts ticks, then turns invisible and holds still. The first player it targets ends the burrow
 * with a hop, and that player is handed to nearby beetles that have no target. The burrowed flag
 * ties aiStep to the player-target filter, which shortens its reach while the beetle is hidden. A
 * synced golden flag round-trips through save data, and each successful bite adds poison and
 * slowness.
 */
package net.quaderia.amberbarrens.entity;

import java.util.List;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Crypt beetle that burrows under slate and bursts out at a player who comes close, calling the
 * beetles around it. Its bite poisons and slows. The golden variant is the Crypt Keeper's swarm;
 * it differs only in its synced flag, which the renderer reads for the texture.
 */
public class AmberBeetleEntity extends Monster {
    /**
     * Synced so clients can read it. Its default of false is registered in defineSynchedData,
     * which must run before isGolden or setGolden is used.
     */
    private static final EntityDataAccessor<Boolean> DATA_GOLDEN = SynchedEntityData.defineId(AmberBeetleEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Idle ticks spent on slate with no target. Burrow state is server-only and not saved.
     */
    private int idleTicks = 0;
    /**
     * The target filter reads this on every scan, and only aiStep changes it. Each change is
     * paired with a setInvisible call, because the flag alone changes nothing a player can see.
     */
    private boolean burrowed = false;

    public AmberBeetleEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 5;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 14.0D)
                .add(Attributes.ARMOR, 4.0D)
                .add(Attributes.ATTACK_DAMAGE, 3.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.FOLLOW_RANGE, 16.0D);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_GOLDEN, false);
    }

    public boolean isGolden() {
        return this.entityData.get(DATA_GOLDEN);
    }

    public void setGolden(boolean golden) {
        this.entityData.set(DATA_GOLDEN, golden);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win when goals compete for the same controls: floating first, then the
        // leap and the melee chase, with strolling and looking around as fallbacks.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new LeapAtTargetGoal(this, 0.35F));
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.2D, false));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // setAlertOthers makes nearby beetles take on whoever hurt this one. This call for help is
        // separate from the ambush swarm in aiStep.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        // A burrowed beetle only notices a player within 4 blocks (16 squared).
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
                target -> !this.burrowed || this.distanceToSqr(target) < 16.0D));
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Burrowing and the ambush run only on the server; clients learn of a burrow through the
        // invisibility flag.
        if (this.level().isClientSide()) return;

        LivingEntity target = this.getTarget();
        // While hidden with no target, navigation is stopped on every tick, so any path the stroll
        // goal starts is cancelled at once. The early return also skips the idle counter.
        if (this.burrowed) {
            if (target == null) {
                this.getNavigation().stop();
                return;
            }
            // The ambush: out of the slate with a hop at the target, and every idle beetle within
            // 8 blocks joins in.
            this.burrowed = false;
            this.setInvisible(false);
            // A target 4 blocks along +x and 2 along +z gives a velocity of (1.0, 0.4, 0.5): a
            // quarter of each horizontal gap plus a fixed 0.4 upward.
            this.setDeltaMovement((target.getX() - this.getX()) * 0.25D, 0.4D, (target.getZ() - this.getZ()) * 0.25D);
            this.playSound(SoundEvents.SILVERFISH_AMBIENT, 1.2F, 0.7F);
            // The search area is the bounding box grown by 8 on every axis, a cube rather than a
            // sphere, and beetles that already have a target keep it. A burrowed beetle picked
            // here gets a target too, so on its own next aiStep it takes this same branch, bursts
            // out and calls its own neighbours.
            List<AmberBeetleEntity> swarm = this.level().getEntitiesOfClass(AmberBeetleEntity.class,
                    this.getBoundingBox().inflate(8.0D), beetle -> beetle != this && beetle.getTarget() == null);
            for (AmberBeetleEntity beetle : swarm) {
                beetle.setTarget(target);
            }
        } else if (target == null && this.onGround()) {
            BlockState below = this.level().getBlockState(this.blockPosition().below());
            // Only the block under the feet is checked, so stepping onto anything else zeroes the
            // count on the next line.
            boolean onSlate = below.is(ModBlocks.AMBER_SLATE.get()) || below.is(ModBlocks.MOSSY_SLATE.get());
            // 100 idle ticks (5 s) on slate and it sinks out of sight.
            this.idleTicks = onSlate ? this.idleTicks + 1 : 0;
            // The counter is zeroed on burrowing, so a later burrow needs a full 100 ticks again.
            if (this.idleTicks >= 100) {
                this.idleTicks = 0;
                this.burrowed = true;
                this.setInvisible(true);
                this.getNavigation().stop();
            }
        } else {
            // Having a target or spending a tick in the air, such as during a jump, restarts the
            // count.
            this.idleTicks = 0;
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean hit = super.doHurtTarget(target);
        // Effects are added only when the inherited attack reports a hit and the target is a
        // LivingEntity, with the beetle passed as their source.
        if (hit && target instanceof LivingEntity living) {
            // Poison I and Slowness I for 80 ticks (4 s).
            living.addEffect(new MobEffectInstance(MobEffects.POISON, 80, 0), this);
            living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80, 0), this);
        }
        return hit;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        // Only the golden flag is written here, under the key the read below expects.
        compound.putBoolean("Golden", this.isGolden());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // CompoundTag.getBoolean returns false for a missing key, so a tag without it loads as a
        // plain beetle.
        this.setGolden(compound.getBoolean("Golden"));
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // 1 to 2 resin, 40% a fossil shard and 25% the carapace used for resin balsam.
        this.spawnAtLocation(new ItemStack(ModItems.PINE_RESIN.get(), 1 + this.random.nextInt(2)));
        // The shard and carapace rolls are independent, so a death can add neither, one or both to
        // the resin.
        if (this.random.nextFloat() < 0.4F) {
            this.spawnAtLocation(new ItemStack(ModItems.FOSSIL_AMBER_SHARD.get()));
        }
        if (this.random.nextFloat() < 0.25F) {
            this.spawnAtLocation(new ItemStack(ModItems.AMBER_BEETLE_CARAPACE.get()));
        }
    }

    /**
     * The ambient, hurt, death and step sounds all reuse the vanilla silverfish set, with steps at
     * 0.15 volume.
     */
    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.SILVERFISH_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.SILVERFISH_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.SILVERFISH_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(SoundEvents.SILVERFISH_STEP, 0.15F, 1.0F);
    }
}
