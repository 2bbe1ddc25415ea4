/*
 * An animal that breeds, follows its parents, is lured by pine foods and glides. On each AI step
 * it damps its fall and drifts along its look direction, and a synced flag tells clients when it
 * is gliding. It remembers a home hollow position, which is saved to NBT along with a tick
 * counter. At night or in rain, a nested goal reuses the home hollow if it has room, or scans a
 * box around the squirrel for the nearest hollow with room. It then walks to the ground beneath
 * the hollow, hops up to it and adds itself once it is close. Natural spawns need leaves,
 * animal-spawnable ground or one of several listed blocks underneath, plus light above 4 except
 * during chunk generation.
 */
package net.quaderia.amberbarrens.entity;

import java.util.EnumSet;

import net.quaderia.amberbarrens.block.entity.PineHollowBlockEntity;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class FlyingSquirrelEntity extends Animal {
    /**
     * The flag is synced so clients can see the glide state; it is written in aiStep and by the
     * hollow goal.
     */
    private static final EntityDataAccessor<Boolean> DATA_GLIDING =
            SynchedEntityData.defineId(FlyingSquirrelEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Stays null until the hollow goal picks a hollow, the setter is called, or a save is loaded.
     */
    @Nullable
    private BlockPos homeHollowPos = null;

    public FlyingSquirrelEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 8.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.26D)
                .add(Attributes.FOLLOW_RANGE, 16.0D);
    }

    public static boolean checkSquirrelSpawnRules(EntityType<FlyingSquirrelEntity> entityType, LevelAccessor level,
            MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        BlockState below = level.getBlockState(pos.below());
        boolean validGround = below.is(BlockTags.LEAVES)
                || below.is(BlockTags.ANIMALS_SPAWNABLE_ON)
                || below.is(ModBlocks.AMBER_TURF.get())
                || below.is(ModBlocks.AMBER_DIRT.get())
                || below.is(ModBlocks.PINE_NEEDLE_CARPET.get())
                || below.is(Blocks.GRASS_BLOCK)
                || below.is(Blocks.DIRT);

        // Chunk-generation spawns skip the light check.
        if (spawnType == MobSpawnType.CHUNK_GENERATION) {
            return validGround;
        }
        // A darkening value of 0 reads sky light at full strength, so this requires a raw light
        // level of at least 5.
        return validGround && level.getRawBrightness(pos, 0) > 4;
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        if (spawnGroupData == null) {
            // Spawns that arrive without group data get a 0.25 baby chance.
            spawnGroupData = new AgeableMob.AgeableMobGroupData(0.25F);
        }
        // The base finalizeSpawn rolls for the baby and grows the group.
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The flag must be defined here, defaulting to false, before isGliding or setGliding can
        // touch it.
        builder.define(DATA_GLIDING, false);
    }

    public boolean isGliding() {
        return this.entityData.get(DATA_GLIDING);
    }

    public void setGliding(boolean gliding) {
        this.entityData.set(DATA_GLIDING, gliding);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win. Because the hollow goal holds MOVE and JUMP, it outranks following
        // parents and strolling but gives way to floating, panic, breeding and temptation.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new PanicGoal(this, 1.4D));
        this.goalSelector.addGoal(2, new BreedGoal(this, 1.0D));
        this.goalSelector.addGoal(3, new TemptGoal(this, 1.15D,
                Ingredient.of(ModItems.PINE_NUTS.get(), ModItems.ROASTED_PINE_NUTS.get(), 
                        ModItems.PINECONE.get(), ModItems.ROASTED_PINECONE.get()), false));
        this.goalSelector.addGoal(4, new EnterHollowGoal(this));
        this.goalSelector.addGoal(5, new FollowParentGoal(this, 1.1D));
        this.goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Accepts three of the four tempting items; a raw pinecone lures the squirrel but does not
        // count as food.
        return stack.is(ModItems.PINE_NUTS.get()) || stack.is(ModItems.ROASTED_PINE_NUTS.get())
                || stack.is(ModItems.ROASTED_PINECONE.get());
    }

    @Override
    @Nullable
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // The registry's create can return null, which the nullable return type allows.
        return ModEntities.FLYING_SQUIRREL.get().create(level);
    }

    /**
     * Counts AI steps and persists across saves.
     */
    public int outdoorTicks = 0;

    @Override
    public void aiStep() {
        super.aiStep();
        
        outdoorTicks++;

        // Handle gliding behaviors
        if (!this.onGround() && !this.isInWater() && !this.onClimbable()) {
            Vec3 dm = this.getDeltaMovement();
            // Dampen downward fall to create a spread-arm glide
            if (dm.y < -0.08D) {
                this.setGliding(true);
                double newY = Math.max(dm.y * 0.75D, -0.14D);
                
                // Horizontal glide gain towards where we are looking
                Vec3 look = this.getLookAngle();
                // The look vector has unit length, so each horizontal component gains at most
                // 0.035 per tick.
                double boostX = look.x * 0.035D;
                double boostZ = look.z * 0.035D;
                this.setDeltaMovement(dm.x + boostX, newY, dm.z + boostZ);
                
                // Keep fall distance at zero while gliding to prevent fall damage
                this.fallDistance = 0.0F;

                // Play a glide sound periodically on the server
                if (this.tickCount % 25 == 0 && !this.level().isClientSide()) {
                    this.playSound(ModSounds.FLYING_SQUIRREL_GLIDE.get(), 0.3f, 1.4f);
                }
            } else {
                // Slow descents and upward movement do not count as gliding.
                this.setGliding(false);
            }
        } else {
            this.setGliding(false);
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.FLYING_SQUIRREL_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return ModSounds.FLYING_SQUIRREL_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.FLYING_SQUIRREL_DEATH.get();
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(SoundEvents.GRASS_STEP, 0.15F, 1.3F);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // The coordinates are written only when a home exists, and reading keys off HomeHollowX.
        if (this.homeHollowPos != null) {
            tag.putInt("HomeHollowX", this.homeHollowPos.getX());
            tag.putInt("HomeHollowY", this.homeHollowPos.getY());
            tag.putInt("HomeHollowZ", this.homeHollowPos.getZ());
        }
        tag.putInt("OutdoorTicks", this.outdoorTicks);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("HomeHollowX")) {
            this.homeHollowPos = new BlockPos(
                    tag.getInt("HomeHollowX"),
                    tag.getInt("HomeHollowY"),
                    tag.getInt("HomeHollowZ")
            );
        }
        // getInt yields 0 when the key is absent, as in older saves.
        this.outdoorTicks = tag.getInt("OutdoorTicks");
    }

    public void setHomeHollowPos(@Nullable BlockPos pos) {
        this.homeHollowPos = pos;
    }

    @Nullable
    public BlockPos getHomeHollowPos() {
        return this.homeHollowPos;
    }

    /**
     * Goal for returning to and entering a Pine Hollow during rain/storm/night.
     */
    static class EnterHollowGoal extends Goal {
        private final FlyingSquirrelEntity squirrel;
        /**
         * Set by canUse and left in place after the goal stops.
         */
        private BlockPos targetHollow;
        /**
         * Decrements only inside canUse while shelter is needed, so the cooldown is frozen in fair
         * daytime weather.
         */
        private int searchCooldown = 0;
        private int timeout = 0;

        public EnterHollowGoal(FlyingSquirrelEntity squirrel) {
            this.squirrel = squirrel;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
        }

        private boolean needsShelter() {
            Level level = squirrel.level();
            // isDay is false at night, so any of night, rain or thunder makes the squirrel seek
            // shelter.
            return !level.isDay() || level.isRaining() || level.isThundering();
        }

        @Override
        public boolean canUse() {
            if (!needsShelter()) return false;
            if (this.searchCooldown > 0) {
                this.searchCooldown--;
                return false;
            }
            Level level = squirrel.level();
            BlockPos home = squirrel.getHomeHollowPos();
            // The home is reused only if it is still a hollow with room. Otherwise the code falls
            // through to the scan without clearing the home, and a hit there overwrites it.
            if (home != null && level.getBlockEntity(home) instanceof PineHollowBlockEntity hollow && hollow.canAddSquirrel()) {
                this.targetHollow = home;
                return true;
            }

            BlockPos current = squirrel.blockPosition();
            BlockPos closest = null;
            double closestDistSq = Double.MAX_VALUE;
            // The box spans 81 × 33 × 81 blocks, so one scan checks 216,513 positions.
            for (BlockPos p : BlockPos.betweenClosed(
                    current.offset(-40, -12, -40),
                    current.offset(40, 20, 40))) {
                if (level.getBlockState(p).is(ModBlocks.PINE_HOLLOW.get())) {
                    if (level.getBlockEntity(p) instanceof PineHollowBlockEntity h && h.canAddSquirrel()) {
                        double d = current.distSqr(p);
                        if (d < closestDistSq) {
                            closestDistSq = d;
                            // betweenClosed reuses one mutable position, so the winner must be
                            // made immutable to survive the loop.
                            closest = p.immutable();
                        }
                    }
                }
            }

            if (closest != null) {
                this.targetHollow = closest;
                squirrel.setHomeHollowPos(this.targetHollow);
                return true;
            }
            // A failed scan holds off the next one for 80 canUse calls.
            this.searchCooldown = 80;
            return false;
        }

        @Override
        public boolean canContinueToUse() {
            if (!needsShelter()) return false;
            // The goal ends after 1200 ticks of pursuit, when the target is lost, or while the
            // squirrel is riding something.
            if (this.targetHollow == null || this.timeout > 1200 || squirrel.isPassenger()) return false;
            
            double distSq = squirrel.distanceToSqr(this.targetHollow.getX() + 0.5, this.targetHollow.getY() + 0.5, this.targetHollow.getZ() + 0.5);
            // A squared distance of 2.6 is about 1.6 blocks from the hollow's centre, the same
            // radius at which tick enters it.
            if (distSq <= 2.6) return true;
            
            // Keep going while still pathing or within 6 blocks of the hollow
            return !squirrel.getNavigation().isDone() || distSq <= 36.0;
        }

        @Override
        public void start() {
            // The timeout is reset on every start, so each attempt gets a full 1200 ticks.
            this.timeout = 0;
            this.navigateToHollowBase();
        }

        private void navigateToHollowBase() {
            if (this.targetHollow == null) return;
            Level level = squirrel.level();
            
            // Walks down from the hollow for at most 24 steps, stopping above a solid-rendering
            // block or at the build floor. With a hollow at y 80 and solid ground at y 74, the
            // path target becomes y 75.
            BlockPos ground = this.targetHollow;
            for (int i = 0; i < 24; i++) {
                if (ground.getY() <= level.getMinBuildHeight()) break;
                BlockPos below = ground.below();
                if (level.getBlockState(below).isSolidRender(level, below)) {
                    break;
                }
                ground = below;
            }
            
            // Paths at 1.4 times base speed to the centre of that column.
            squirrel.getNavigation().moveTo(ground.getX() + 0.5, ground.getY(), ground.getZ() + 0.5, 1.4D);
        }

        @Override
        public void tick() {
            if (this.targetHollow == null) return;
            this.timeout++;
            
            // Horizontal offsets from the squirrel to the hollow's centre, reused for the hop
            // direction.
            double hx = this.targetHollow.getX() + 0.5 - squirrel.getX();
            double hz = this.targetHollow.getZ() + 0.5 - squirrel.getZ();
            double horizDistSq = hx * hx + hz * hz;
            double distSq = squirrel.distanceToSqr(this.targetHollow.getX() + 0.5, this.targetHollow.getY() + 0.5, this.targetHollow.getZ() + 0.5);
            
            // While the squirrel is more than 4 blocks away horizontally, the path is re-issued
            // every 20 ticks.
            if (this.timeout % 20 == 0) {
                if (horizDistSq > 16.0) {
                    this.navigateToHollowBase();
                }
            }

            // Within 3 blocks horizontally, hop upward toward the hollow until level with it
            if (horizDistSq <= 9.0) {
                double targetY = this.targetHollow.getY() + 0.5;
                // The squirrel hops while it is more than 0.3 below the centre height. Its
                // horizontal push is 0.18 of the offset, so 2 blocks away gives 0.36. Navigation
                // is stopped so the path follower does not override the jump.
                if (squirrel.getY() < targetY - 0.3) {
                    double dx = hx * 0.18;
                    double dz = hz * 0.18;
                    squirrel.setDeltaMovement(dx, 0.32, dz);
                    squirrel.hasImpulse = true;
                    squirrel.setGliding(false);
                    squirrel.getNavigation().stop();
                }
            }
            
            // Once close enough to the hollow's center, enter it
            if (distSq <= 2.6) {
                Level level = squirrel.level();
                if (level.getBlockEntity(this.targetHollow) instanceof PineHollowBlockEntity hollow) {
                    // Room is checked again here because the hollow may have filled since canUse
                    // chose it.
                    if (hollow.canAddSquirrel()) {
                        hollow.addSquirrel(squirrel);
                    }
                }
            }
        }
    }
}
