package net.quaderia.amberbarrens.entity;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Savage bear of the resin mires. Adults hunt players; a hurt cub calls every adult near it onto
 * the attacker, and cubs flee instead of fighting. Its blow sets the target alight and splashes
 * boiling resin at its feet. It cannot be tamed or bred.
 */
public class AmberMireBearEntity extends Animal {

    public AmberMireBearEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 15;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 70.0D)
                .add(Attributes.ARMOR, 8.0D)
                .add(Attributes.ATTACK_DAMAGE, 12.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.FOLLOW_RANGE, 20.0D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.25D, true) {
            @Override
            public boolean canUse() {
                return !AmberMireBearEntity.this.isBaby() && super.canUse();
            }
        });
        this.goalSelector.addGoal(2, new PanicGoal(this, 1.5D) {
            @Override
            public boolean canUse() {
                return AmberMireBearEntity.this.isBaby() && super.canUse();
            }
        });
        this.goalSelector.addGoal(4, new FollowParentGoal(this, 1.1D));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // Guarding the cubs: when a cub is hurt, its alert sends every bear within follow range
        // after the attacker.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false,
                target -> !this.isBaby()));
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean hit = super.doHurtTarget(target);
        if (hit) {
            this.playSound(SoundEvents.POLAR_BEAR_WARNING, 1.2F, 0.8F);
            // Boiling resin: 4 s of fire and a resin puddle under a target standing on the ground.
            target.igniteForSeconds(4.0F);
            BlockPos puddle = target.blockPosition();
            if (target.onGround() && this.level().isEmptyBlock(puddle)) {
                this.level().setBlock(puddle, ModBlocks.RESIN_PUDDLE.get().defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        return hit;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        return false;
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        return ModEntities.AMBER_MIRE_BEAR.get().create(level);
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // As with the elk and badger: the first bear of a group is an adult, and each later one
        // has a 40% chance to be a cub. The base finalizeSpawn rolls for the cub and grows the
        // group.
        if (spawnGroupData == null) {
            spawnGroupData = new AgeableMobGroupData(0.4F);
        }
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    /**
     * Mire, peat and forest floor, in a raw light level of at least 7.
     */
    public static boolean checkMireBearSpawnRules(EntityType<AmberMireBearEntity> entityType, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        BlockState below = level.getBlockState(pos.below());
        boolean validGround = below.is(ModBlocks.PEAT_BOG_MUD.get()) || below.is(ModBlocks.PEAT.get()) || below.is(Blocks.MUD)
                || below.is(ModBlocks.AMBER_TURF.get()) || below.is(ModBlocks.PINE_NEEDLE_CARPET.get()) || below.is(Blocks.GRASS_BLOCK);
        return validGround && level.getRawBrightness(pos, 0) >= 7;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // 1 to 2 fur, 1 to 3 raw meat and 0 to 2 amber chunks.
        this.spawnAtLocation(new ItemStack(ModItems.BEAR_FUR.get(), 1 + this.random.nextInt(2)));
        this.spawnAtLocation(new ItemStack(ModItems.RAW_BEAR_MEAT.get(), 1 + this.random.nextInt(3)));
        int chunks = this.random.nextInt(3);
        if (chunks > 0) {
            this.spawnAtLocation(new ItemStack(ModItems.AMBER_CHUNK.get(), chunks));
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.POLAR_BEAR_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.POLAR_BEAR_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.POLAR_BEAR_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(SoundEvents.POLAR_BEAR_STEP, 0.15F, 1.0F);
    }
}
