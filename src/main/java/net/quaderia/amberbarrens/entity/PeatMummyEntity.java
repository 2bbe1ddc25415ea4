/*
 * A zombie variant that never burns in sunlight, never drowns, never converts in water, calls no
 * reinforcements and takes half damage from fire. Its successful hits apply slowness, mining
 * fatigue and hunger to living targets, and on the server it buffs itself with speed and strength
 * while it rains or during an early-morning time window. Extra drops are added only when a player
 * hit it recently.
 */
package net.quaderia.amberbarrens.entity;

import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModSounds;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidType;

public class PeatMummyEntity extends Zombie {
   public PeatMummyEntity(EntityType<? extends PeatMummyEntity> entityType, Level level) {
      super(entityType, level);
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 32.0D).add(Attributes.MOVEMENT_SPEED, 0.22D).add(Attributes.ATTACK_DAMAGE, 5.0D).add(Attributes.ARMOR, 8.0D).add(Attributes.KNOCKBACK_RESISTANCE, 0.5D).add(Attributes.SPAWN_REINFORCEMENTS_CHANCE, 0.0D);
   }

   /**
    * Keeps the zero reinforcement chance from createAttributes, which the zombie's spawn setup
    * would replace with a random one.
    */
   protected void randomizeReinforcementsChance() {
   }

   /**
    * Returning true makes blocks that react to entities, such as pressure plates and tripwires,
    * skip this mob.
    */
   public boolean isIgnoringBlockTriggers() {
      return true;
   }

   protected boolean isSunSensitive() {
      return false;
   }

   /**
    * It takes no drowning damage in any fluid type.
    */
   public boolean canDrownInFluidType(FluidType type) {
      return false;
   }

   /**
    * Stays a mummy under water instead of turning into a drowned.
    */
   protected boolean convertsInWater() {
      return false;
   }

   public boolean hurt(DamageSource source, float amount) {
      // Fire-tagged damage is halved before the zombie's own handling, so a 4-point burn deals 2.
      if (source.is(DamageTypeTags.IS_FIRE)) {
         amount *= 0.5F;
      }

      return super.hurt(source, amount);
   }

   public boolean doHurtTarget(Entity target) {
      boolean hurt = super.doHurtTarget(target);
      if (hurt && target instanceof LivingEntity living) {
         // 160 ticks is 8 seconds; amplifier 1 is level II, while hunger uses amplifier 0 for
         // level I.
         living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 160, 1), this);
         living.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 160, 1), this);
         living.addEffect(new MobEffectInstance(MobEffects.HUNGER, 160, 0), this);
         if (this.level() instanceof ServerLevel serverLevel) {
            serverLevel.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, new ItemStack(ModItems.DRIED_PEAT.get())), living.getX(), living.getY() + living.getBbHeight() * 0.5D, living.getZ(), 12, 0.3D, 0.4D, 0.3D, 0.05D);
            serverLevel.sendParticles(ParticleTypes.SQUID_INK, living.getX(), living.getY() + 0.2D, living.getZ(), 8, 0.2D, 0.1D, 0.2D, 0.02D);
         }

         this.playSound(SoundEvents.WARDEN_HEARTBEAT, 1.0F, 0.8F);
      }

      return hurt;
   }

   public void aiStep() {
      super.aiStep();
      if (!this.level().isClientSide) {
         Level level = this.level();
         // Taking the modulo makes the check repeat every day; 48500 becomes 500 and counts as
         // mist time.
         long dayTime = level.getDayTime() % 24000L;
         // The window wraps around midnight of the day counter: from 21000 up to 23999, then from
         // 0 through 2500.
         boolean isMistTime = dayTime >= 21000L || dayTime <= 2500L;
         // Effects lasting 60 ticks are renewed every 40, so they overlap by 20 ticks and never
         // lapse while the condition holds; the two false flags hide their particles and icon.
         if ((level.isRaining() || isMistTime) && this.tickCount % 40 == 0) {
            this.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 0, false, false));
            this.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 0, false, false));
         }
      }

   }

   public int getAmbientSoundInterval() {
      return 260;
   }

   protected float getSoundVolume() {
      return 0.35F;
   }

   protected SoundEvent getAmbientSound() {
      return ModSounds.PEAT_MUMMY_AMBIENT.get();
   }

   protected SoundEvent getHurtSound(DamageSource damageSource) {
      return ModSounds.PEAT_MUMMY_HURT.get();
   }

   protected SoundEvent getDeathSound() {
      return ModSounds.PEAT_MUMMY_DEATH.get();
   }

   protected SoundEvent getStepSound() {
      return ModSounds.PEAT_MUMMY_STEP.get();
   }

   protected void dropCustomDeathLoot(ServerLevel serverLevel, DamageSource damageSource, boolean recentlyHit) {
      super.dropCustomDeathLoot(serverLevel, damageSource, recentlyHit);
      // Without a recent player hit, none of the extra drops below happen, including the skeleton
      // disc drop.
      if (recentlyHit) {
         // 1 to 3 peat; bark has a 60% chance for 1 to 2, raw amber 35%, and the heart 4%.
         int peatCount = 1 + this.random.nextInt(3);
         this.spawnAtLocation(new ItemStack(ModItems.DRIED_PEAT.get(), peatCount));
         if (this.random.nextFloat() < 0.6F) {
            this.spawnAtLocation(new ItemStack(ModItems.PETRIFIED_BARK.get(), 1 + this.random.nextInt(2)));
         }

         if (this.random.nextFloat() < 0.35F) {
            this.spawnAtLocation(new ItemStack(ModItems.RAW_AMBER.get()));
         }

         if (this.random.nextFloat() < 0.04F) {
            this.spawnAtLocation(new ItemStack(ModItems.MUMMIFIED_AMBER_HEART.get()));
         }

         boolean killedBySkeleton = damageSource.getEntity() instanceof AbstractSkeleton;
         // A killing blow from any skeleton always drops the disc; any other death rolls a 2.5%
         // chance.
         if (killedBySkeleton || this.random.nextFloat() < 0.025F) {
            this.spawnAtLocation(new ItemStack(ModItems.MUSIC_DISC_TOMB_WHISPERS.get()));
         }
      }

   }
}
