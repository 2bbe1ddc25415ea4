/*
 * Defines a hostile mob that hunts players and bog cartographers. It burrows after idling and
 * pounces when a target comes close. Its hits blind and slow the victim, it spawns holding a
 * random mainhand item, and it drops peat bile plus chance extras on death. The server-side tick
 * keeps burrowTimer and isBurrowed between ticks, linking the idle period to the moment a target
 * appears. finalizeSpawn calls populateDefaultEquipmentSlots after the parent setup, so each
 * finalized spawn gets a weapon. The static attribute builder and spawn-rule check carry the stats
 * and the ground, difficulty and light conditions.
 */
package net.quaderia.amberbarrens.entity;

import javax.annotation.Nullable;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BogBoggartEntity extends Monster {

    /**
     * Counts server ticks spent on the ground with no target. It stops growing at 180 because the
     * increment branch requires a value below 180, and it resets to 0 whenever a target exists.
     * While airborne and targetless it neither grows nor resets.
     */
    private int burrowTimer = 0;
    /**
     * Set once burrowTimer reaches 180, which takes nine seconds at 20 ticks per second. Cleared
     * as soon as any target appears, whether or not a pounce happens.
     */
    private boolean isBurrowed = false;

    public BogBoggartEntity(EntityType<? extends BogBoggartEntity> type, Level level) {
        super(type, level);
        this.xpReward = 6;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Health 22 is eleven hearts; speed 0.33 and follow range 24 blocks set how fast and from
        // how far it chases.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 22.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.33D)
                .add(Attributes.ATTACK_DAMAGE, 5.0D)
                .add(Attributes.FOLLOW_RANGE, 24.0D)
                .add(Attributes.ARMOR, 3.0D);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win when goals compete. FloatGoal at 1 keeps it swimming, and the leap at
        // 2 is tried before the melee chase at 3.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new LeapAtTargetGoal(this, 0.45F));
        // The false flag drops the chase once the target is out of sight.
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.25D, false));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        // setAlertOthers makes nearby mobs of the same kind also target whoever hurt this one.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        // The true flag requires line of sight before a player is picked as target.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, BogCartographerEntity.class, true));
    }

    @Override
    public void tick() {
        super.tick();

        // Burrow state is only updated on the server, so clients never change these fields.
        if (!this.level().isClientSide) {
            LivingEntity target = this.getTarget();

            // Idle on the ground long enough to burrow; a burrowed boggart pounces at a close target
            if (target == null && this.onGround() && burrowTimer < 180) {
                burrowTimer++;
                if (burrowTimer >= 180) isBurrowed = true;
            } else if (target != null) {
                burrowTimer = 0;
                // A pounce aims 35% of the horizontal offset, with a fixed 0.52 upward push. For
                // example, a target 4 blocks east gives x velocity 1.4.
                if (isBurrowed && target.distanceTo(this) < 6.0) {
                    isBurrowed = false;
                    this.setDeltaMovement((target.getX() - this.getX()) * 0.35, 0.52, (target.getZ() - this.getZ()) * 0.35);
                    this.playSound(SoundEvents.MUD_FALL, 1.2F, 0.7F);
                    this.playSound(ModSounds.BOGGART_POUNCE.get(), 1.3F, 0.95F + this.random.nextFloat() * 0.1F);
                } else {
                    // A target 6 or more blocks away ends the burrow without a pounce, so closing
                    // in later will not trigger one. The timer has to run the full 180 ticks
                    // again.
                    isBurrowed = false;
                }
            }
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // Effects, sound and particles follow only when the base attack actually landed.
        boolean hit = super.doHurtTarget(target);

        if (hit && target instanceof LivingEntity living) {
            // Blindness lasts 50 ticks (2.5 s) at level I, and slowness lasts 70 ticks at
            // amplifier 1 (level II). Both name this mob as their source.
            living.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 50, 0), this);
            living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 70, 1), this);
            this.playSound(SoundEvents.MUD_BREAK, 1.1F, 0.8F);
            // sendParticles exists only on ServerLevel. Ten slime particles burst at 70% of the
            // victim's eye height.
            if (this.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.ITEM_SLIME, living.getX(), living.getY() + living.getEyeHeight() * 0.7, living.getZ(), 10, 0.25, 0.25, 0.25, 0.05);
            }
        }

        return hit;
    }

    @Override
    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficultyInstance) {
        // nextInt(9) yields 0 to 8, so cases 0 to 7 each have a 1 in 9 chance. The default branch
        // runs only on 8 and gives two dried peat.
        ItemStack weapon = switch (random.nextInt(9)) {
            case 0 -> new ItemStack(ModItems.AMBER_DAGGER.get());
            case 1 -> new ItemStack(ModItems.BOG_SKELETON_BONE.get());
            case 2 -> new ItemStack(Items.IRON_SWORD);
            case 3 -> new ItemStack(Items.STONE_SWORD);
            case 4 -> new ItemStack(Items.STONE_AXE);
            case 5 -> new ItemStack(Items.IRON_SHOVEL);
            case 6 -> new ItemStack(Items.STONE_SHOVEL);
            case 7 -> new ItemStack(ModItems.EFFIGY_SPEAR.get());
            default -> new ItemStack(ModItems.DRIED_PEAT.get(), 2);
        };
        this.setItemSlot(EquipmentSlot.MAINHAND, weapon);
        // Whatever was equipped has a 9% chance to drop on death.
        this.setDropChance(EquipmentSlot.MAINHAND, 0.09F);
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficultyInstance, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        SpawnGroupData data = super.finalizeSpawn(level, difficultyInstance, spawnType, spawnGroupData);
        // Runs after the parent setup, using the level's random source, so every finalized spawn
        // is re-armed here.
        this.populateDefaultEquipmentSlots(level.getRandom(), difficultyInstance);
        return data;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.BOGGART_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return ModSounds.BOGGART_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.BOGGART_DEATH.get();
    }

    @Override
    public float getSoundVolume() {
        return 0.65F;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // The same mud step sound plays whatever block is stepped on.
        this.playSound(SoundEvents.MUD_STEP, 0.4F, 1.2F);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);

        // Always drops 1 or 2 peat bile.
        int peatBileAmount = 1 + this.random.nextInt(2);
        this.spawnAtLocation(new ItemStack(ModItems.PEAT_BILE.get(), peatBileAmount));

        // The bone (1 in 5, 20%) and raw amber (1 in 8, 12.5%) are rolled independently, so both
        // can drop.
        if (this.random.nextInt(5) == 0) {
            this.spawnAtLocation(new ItemStack(ModItems.BOG_SKELETON_BONE.get()));
        }
        if (this.random.nextInt(8) == 0) {
            this.spawnAtLocation(new ItemStack(ModItems.RAW_AMBER.get()));
        }
    }

    /**
     * The block below must be one of seven listed ground blocks, and the difficulty must not be
     * peaceful. Because && short-circuits, the light check, which also consumes randomness, runs
     * only when both of those pass.
     */
    public static boolean checkBoggartSpawnRules(EntityType<BogBoggartEntity> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        final BlockState below = level.getBlockState(pos.below());
        boolean validGround = below.is(ModBlocks.PEAT_BOG_MUD.get()) || below.is(ModBlocks.PEAT.get()) || below.is(Blocks.MUD) || below.is(ModBlocks.AMBER_TURF.get()) || below.is(ModBlocks.AMBER_DIRT.get()) || below.is(Blocks.GRASS_BLOCK) || below.is(Blocks.COARSE_DIRT);
        return validGround && level.getDifficulty() != Difficulty.PEACEFUL && isDarkEnoughToSpawn(level, pos, random);
    }
}
