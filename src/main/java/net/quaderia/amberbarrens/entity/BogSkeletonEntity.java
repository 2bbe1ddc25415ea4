/*
 * Defines a hostile mob that lobs bile projectiles from a distance and switches to melee when the
 * target is close. Each projectile deals damage and three effects to a living entity it hits. When
 * it hits a block, it places a peat bile block in the free space beside the face it struck, if
 * solid ground lies below that space. Each tick on peat or mud, its horizontal velocity is scaled
 * up. On death it always drops bones, and when recently hit it may also drop bile and dried peat.
 * Its spawn rules match the boggart's: listed ground, not peaceful, dark enough.
 */
package net.quaderia.amberbarrens.entity;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

public class BogSkeletonEntity extends Monster implements RangedAttackMob {

    public BogSkeletonEntity(EntityType<? extends BogSkeletonEntity> entityType, Level level) {
        super(entityType, level);
        // Experience dropped when killed.
        this.xpReward = 8;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The sturdiest of the bog mobs here: 28 health, 6.5 attack and 4 armor, but slow at speed
        // 0.26.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 28.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.26D)
                .add(Attributes.ATTACK_DAMAGE, 6.5D)
                .add(Attributes.ARMOR, 4.0D)
                .add(Attributes.FOLLOW_RANGE, 24.0D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        // Fires every 40 to 60 ticks (2 to 3 s) within 16 blocks. This outranks the melee goal
        // below, so it gives way to it while the target is within melee reach.
        this.goalSelector.addGoal(2, new RangedAttackGoal(this, 1.1D, 40, 60, 16.0F) {
            @Override
            public boolean canUse() {
                // super.canUse fails when there is no target, and && short-circuits, so the
                // melee-range check is only reached with a non-null target.
                return super.canUse() && !BogSkeletonEntity.this.isWithinMeleeAttackRange(BogSkeletonEntity.this.getTarget());
            }
        });
        // The true flag keeps chasing even after the target goes out of sight.
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.25D, true));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // Without setAlertOthers, only the skeleton that was hurt retaliates.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void tick() {
        super.tick();

        // Moves faster across peat and mud
        if (this.onGround()) {
            // Runs on both client and server, since there is no side check. The 1.15 factor
            // compounds each tick; for example, x velocity 0.1 becomes 0.115.
            BlockState below = this.level().getBlockState(this.blockPosition().below());

            if (below.is(ModBlocks.PEAT.get()) || below.is(ModBlocks.PEAT_BOG_MUD.get()) || below.is(Blocks.MUD)) {
                this.setDeltaMovement(this.getDeltaMovement().multiply(1.15D, 1.0D, 1.15D));
            }
        }
    }

    @Override
    public void performRangedAttack(LivingEntity target, float distanceFactor) {
        final Level level = this.level();

        // The projectile is only created on the server, which owns entity spawning.
        if (level.isClientSide) return;

        // An anonymous Snowball subclass carries the bile hit behavior while reusing the
        // snowball's flight.
        Snowball bileProjectile = new Snowball(level, this) {
            @Override
            protected void onHitEntity(EntityHitResult hitResult) {
                super.onHitEntity(hitResult);
                if (hitResult.getEntity() instanceof LivingEntity victim) {
                    // Adds 4 damage, attributed to this skeleton as a mob attack, on top of the
                    // parent snowball hit handling.
                    victim.hurt(this.damageSources().mobAttack(BogSkeletonEntity.this), 4.0F);

                    // Burning tar and slowness II last 80 ticks, blindness lasts 40. No source
                    // entity is passed.
                    victim.addEffect(new MobEffectInstance(ModMobEffects.BURNING_TAR, 80, 0));
                    victim.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80, 1));
                    victim.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0));
                }
            }

            @Override
            protected void onHitBlock(BlockHitResult hitResult) {
                super.onHitBlock(hitResult);

                // Steps out from the struck face into the adjacent space. For example, hitting the
                // top of a block at y 64 checks y 65.
                BlockPos pos = hitResult.getBlockPos().relative(hitResult.getDirection());

                // Leave a bile puddle on top of solid ground
                if (this.level().isEmptyBlock(pos) &&
                    this.level().getBlockState(pos.below()).isSolidRender(this.level(), pos.below())) {
                    // UPDATE_ALL updates neighbours and sends the change to clients.
                    this.level().setBlock(pos, ModBlocks.PEAT_BILE.get().defaultBlockState(), Block.UPDATE_ALL);
                }
            }
        };

        // The item only sets how the projectile looks.
        bileProjectile.setItem(new ItemStack(ModItems.PEAT_BILE.get()));
        double dx = target.getX() - this.getX();
        // Aims at one third of the target's height, measured from the projectile's own starting
        // height.
        double dy = target.getY(0.3333333333333333D) - bileProjectile.getY();
        double dz = target.getZ() - this.getZ();
        double dist = Math.sqrt(dx * dx + dz * dz);
        // Adds 18% of the horizontal distance to the vertical aim to offset the drop, so a target
        // 10 blocks away gets 1.8 extra. The projectile flies at speed 1.4 with inaccuracy 2.0.
        bileProjectile.shoot(dx, dy + dist * 0.18, dz, 1.4F, 2.0F);

        // A null player means every nearby player hears both sounds.
        level.playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.SLIME_ATTACK, SoundSource.HOSTILE, 1.0F, 0.7F);
        level.playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.LLAMA_SPIT, SoundSource.HOSTILE, 1.0F, 0.8F);

        // Added only after shoot, so it enters the world already moving.
        level.addFreshEntity(bileProjectile);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.STRAY_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.SKELETON_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.SKELETON_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // Low volume 0.15 keeps footsteps quiet.
        this.playSound(SoundEvents.SKELETON_STEP, 0.15F, 1.0F);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(serverLevel, damageSource, recentlyHit);

        // Always drops 1 or 2 bones.
        int bones = 1 + this.random.nextInt(2);
        this.spawnAtLocation(new ItemStack(ModItems.BOG_SKELETON_BONE.get(), bones));

        // Player-credited kills (recentlyHit) have a 70% chance of one bile and, rolled
        // separately, a 50% chance of 1 or 2 dried peat.
        if (recentlyHit && this.random.nextFloat() < 0.7F) {
            this.spawnAtLocation(new ItemStack(ModItems.PEAT_BILE.get(), 1));
        }

        if (recentlyHit && this.random.nextFloat() < 0.5F) {
            this.spawnAtLocation(new ItemStack(ModItems.DRIED_PEAT.get(), 1 + this.random.nextInt(2)));
        }
    }

    /**
     * Same ground, difficulty and darkness conditions as the boggart. The light check runs last
     * and only when the cheaper checks pass.
     */
    public static boolean checkBogSkeletonSpawnRules(EntityType<BogSkeletonEntity> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        final BlockState below = level.getBlockState(pos.below());
        boolean validGround = below.is(ModBlocks.PEAT_BOG_MUD.get()) || below.is(ModBlocks.PEAT.get()) || below.is(Blocks.MUD) || below.is(ModBlocks.AMBER_TURF.get()) || below.is(ModBlocks.AMBER_DIRT.get()) || below.is(Blocks.GRASS_BLOCK) || below.is(Blocks.COARSE_DIRT);
        return validGround && level.getDifficulty() != Difficulty.PEACEFUL && isDarkEnoughToSpawn(level, pos, random);
    }
}
