/*
 * A tamable, neutral animal. An untamed drake fed one of its isFood items on the server has a
 * one-in-three chance to become the feeder's pet, after which the owner goals let it follow and
 * defend that player. Its bites add slowness, and aiStep speeds up its horizontal motion in water
 * or bog water. Breeding yields a fresh drake of the same registered type.
 */
package net.quaderia.amberbarrens.entity;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Small neutral drake, hatched tame from the vivified amber egg or tamed with raw fish or a leech
 * flask. It fights whoever hurts it or its owner, and its bite slows. It swims fast in water and
 * bog water.
 */
public class AmberDrakeEntity extends TamableAnimal {

    public AmberDrakeEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from the plain mob attributes, which lack attack damage, so ATTACK_DAMAGE is added
     * here for the melee goal and doHurtTarget to read.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 28.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.3D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D)
                .add(Attributes.FOLLOW_RANGE, 20.0D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        // The true flag keeps it chasing a target it can no longer see.
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.2D, true));
        // Follows at 1.1 times speed once the owner is 8 blocks away and stops at 2 blocks. An
        // untamed drake has no owner, so this goal does not start.
        this.goalSelector.addGoal(4, new FollowOwnerGoal(this, 1.1D, 8.0F, 2.0F));
        this.goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));

        // No goal picks targets on its own, so the drake fights only for its owner or back at
        // whoever hurt it, in that order of priority.
        this.targetSelector.addGoal(1, new OwnerHurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new OwnerHurtTargetGoal(this));
        this.targetSelector.addGoal(3, new HurtByTargetGoal(this));
    }

    /**
     * Raw cod, raw salmon and the leech flask are its treats.
     */
    @Override
    public boolean isFood(ItemStack stack) {
        // These same items decide taming in mobInteract. Once the drake is tame they fall through
        // to the inherited interaction, where Animal uses isFood for breeding.
        return stack.is(Items.COD) || stack.is(Items.SALMON) || stack.is(ModItems.MIRE_LEECH_FLASK.get());
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        if (!this.isTame() && this.isFood(held)) {
            // Creative players keep the item.
            if (!player.getAbilities().instabuild) {
                held.shrink(1);
            }
            // The roll happens only on the server; the client still returns success so the hand
            // swings.
            if (this.level() instanceof ServerLevel serverLevel) {
                // One treat in three tames it.
                if (this.random.nextInt(3) == 0) {
                    this.tame(player);
                    // Stopping navigation and clearing the target makes a newly tamed drake drop
                    // any path or fight it had.
                    this.getNavigation().stop();
                    this.setTarget(null);
                    serverLevel.sendParticles(ParticleTypes.HEART, this.getX(), this.getY() + 0.6D, this.getZ(), 7, 0.3D, 0.3D, 0.3D, 0.1D);
                } else {
                    serverLevel.sendParticles(ParticleTypes.SMOKE, this.getX(), this.getY() + 0.6D, this.getZ(), 5, 0.3D, 0.3D, 0.3D, 0.05D);
                }
            }
            // sidedSuccess gives SUCCESS on the client and CONSUME on the server.
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        boolean hit = super.doHurtTarget(target);
        if (hit && target instanceof LivingEntity living) {
            // The amber slow: Slowness II for 60 ticks (3 s).
            living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 1), this);
        }
        return hit;
    }

    @Override
    public void aiStep() {
        // The boost multiplies x and z once per tick after normal movement, so a horizontal speed
        // of 0.10 becomes 0.115 while vertical motion is left alone. Bog water counts only at the
        // block at the drake's own position.
        super.aiStep();
        // Swims fast: horizontal speed is pushed up 15% each tick in water or bog water.
        if (this.isInWater() || this.level().getBlockState(this.blockPosition()).is(ModBlocks.BOG_WATER.get())) {
            this.setDeltaMovement(this.getDeltaMovement().multiply(1.15D, 1.0D, 1.15D));
        }
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // The offspring is created untamed; the other parent plays no part in it.
        return ModEntities.AMBER_DRAKE.get().create(level);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // 0 to 1 raw amber and 0 to 2 leather.
        int amber = this.random.nextInt(2);
        // nextInt(2) yields 0 or 1 and nextInt(3) yields 0 to 2; a zero count is skipped rather
        // than spawning an empty stack.
        if (amber > 0) {
            this.spawnAtLocation(new ItemStack(ModItems.RAW_AMBER.get(), amber));
        }
        int leather = this.random.nextInt(3);
        if (leather > 0) {
            this.spawnAtLocation(new ItemStack(Items.LEATHER, leather));
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Reuses the vanilla ocelot sounds.
        return SoundEvents.OCELOT_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.OCELOT_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.OCELOT_DEATH;
    }
}
