/*
 * A tameable, rideable neutral animal that keeps its tamed and saddled flags and its amber
 * regrowth and ram countdowns in synchronized entity data, so clients read the same values the
 * server writes. Server-side aiStep decrements both countdowns each tick and updates anger, which
 * lives in plain fields managed through NeutralMob. mobInteract tries its branches in a fixed
 * order: taming with berries or pie, saddling, amber harvesting, then mounting. The save methods
 * persist the tamed and saddled flags, regrowth and anger but not the ram countdown, which
 * restarts at zero after loading.
 */
package net.quaderia.amberbarrens.entity;

import java.util.UUID;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class PeatElkEntity extends Animal implements NeutralMob {
   /**
    * Ids are created in the static block, and each accessor needs a default in defineSynchedData
    * before entityData can get or set it.
    */
   private static final EntityDataAccessor<Boolean> DATA_TAMED;
   private static final EntityDataAccessor<Boolean> DATA_SADDLED;
   /**
    * Ticks until amber can be cut again; harvesting sets 24000, and server aiStep subtracts one
    * per tick, so at 20 ticks a second regrowth takes 20 minutes.
    */
   private static final EntityDataAccessor<Integer> DATA_AMBER_REGROWTH;
   /**
    * Set to 15 on each landed hit and counted down to zero in aiStep; being synced data, clients
    * can read it through getRamTicks.
    */
   private static final EntityDataAccessor<Integer> DATA_RAM_TICKS;
   /**
    * Sampled in ticks each time the anger timer starts; rangeOfSeconds(20, 39) converts the
    * seconds to ticks.
    */
   private static final UniformInt PERSISTENT_ANGER_TIME;
   private int remainingPersistentAngerTime;
   @Nullable
   private UUID persistentAngerTarget;

   public PeatElkEntity(EntityType<? extends Animal> entityType, Level level) {
      super(entityType, level);
   }

   public static AttributeSupplier.Builder createAttributes() {
      // A step height of 1.25 lets the elk, and a rider steering it, walk up full blocks without
      // jumping.
      return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 45.0D).add(Attributes.MOVEMENT_SPEED, 0.28D).add(Attributes.ATTACK_DAMAGE, 9.0D).add(Attributes.KNOCKBACK_RESISTANCE, 0.5D).add(Attributes.FOLLOW_RANGE, 24.0D).add(Attributes.STEP_HEIGHT, 1.25D);
   }

   protected void defineSynchedData(SynchedEntityData.Builder builder) {
      super.defineSynchedData(builder);
      builder.define(DATA_TAMED, false);
      builder.define(DATA_SADDLED, false);
      builder.define(DATA_AMBER_REGROWTH, 0);
      builder.define(DATA_RAM_TICKS, 0);
   }

   public boolean isTamed() {
      return this.entityData.get(DATA_TAMED);
   }

   public void setTamed(boolean tamed) {
      this.entityData.set(DATA_TAMED, tamed);
   }

   public boolean isSaddled() {
      return this.entityData.get(DATA_SADDLED);
   }

   public void setSaddled(boolean saddled) {
      this.entityData.set(DATA_SADDLED, saddled);
   }

   /**
    * Uses less than or equal, so a negative value read from save data also counts as ready.
    */
   public boolean isAmberHarvestable() {
      return this.entityData.get(DATA_AMBER_REGROWTH) <= 0;
   }

   public void setAmberRegrowth(int ticks) {
      this.entityData.set(DATA_AMBER_REGROWTH, ticks);
   }

   public int getRamTicks() {
      return this.entityData.get(DATA_RAM_TICKS);
   }

   protected void registerGoals() {
      this.goalSelector.addGoal(0, new FloatGoal(this));
      // Runs ahead of panic and breeding; the true flag keeps chasing a target even after it
      // leaves sight.
      this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.4D, true));
      // Only babies panic, so a hurt adult is left to the melee and HurtByTarget goals and fights
      // back.
      this.goalSelector.addGoal(2, new PanicGoal(this, 1.5D) {
         public boolean canUse() {
            return PeatElkEntity.this.isBaby() && super.canUse();
         }
      });
      this.goalSelector.addGoal(3, new BreedGoal(this, 1.0D));
      // Pine nuts lure the elk, but isFood leaves them out, so they cannot be used to breed it.
      this.goalSelector.addGoal(4, new TemptGoal(this, 1.15D, Ingredient.of(ModItems.CLOUDBERRIES.get(), ModItems.CLOUDBERRY_PIE.get(), ModItems.PINE_NUTS.get()), false));
      this.goalSelector.addGoal(5, new FollowParentGoal(this, 1.1D));
      this.goalSelector.addGoal(6, new WaterAvoidingRandomStrollGoal(this, 0.85D));
      this.goalSelector.addGoal(7, new LookAtPlayerGoal(this, Player.class, 7.0F));
      this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
      // setAlertOthers makes nearby elks target the same attacker.
      this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
      // Players are chosen only while isAngryAt holds for them, so an unprovoked elk ignores
      // players.
      this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::isAngryAt));
      // Drops the anger target once it is no longer valid; false means anger is not shared
      // universally.
      this.targetSelector.addGoal(3, new ResetUniversalAngerTargetGoal(this, false));
   }

   /**
    * Damage comes straight from the ATTACK_DAMAGE attribute (9), and knockback, particles and
    * sound are applied only when hurt returns true.
    */
   public boolean doHurtTarget(Entity target) {
      float damage = (float)this.getAttributeValue(Attributes.ATTACK_DAMAGE);
      boolean hit = target.hurt(this.damageSources().mobAttack(this), damage);
      if (hit) {
         this.entityData.set(DATA_RAM_TICKS, 15);
         double rad = Math.toRadians(this.getYRot());
         if (target instanceof LivingEntity living) {
            // The vector (sin yaw, -cos yaw) pushes the target the way the elk faces; at yaw 0 it
            // is (0, -1), which sends the target toward +Z, and the extra 0.45 lifts it off the
            // ground.
            living.knockback(2.2D, Math.sin(rad), -Math.cos(rad));
            living.setDeltaMovement(living.getDeltaMovement().add(0.0D, 0.45D, 0.0D));
         }

         this.playSound(SoundEvents.RAVAGER_ATTACK, 1.2F, 0.85F);
         if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(ParticleTypes.CRIT, target.getX(), target.getY() + 1.0D, target.getZ(), 15, 0.3D, 0.3D, 0.3D, 0.2D);
         }
      }

      return hit;
   }

   public InteractionResult mobInteract(Player player, InteractionHand hand) {
      ItemStack held = player.getItemInHand(hand);
      // This branch is checked first, so an untamed elk fed berries or pie is always handled here
      // and never reaches the breeding logic in super.mobInteract; only tamed elks can be bred
      // with them.
      if (!this.isTamed() && (held.is(ModItems.CLOUDBERRIES.get()) || held.is(ModItems.CLOUDBERRY_PIE.get()))) {
         // Checked before shrinking, since the last item leaves an empty stack
         boolean isPie = held.is(ModItems.CLOUDBERRY_PIE.get());
         // Creative players keep the item.
         if (!player.getAbilities().instabuild) {
            held.shrink(1);
         }

         this.playSound(SoundEvents.HORSE_EAT, 1.0F, 1.0F);
         if (!this.level().isClientSide()) {
            // The taming roll runs only on the server: pie succeeds 65% of the time, berries 25%;
            // a failed roll shows smoke instead of hearts.
            if (this.random.nextFloat() < (isPie ? 0.65F : 0.25F)) {
               this.setTamed(true);
               if (this.level() instanceof ServerLevel serverLevel) {
                  serverLevel.sendParticles(ParticleTypes.HEART, this.getX(), this.getY() + 1.2D, this.getZ(), 8, 0.5D, 0.5D, 0.5D, 0.1D);
               }
            } else if (this.level() instanceof ServerLevel serverLevel) {
               serverLevel.sendParticles(ParticleTypes.SMOKE, this.getX(), this.getY() + 1.2D, this.getZ(), 5, 0.3D, 0.3D, 0.3D, 0.05D);
            }
         }

         // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
         // server.
         return InteractionResult.sidedSuccess(this.level().isClientSide());
      } else if (this.isTamed() && !this.isSaddled() && held.is(Items.SADDLE)) {
         if (!player.getAbilities().instabuild) {
            held.shrink(1);
         }

         this.setSaddled(true);
         this.playSound(SoundEvents.HORSE_SADDLE, 1.0F, 1.0F);
         return InteractionResult.sidedSuccess(this.level().isClientSide());
      } else if (this.isAmberHarvestable() && held.is(ModItems.AMBER_DAGGER.get()) && !this.isBaby()) {
         if (!this.level().isClientSide()) {
            held.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
            this.setAmberRegrowth(24000);
            // nextInt(3) gives 0 to 2, so each harvest drops 1 to 3 raw amber.
            int count = 1 + this.random.nextInt(3);
            this.spawnAtLocation(new ItemStack(ModItems.RAW_AMBER.get(), count));
            if (this.random.nextFloat() < 0.35F) {
               this.spawnAtLocation(new ItemStack(ModItems.RAW_FOSSIL_AMBER.get(), 1));
            }

            this.playSound(SoundEvents.SHEEP_SHEAR, 1.0F, 0.9F);
            this.playSound(SoundEvents.AMETHYST_BLOCK_CHIME, 1.2F, 1.4F);
            if (this.level() instanceof ServerLevel serverLevel) {
               serverLevel.sendParticles(ParticleTypes.WAX_ON, this.getX(), this.getY() + 1.8D, this.getZ(), 12, 0.4D, 0.3D, 0.4D, 0.1D);
            }
         }

         return InteractionResult.sidedSuccess(this.level().isClientSide());
      } else if (this.isTamed() && this.isSaddled() && !player.isShiftKeyDown() && held.isEmpty() && !this.isBaby()) {
         if (!this.level().isClientSide()) {
            player.startRiding(this);
         }

         return InteractionResult.sidedSuccess(this.level().isClientSide());
      } else {
         return super.mobInteract(player, hand);
      }
   }

   @Nullable
   public LivingEntity getControllingPassenger() {
      // Whatever rides first steers the elk, as long as it is a living entity.
      Entity passenger = this.getFirstPassenger();
      return passenger instanceof LivingEntity living ? living : null;
   }

   protected void tickRidden(Player player, Vec3 travelVector) {
      super.tickRidden(player, travelVector);
      // Pitch is halved so the elk tilts less than the rider looks up or down.
      this.setRot(player.getYRot(), player.getXRot() * 0.5F);
      float yRot = this.getYRot();
      this.yHeadRot = yRot;
      this.yBodyRot = yRot;
      // Matching the previous-tick yaw to the current one stops rendering from interpolating
      // between old and new facings.
      this.yRotO = yRot;
   }

   protected Vec3 getRiddenInput(Player player, Vec3 travelVector) {
      float strafe = player.xxa * 0.65F;
      float forward = player.zza;
      // Zero input is unchanged by this scaling; reverse input is cut to 35%, so full backward
      // input of -1 becomes -0.35 while strafing gets 65%.
      if (forward <= 0.0F) {
         forward *= 0.35F;
      }

      return new Vec3(strafe, 0.0D, forward);
   }

   protected float getRiddenSpeed(Player player) {
      // With base speed 0.28 this gives 0.434 when ridden.
      return (float)this.getAttributeValue(Attributes.MOVEMENT_SPEED) * 1.55F;
   }

   public void aiStep() {
      super.aiStep();
      // Countdowns and anger run only on the server; each entityData.set sends the new value to
      // clients.
      if (!this.level().isClientSide()) {
         this.updatePersistentAnger((ServerLevel)this.level(), true);
         int ram = this.getRamTicks();
         if (ram > 0) {
            this.entityData.set(DATA_RAM_TICKS, ram - 1);
         }

         int regrowth = this.entityData.get(DATA_AMBER_REGROWTH);
         if (regrowth > 0) {
            this.entityData.set(DATA_AMBER_REGROWTH, regrowth - 1);
         }
      }

   }

   public boolean isFood(ItemStack stack) {
      return stack.is(ModItems.CLOUDBERRIES.get()) || stack.is(ModItems.CLOUDBERRY_PIE.get());
   }

   @Nullable
   public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
      // create can return null, which is passed on as no offspring.
      PeatElkEntity baby = ModEntities.PEAT_ELK.get().create(level);
      // Only this parent's tamed flag is checked, not the other parent's.
      if (baby != null && this.isTamed()) {
         baby.setTamed(true);
      }

      return baby;
   }

   /**
    * Resolves to the amber_barrens:entities/peat_elk loot table.
    */
   public ResourceKey<LootTable> getDefaultLootTable() {
      return ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath("amber_barrens", "entities/peat_elk"));
   }

   public int getRemainingPersistentAngerTime() {
      return this.remainingPersistentAngerTime;
   }

   public void setRemainingPersistentAngerTime(int remainingPersistentAngerTime) {
      this.remainingPersistentAngerTime = remainingPersistentAngerTime;
   }

   @Nullable
   public UUID getPersistentAngerTarget() {
      return this.persistentAngerTarget;
   }

   public void setPersistentAngerTarget(@Nullable UUID persistentAngerTarget) {
      this.persistentAngerTarget = persistentAngerTarget;
   }

   public void startPersistentAngerTimer() {
      this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random));
   }

   public void addAdditionalSaveData(CompoundTag compound) {
      super.addAdditionalSaveData(compound);
      compound.putBoolean("Tamed", this.isTamed());
      compound.putBoolean("Saddled", this.isSaddled());
      // The ram countdown is not written, so it is zero after a reload.
      compound.putInt("AmberRegrowth", this.entityData.get(DATA_AMBER_REGROWTH));
      this.addPersistentAngerSaveData(compound);
   }

   public void readAdditionalSaveData(CompoundTag compound) {
      super.readAdditionalSaveData(compound);
      // A missing key reads as false or 0, so an elk saved without these fields loads untamed,
      // unsaddled and ready to harvest.
      this.setTamed(compound.getBoolean("Tamed"));
      this.setSaddled(compound.getBoolean("Saddled"));
      this.setAmberRegrowth(compound.getInt("AmberRegrowth"));
      this.readPersistentAngerSaveData(this.level(), compound);
   }

   protected SoundEvent getAmbientSound() {
      return SoundEvents.GOAT_AMBIENT;
   }

   protected SoundEvent getHurtSound(DamageSource damageSource) {
      return SoundEvents.GOAT_HURT;
   }

   protected SoundEvent getDeathSound() {
      return SoundEvents.GOAT_DEATH;
   }

   protected void playStepSound(BlockPos pos, BlockState state) {
      this.playSound(SoundEvents.HORSE_STEP, 0.25F, 0.9F);
   }

   @Nullable
   public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
      SpawnGroupData groupData = spawnGroupData;
      if (spawnGroupData == null) {
         // A new group gets a 25% baby chance. Its first member still spawns as an adult, because
         // the size check in the base finalizeSpawn, which rolls for the baby and grows the group,
         // only lets later members roll.
         groupData = new AgeableMob.AgeableMobGroupData(0.25F);
      }

      return super.finalizeSpawn(level, difficulty, spawnType, groupData);
   }

   /**
    * Spawning needs one of four ground blocks under the position and a raw light level of at least
    * 7 there; the 0 passed to getRawBrightness means no sky darkening is subtracted.
    */
   public static boolean checkElkSpawnRules(EntityType<PeatElkEntity> entityType, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
      BlockState below = level.getBlockState(pos.below());
      boolean validGround = below.is(ModBlocks.AMBER_TURF.get()) || below.is(ModBlocks.PINE_NEEDLE_CARPET.get()) || below.is(Blocks.GRASS_BLOCK) || below.is(Blocks.COARSE_DIRT);
      return validGround && level.getRawBrightness(pos, 0) >= 7;
   }

   static {
      DATA_TAMED = SynchedEntityData.defineId(PeatElkEntity.class, EntityDataSerializers.BOOLEAN);
      DATA_SADDLED = SynchedEntityData.defineId(PeatElkEntity.class, EntityDataSerializers.BOOLEAN);
      DATA_AMBER_REGROWTH = SynchedEntityData.defineId(PeatElkEntity.class, EntityDataSerializers.INT);
      DATA_RAM_TICKS = SynchedEntityData.defineId(PeatElkEntity.class, EntityDataSerializers.INT);
      PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(20, 39);
   }
}
