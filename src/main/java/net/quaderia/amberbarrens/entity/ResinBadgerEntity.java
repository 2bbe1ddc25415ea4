/*
 * Defines a passive animal that picks up food, pinecones and amber, carries one item in its main
 * hand, eats held food after a delay and sometimes digs items out of dirt or pine-needle carpet.
 * Two custom goals drive it: a search goal walks to the nearest wanted item on the ground, and a
 * forage goal digs for a fixed time and then rolls a drop. The search goal, the passive grab in
 * aiStep and the base loot pickup all go through pickUpItem. Each of them is gated by
 * wantsToPickUp, which refuses everything while the main hand is full. The logic that aiStep adds
 * runs only on the server: it counts down the digging cooldown, which the forage goal reads and
 * resets, and advances the eating timer, which pickups and digs set back to zero. A player with an
 * empty hand can take the held item, and any damage makes the badger drop it.
 */
package net.quaderia.amberbarrens.entity;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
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
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ResinBadgerEntity extends Animal {
    /**
     * Synced so clients see whether the badger is mid-dig; the forage goal sets it true when it
     * starts and false when the dig finishes or the goal stops.
     */
    private static final EntityDataAccessor<Boolean> DATA_DIGGING = SynchedEntityData.defineId(ResinBadgerEntity.class, EntityDataSerializers.BOOLEAN);

    /**
     * Wait before the first dig, 300 to 599 ticks: Math.random() times 300 lies in [0, 300) and
     * the int cast truncates. aiStep counts it down, and the forage goal can only start once it
     * reaches zero.
     */
    private int diggingCooldown = 300 + (int)(Math.random() * 300.0);
    /**
     * Server ticks spent holding food; aiStep eats the food once this passes 400, and every pickup
     * or dug-up item held restarts it at zero.
     */
    private int ticksSinceEaten = 0;

    public ResinBadgerEntity(EntityType<? extends Animal> entityType, Level level) {
        super(entityType, level);
        // Turns on the base mob loot pickup, which consults the overridden wantsToPickUp and
        // pickUpItem.
        this.setCanPickUpLoot(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the living-entity attributes, so follow range has to be added explicitly; 14
        // health is seven hearts.
        return Animal.createLivingAttributes()
            .add(Attributes.MAX_HEALTH, 14.0)
            .add(Attributes.MOVEMENT_SPEED, 0.23)
            .add(Attributes.FOLLOW_RANGE, 16.0);
    }

    public static boolean checkBadgerSpawnRules(EntityType<ResinBadgerEntity> ignoredType, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource ignoredRandom) {
        BlockState below = level.getBlockState(pos.below());
        // The ground counts if it carries the vanilla animal-spawnable tag or is any one of the
        // listed mod or vanilla blocks.
        boolean validGround = below.is(BlockTags.ANIMALS_SPAWNABLE_ON)
            || below.is(ModBlocks.AMBER_TURF.get())
            || below.is(ModBlocks.AMBER_DIRT.get())
            || below.is(ModBlocks.PINE_NEEDLE_CARPET.get())
            || below.is(Blocks.GRASS_BLOCK)
            || below.is(Blocks.DIRT);
        // World-generation spawns skip the light check. Every other spawn type also needs raw
        // brightness of at least 2, since the test is strictly greater than 1; the 0 darkening
        // argument means sky light counts at full strength whatever the time of day.
        if (spawnType == MobSpawnType.CHUNK_GENERATION) {
            return validGround;
        }
        return validGround && level.getRawBrightness(pos, 0) > 1;
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        // A group's first badger arrives with no group data; the data built here with a 0.25 baby
        // chance is then passed on to the later members.
        if (spawnGroupData == null) {
            spawnGroupData = new AgeableMobGroupData(0.25F);
        }
        // The base finalizeSpawn rolls for a baby and grows the group. The mob that creates the
        // group data has group size 0, so it is never a baby. Later members of the group each have
        // a 25% chance to spawn 24000 ticks (one in-game day) from adulthood.
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults to false, so a newly created badger is not digging.
        builder.define(DATA_DIGGING, false);
    }

    public boolean isDigging() {
        return this.entityData.get(DATA_DIGGING);
    }

    public void setDigging(boolean digging) {
        this.entityData.set(DATA_DIGGING, digging);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win when goals compete for the same flags: floating and panic come first,
        // the item search at 2 comes before breeding, tempting and digging, and the forage goal at
        // 6 runs only when nothing above it needs to move the badger.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new PanicGoal(this, 1.4));
        this.goalSelector.addGoal(2, new BadgerSearchForItemsGoal(this));
        this.goalSelector.addGoal(3, new BreedGoal(this, 1.0));
        // The final false means sudden player movement does not break off the tempting.
        this.goalSelector.addGoal(4, new TemptGoal(this, 1.15, Ingredient.of(ModItems.PINE_NUTS.get(), ModItems.ROASTED_PINE_NUTS.get(), ModItems.PINECONE.get(), ModItems.ROASTED_PINECONE.get(), ModItems.CLOUDBERRIES.get()), false));
        this.goalSelector.addGoal(5, new FollowParentGoal(this, 1.1));
        this.goalSelector.addGoal(6, new ResinBadgerEntity.BadgerForageGoal(this));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
    }
    
    /**
     * Uses the same test as wantsToPickUp, so it too refuses everything while the main hand is
     * occupied.
     */
    public boolean canHoldItem(ItemStack stack) {
        return this.wantsToPickUp(stack);
    }

    /**
     * An occupied main hand refuses every item, which keeps the badger to at most one carried
     * item. Accepted are anything with a food component, anything isFood accepts, pinecones, amber
     * chunks and raw amber.
     */
    public boolean wantsToPickUp(ItemStack stack) {
        if (!this.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty()) return false;
        return stack.has(net.minecraft.core.component.DataComponents.FOOD)
            || this.isFood(stack)
            || stack.is(ModItems.PINECONE.get())
            || stack.is(ModItems.AMBER_CHUNK.get())
            || stack.is(ModItems.RAW_AMBER.get())
            || stack.is(ModItems.PINE_NUTS.get())
            || stack.is(ModItems.ROASTED_PINE_NUTS.get())
            || stack.is(ModItems.CLOUDBERRIES.get());
    }

    @Override
    protected void pickUpItem(ItemEntity itemEntity) {
        ItemStack itemstack = itemEntity.getItem();
        if (this.wantsToPickUp(itemstack)) {
            // split(1) removes one item from the ground stack in place and returns it; a stack of
            // 5 leaves 4 on the ground and gives the badger a stack of 1.
            ItemStack single = itemstack.split(1);
            this.onItemPickup(itemEntity);
            this.setItemSlot(EquipmentSlot.MAINHAND, single);
            // The held item is marked as a guaranteed drop, so it falls on death instead of
            // depending on the usual equipment drop chance.
            this.setGuaranteedDrop(EquipmentSlot.MAINHAND);
            // Plays the pickup animation toward the badger for one item.
            this.take(itemEntity, 1);
            this.playSound(net.minecraft.sounds.SoundEvents.ITEM_PICKUP, 0.8F, 1.2F);
            // Restarts the eating timer, so newly grabbed food waits the full 400 ticks.
            this.ticksSinceEaten = 0;
            // Only an emptied stack is removed; a partial stack stays on the ground.
            if (itemstack.isEmpty()) {
                itemEntity.discard();
            }
        }
    }

    /**
     * Decides which held items aiStep eats: anything with a food component plus the three listed
     * mod items. Pinecones and amber are carried but never eaten.
     */
    public boolean isFood(ItemStack stack) {
        return stack.has(net.minecraft.core.component.DataComponents.FOOD)
            || stack.is(ModItems.PINE_NUTS.get())
            || stack.is(ModItems.ROASTED_PINE_NUTS.get())
            || stack.is(ModItems.CLOUDBERRIES.get());
    }

    @Override
    public net.minecraft.world.InteractionResult mobInteract(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        ItemStack held = this.getItemBySlot(EquipmentSlot.MAINHAND);
        // Taking the item needs an empty player hand; with anything in that hand the base Animal
        // interaction runs instead.
        if (!held.isEmpty() && player.getItemInHand(hand).isEmpty()) {
            // Only the server moves the item; on the client the method just reports success.
            if (!this.level().isClientSide()) {
                // The player gets a copy because the badger's slot is cleared right afterward.
                player.setItemInHand(hand, held.copy());
                this.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                this.playSound(net.minecraft.sounds.SoundEvents.ITEM_PICKUP, 0.8F, 1.2F);
            }
            return net.minecraft.world.InteractionResult.sidedSuccess(this.level().isClientSide());
        }
        return super.mobInteract(player, hand);
    }

    @Override
    public boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) {
        if (!this.level().isClientSide()) {
            ItemStack held = this.getItemBySlot(EquipmentSlot.MAINHAND);
            // On the server, any damage drops the held item at the badger before the base damage
            // handling runs, so the item falls whatever that handling then decides.
            if (!held.isEmpty()) {
                this.spawnAtLocation(held);
                this.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
            }
        }
        return super.hurt(source, amount);
    }

    @Nullable
    @Override
    public net.minecraft.world.entity.AgeableMob getBreedOffspring(net.minecraft.server.level.ServerLevel serverLevel, net.minecraft.world.entity.AgeableMob other) {
        // Ignores the partner and creates a plain badger from the registered type; create may
        // return null.
        return ModEntities.RESIN_BADGER.get().create(serverLevel);
    }

    /**
     * Walks the badger to the nearest wanted item within 10 blocks horizontally and 4 vertically,
     * and picks it up once close. It claims MOVE and LOOK, so lower-priority movement goals wait
     * while it runs.
     */
    static class BadgerSearchForItemsGoal extends Goal {
        private final ResinBadgerEntity badger;
        private ItemEntity targetItem;

        public BadgerSearchForItemsGoal(ResinBadgerEntity badger) {
            this.badger = badger;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            if (!this.badger.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty()) return false;
            // The search stays off while the badger has a target or a recorded attacker, which
            // leaves movement to panic or combat.
            if (this.badger.getTarget() != null || this.badger.getLastHurtByMob() != null) return false;
            // Items on pickup delay are skipped, the same rule the passive grab uses, so freshly
            // dropped dig results are ignored for a while.
            List<ItemEntity> items = this.badger.level().getEntitiesOfClass(
                ItemEntity.class,
                this.badger.getBoundingBox().inflate(10.0, 4.0, 10.0),
                item -> item.isAlive() && !item.getItem().isEmpty() && !item.hasPickUpDelay() && this.badger.wantsToPickUp(item.getItem())
            );
            if (items.isEmpty()) return false;
            // Sorting by squared distance picks the nearest item; with items 9 and 4 squared units
            // away, the one at 4 (2 blocks off) becomes the target.
            items.sort(Comparator.comparingDouble(this.badger::distanceToSqr));
            this.targetItem = items.get(0);
            return true;
        }

        @Override
        public void start() {
            if (this.targetItem != null) {
                this.badger.getNavigation().moveTo(this.targetItem, 1.25);
            }
        }

        @Override
        public void tick() {
            if (this.targetItem == null || !this.targetItem.isAlive()) return;
            this.badger.getLookControl().setLookAt(this.targetItem, 30.0F, 30.0F);
            // Re-paths every 8 ticks because the item entity can slide or be pushed after the
            // first path is set.
            if (this.badger.tickCount % 8 == 0) {
                this.badger.getNavigation().moveTo(this.targetItem, 1.25);
            }
            // Close enough means the enlarged box touches the item's box or the squared distance
            // is under 3.5, about 1.87 blocks. Clearing the target afterward makes
            // canContinueToUse fail, so the goal ends.
            if (this.badger.getBoundingBox().inflate(1.4, 0.8, 1.4).intersects(this.targetItem.getBoundingBox())
                || this.badger.distanceToSqr(this.targetItem) < 3.5) {
                this.badger.pickUpItem(this.targetItem);
                this.targetItem = null;
            }
        }

        @Override
        public boolean canContinueToUse() {
            // The goal also ends if the item despawns or is taken, or if the hand fills another
            // way, such as through the passive grab.
            return this.targetItem != null && this.targetItem.isAlive()
                && this.badger.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty();
        }

        @Override
        public void stop() {
            this.targetItem = null;
        }
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!this.level().isClientSide()) {
            if (this.diggingCooldown > 0) {
                this.diggingCooldown--;
            }
            if (this.isAlive() && this.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty()) {
                // This is a passive grab within 1.6 blocks, independent of the search goal. It
                // takes the first match found, not the nearest one, and like the base mob loot
                // logic leaves items still on their pickup delay.
                List<ItemEntity> nearby = this.level().getEntitiesOfClass(
                    ItemEntity.class,
                    this.getBoundingBox().inflate(1.6, 0.8, 1.6),
                    item -> item.isAlive() && !item.getItem().isEmpty() && !item.hasPickUpDelay() && this.wantsToPickUp(item.getItem())
                );
                if (!nearby.isEmpty()) {
                    this.pickUpItem(nearby.get(0));
                }
            } else if (this.isAlive() && !this.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty()) {
                ItemStack held = this.getItemBySlot(EquipmentSlot.MAINHAND);
                if (this.isFood(held)) {
                    this.ticksSinceEaten++;
                    // Eating happens on the 401st counted tick, about 20 seconds: the whole held
                    // stack is cleared, healing 2 health (one heart).
                    if (this.ticksSinceEaten > 400) {
                        // Pitch adds the difference of two random floats times 0.2, so it lands
                        // between 0.8 and 1.2.
                        this.playSound(net.minecraft.sounds.SoundEvents.GENERIC_EAT, 0.7F, 1.0F + (this.random.nextFloat() - this.random.nextFloat()) * 0.2F);
                        if (this.level() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                            // Six item particles of the eaten stack appear 0.35 blocks above the
                            // badger's feet.
                            serverLevel.sendParticles(
                                new net.minecraft.core.particles.ItemParticleOption(net.minecraft.core.particles.ParticleTypes.ITEM, held),
                                this.getX(), this.getY() + 0.35, this.getZ(),
                                6, 0.1, 0.1, 0.1, 0.05
                            );
                        }
                        this.heal(2.0F);
                        this.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                        this.ticksSinceEaten = 0;
                    } else if (this.ticksSinceEaten > 360 && this.random.nextFloat() < 0.15F) {
                        this.playSound(net.minecraft.sounds.SoundEvents.GENERIC_EAT, 0.4F, 1.1F);
                    }
                }
            }
        }
    }

    @Nullable
    @Override
    protected net.minecraft.sounds.SoundEvent getAmbientSound() {
        return net.minecraft.sounds.SoundEvents.FOX_SNIFF;
    }

    @Nullable
    @Override
    protected net.minecraft.sounds.SoundEvent getHurtSound(net.minecraft.world.damagesource.DamageSource damageSource) {
        return net.minecraft.sounds.SoundEvents.FOX_HURT;
    }

    @Nullable
    @Override
    protected net.minecraft.sounds.SoundEvent getDeathSound() {
        return net.minecraft.sounds.SoundEvents.FOX_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState blockState) {
        // Ignores the block being walked on and always plays a quiet, high-pitched wolf step.
        this.playSound(net.minecraft.sounds.SoundEvents.WOLF_STEP, 0.15F, 1.2F);
    }

    public int getDiggingCooldown() {
        return this.diggingCooldown;
    }

    public void resetDiggingCooldown() {
        // Each later dig waits 400 to 899 ticks, since nextInt(500) yields 0 to 499.
        this.diggingCooldown = 400 + this.random.nextInt(500);
    }

    /**
     * Digs in place for 60 ticks and then produces one random item, held if the hand is empty and
     * dropped otherwise. Ending early still starts a fresh cooldown through stop, so an
     * interrupted dig yields nothing.
     */
    static class BadgerForageGoal extends Goal {
        private final ResinBadgerEntity badger;
        private int digTicks = 0;

        public BadgerForageGoal(ResinBadgerEntity badger) {
            this.badger = badger;
            this.setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
        }

        @Override
        public boolean canUse() {
            // Needs a finished cooldown, an adult badger, footing on the ground, and below it a
            // block in the dirt tag or the carpet item's block.
            if (this.badger.getDiggingCooldown() > 0) return false;
            if (this.badger.isBaby()) return false;
            if (!this.badger.onGround()) return false;
            
            // Look at the block under the badger
            BlockPos groundPos = this.badger.blockPosition().below();
            BlockState state = this.badger.level().getBlockState(groundPos);
            return !state.isAir() && (state.is(BlockTags.DIRT) || state.is(ModItems.PINE_NEEDLE_CARPET.get().getBlock()));
        }

        @Override
        public void start() {
            this.digTicks = 60; // 3 seconds of digging
            this.badger.setDigging(true);
            // Navigation is stopped so the badger stays in place for the dig.
            this.badger.getNavigation().stop();
        }

        @Override
        public void tick() {
            // The decrement comes before the checks, so the counter runs from 59 down to 0: the
            // sound plays at multiples of 6 (ten times) and particles at multiples of 3 (twenty
            // times).
            this.digTicks--;
            net.minecraft.world.level.Level level = this.badger.level();
            // The ground is read again each tick so the particles match whatever block is
            // underneath now.
            BlockPos groundPos = this.badger.blockPosition().below();
            BlockState state = level.getBlockState(groundPos);
            
            // Play digging sound on digging loop
            if (this.digTicks % 6 == 0) {
                level.playSound(null, this.badger.getX(), this.badger.getY(), this.badger.getZ(), 
                    net.minecraft.sounds.SoundEvents.GRAVEL_STEP, net.minecraft.sounds.SoundSource.NEUTRAL, 0.6F, 1.1F);
            }

            // Particle effects
            if (level instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                if (this.digTicks % 3 == 0) {
                    // The particle origin is moved by up to 0.2 blocks on X and Z.
                    double px = this.badger.getX() + (this.badger.getRandom().nextDouble() - 0.5) * 0.4;
                    double py = this.badger.getY() + 0.1;
                    double pz = this.badger.getZ() + (this.badger.getRandom().nextDouble() - 0.5) * 0.4;
                    serverLevel.sendParticles(
                        new net.minecraft.core.particles.BlockParticleOption(net.minecraft.core.particles.ParticleTypes.BLOCK, state),
                        px, py, pz, 4,
                        0.1, 0.1, 0.1, 0.05
                    );
                }
            }

            if (this.digTicks <= 0) {
                if (!level.isClientSide()) {
                    // Below 0.45 gives a pinecone (45%), up to 0.75 one or two pine nuts (30%), up
                    // to 0.90 cloudberries (15%), and the remaining 10% raw amber with a chime.
                    float roll = this.badger.getRandom().nextFloat();
                    ItemStack drop;
                    if (roll < 0.45f) {
                        drop = new ItemStack(ModItems.PINECONE.get(), 1);
                    } else if (roll < 0.75f) {
                        drop = new ItemStack(ModItems.PINE_NUTS.get(), 1 + this.badger.getRandom().nextInt(2));
                    } else if (roll < 0.90f) {
                        drop = new ItemStack(ModItems.CLOUDBERRIES.get(), 1);
                    } else {
                        drop = new ItemStack(ModItems.RAW_AMBER.get(), 1);
                        level.playSound(null, this.badger.getX(), this.badger.getY(), this.badger.getZ(), 
                            net.minecraft.sounds.SoundEvents.AMETHYST_BLOCK_CHIME, net.minecraft.sounds.SoundSource.NEUTRAL, 1.2F, 1.6F);
                    }

                    // Pick up the drop in mainhand if empty
                    if (this.badger.getItemBySlot(EquipmentSlot.MAINHAND).isEmpty()) {
                        // With an empty hand the drop is held directly, marked as a guaranteed
                        // drop, and the eating timer restarts.
                        this.badger.setItemSlot(EquipmentSlot.MAINHAND, drop);
                        this.badger.setGuaranteedDrop(EquipmentSlot.MAINHAND);
                        this.badger.ticksSinceEaten = 0;
                        level.playSound(null, this.badger.getX(), this.badger.getY(), this.badger.getZ(), 
                            net.minecraft.sounds.SoundEvents.FOX_SNIFF, net.minecraft.sounds.SoundSource.NEUTRAL, 0.9F, 1.2F);
                    } else {
                        net.minecraft.world.entity.item.ItemEntity itemEntity = new net.minecraft.world.entity.item.ItemEntity(
                            level, this.badger.getX(), this.badger.getY() + 0.3, this.badger.getZ(), drop
                        );
                        // The default pickup delay keeps this item out of the badger's own scans
                        // for a while, since both of them filter on hasPickUpDelay.
                        itemEntity.setDefaultPickUpDelay();
                        level.addFreshEntity(itemEntity);
                    }
                    
                    // stop also runs right after, because canContinueToUse fails at zero ticks,
                    // and it rolls the cooldown once more.
                    this.badger.resetDiggingCooldown();
                    this.badger.setDigging(false);
                }
            }
        }

        @Override
        public boolean canContinueToUse() {
            // Leaving the ground, for example through knockback or a jump, ends the dig early with
            // no drop.
            return this.digTicks > 0 && this.badger.onGround();
        }

        @Override
        public void stop() {
            // Runs on completion and on interruption alike, so the digging flag is cleared and the
            // next dig waits a new 400 to 899 ticks.
            this.badger.setDigging(false);
            this.badger.resetDiggingCooldown();
        }
    }
}
