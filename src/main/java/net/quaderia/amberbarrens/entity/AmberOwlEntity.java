/*
 * A tamable shoulder-riding bird. Untamed owls are won over with pine nuts, at a one-in-three
 * chance per nut. A tame owl answers its owner's empty hand by toggling sit, or by riding the
 * owner's shoulder while the owner sneaks. On the server, aiStep checks at night for living
 * monsters nearby and plays a screech. Breeding is shut off through isFood and getBreedOffspring,
 * and a static spawn check limits natural spawns to leaves or forest ground in bright light.
 */
package net.quaderia.amberbarrens.entity;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.ShoulderRidingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Night owl of the pine crowns. Pine nuts tame it; its owner's empty hand sets it sitting or
 * standing, and with Shift puts it on the owner's shoulder, where AmberOwlShoulderLayer draws it
 * by its id. The amber whistle calls tamed owls. At night it screeches when monsters are near.
 */
public class AmberOwlEntity extends ShoulderRidingEntity {

    public AmberOwlEntity(EntityType<? extends ShoulderRidingEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Only health and speed are set, and the owl has no attack goal.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 14.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new PanicGoal(this, 1.3D));
        // Sitting ranks above following the owner, tempting and strolling, which holds a seated
        // owl in place.
        this.goalSelector.addGoal(2, new SitWhenOrderedToGoal(this));
        this.goalSelector.addGoal(3, new FollowOwnerGoal(this, 1.1D, 6.0F, 2.0F));
        // Players holding pine nuts lure the owl at 1.1 times speed; false means sudden player
        // movement does not scare it off.
        this.goalSelector.addGoal(4, new TemptGoal(this, 1.1D, Ingredient.of(ModItems.PINE_NUTS.get()), false));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.9D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        // This branch handles only untamed owls offered pine nuts, and creative players keep the
        // nut.
        if (!this.isTame() && held.is(ModItems.PINE_NUTS.get())) {
            if (!player.getAbilities().instabuild) {
                held.shrink(1);
            }
            // The roll and particles run only on the server, while both sides return a sided
            // success so the client shows the hand swing.
            if (this.level() instanceof ServerLevel serverLevel) {
                // One nut in three tames it.
                if (this.random.nextInt(3) == 0) {
                    this.tame(player);
                    serverLevel.sendParticles(ParticleTypes.HEART, this.getX(), this.getY() + 0.6D, this.getZ(), 7, 0.3D, 0.3D, 0.3D, 0.1D);
                } else {
                    serverLevel.sendParticles(ParticleTypes.SMOKE, this.getX(), this.getY() + 0.6D, this.getZ(), 5, 0.3D, 0.3D, 0.3D, 0.05D);
                }
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }
        // A tame owl reacts only to its owner with an empty hand; anyone else, or any held item,
        // falls through to the base interaction.
        if (this.isTame() && this.isOwnedBy(player) && held.isEmpty()) {
            // Only the server copy changes sit or shoulder state; the client just reports success.
            if (player instanceof ServerPlayer serverPlayer) {
                // Shift puts it on the shoulder: it is saved under its id into the player's
                // shoulder data and leaves the level.
                if (player.isShiftKeyDown()) {
                    this.setEntityOnShoulder(serverPlayer);
                } else {
                    // Each click flips the order, and stopping navigation halts a walking owl at
                    // once instead of letting it finish its path.
                    this.setOrderedToSit(!this.isOrderedToSit());
                    this.getNavigation().stop();
                }
            }
            return InteractionResult.sidedSuccess(this.level().isClientSide());
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // At night, every 100 ticks (5 s), a screech if a monster is within 16 blocks.
        if (!this.level().isClientSide() && !this.level().isDay() && this.tickCount % 100 == 0
                && !this.level().getEntitiesOfClass(Monster.class, this.getBoundingBox().inflate(16.0D), LivingEntity::isAlive).isEmpty()) {
            // The search area is the bounding box grown 16 blocks on every axis. tickCount is per
            // entity, so owls that spawned at different times screech on different ticks, and
            // every qualifying check plays the sound again.
            this.playSound(ModSounds.AMBER_OWL_SCREECH.get(), 1.5F, 1.0F);
        }
    }

    /**
     * Owls do not breed.
     */
    @Override
    public boolean isFood(ItemStack stack) {
        return false;
    }

    @Nullable
    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) {
        // isFood returning false keeps feeding from starting the inherited breeding, and no
        // offspring is made here.
        return null;
    }

    /**
     * Pine crowns and the forest floor beneath them, in a raw light level above 8.
     */
    public static boolean checkOwlSpawnRules(EntityType<AmberOwlEntity> entityType, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Checks the block below the spawn position: any block in the leaves tag, amber turf, pine
        // needle carpet or grass. The light test needs 9 or more, taken as the higher of block and
        // sky light with no time-of-day darkening.
        BlockState below = level.getBlockState(pos.below());
        boolean validGround = below.is(BlockTags.LEAVES)
                || below.is(ModBlocks.AMBER_TURF.get())
                || below.is(ModBlocks.PINE_NEEDLE_CARPET.get())
                || below.is(Blocks.GRASS_BLOCK);
        return validGround && level.getRawBrightness(pos, 0) > 8;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // One amber feather and 0 to 1 plain feathers.
        this.spawnAtLocation(new ItemStack(ModItems.AMBER_FEATHER.get()));
        // A fair coin decides the plain feather, so half of deaths drop one.
        if (this.random.nextBoolean()) {
            this.spawnAtLocation(new ItemStack(Items.FEATHER));
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // All three sounds come from the mod's registered sound events.
        return ModSounds.AMBER_OWL_AMBIENT.get();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return ModSounds.AMBER_OWL_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.AMBER_OWL_DEATH.get();
    }
}
