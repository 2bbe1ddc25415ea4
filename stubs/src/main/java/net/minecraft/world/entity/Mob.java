// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;

/**
 * A living entity with a mind: goal and target selectors run each server tick, with navigation,
 * look and jump controls; it has a target, picks up loot if allowed and drops its equipment.
 */
public abstract class Mob extends LivingEntity {
    /** The chance a worn or held item drops on death unless set otherwise. */
    public static final float DEFAULT_EQUIPMENT_DROP_CHANCE = 0.085F;

    public final GoalSelector goalSelector;
    public final GoalSelector targetSelector;
    protected LookControl lookControl;
    protected JumpControl jumpControl;
    protected PathNavigation navigation;
    private final Sensing sensing;
    protected int xpReward;
    public int ambientSoundTime;
    private LivingEntity target;
    private boolean persistenceRequired;
    private boolean canPickUpLoot;
    private boolean noAi;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.goalSelector = new GoalSelector();
        this.targetSelector = new GoalSelector();
        this.lookControl = new LookControl(this);
        this.jumpControl = new JumpControl(this);
        this.navigation = createNavigation(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.isClientSide) registerGoals();
    }

    protected void registerGoals() {}

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK);
    }

    protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }

    public PathNavigation getNavigation() { return navigation; }
    public LookControl getLookControl() { return lookControl; }
    public JumpControl getJumpControl() { return jumpControl; }
    public Sensing getSensing() { return sensing; }

    private boolean aggressive;
    public boolean isAggressive() { return aggressive; }
    public void setAggressive(boolean aggressive) { this.aggressive = aggressive; }

    // --- target ---
    public LivingEntity getTarget() { return target; }

    /** NeoForge asks its listeners first; a cancelled change keeps the old target. */
    public void setTarget(LivingEntity target) {
        if (target == this.target) return;
        LivingChangeTargetEvent event = NeoForge.EVENT_BUS.post(new LivingChangeTargetEvent(this, target, LivingChangeTargetEvent.LivingTargetType.MOB_TARGET));
        if (!event.isCanceled()) this.target = event.getNewAboutToBeSetTarget();
    }

    /** Within reach of a melee blow: the squared distance is at most (twice its width)² plus the target's width, and reach is never under 2 blocks. */
    public boolean isWithinMeleeAttackRange(LivingEntity entity) {
        double reach = getBbWidth() * 2.0F * getBbWidth() * 2.0F + entity.getBbWidth();
        return distanceToSqr(entity.getX(), entity.getY(), entity.getZ()) <= Math.max(reach, 4.0);
    }

    /** A melee blow with the attack damage attribute, knocking the target back by the knockback attribute. */
    public boolean doHurtTarget(Entity target) {
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        boolean hit = target.hurt(damageSources().mobAttack(this), damage);
        if (hit) {
            double knockback = getAttributes().hasAttribute(Attributes.ATTACK_KNOCKBACK) ? getAttributeValue(Attributes.ATTACK_KNOCKBACK) : 0.0;
            if (knockback > 0.0 && target instanceof LivingEntity living) {
                float rad = getYRot() * ((float) Math.PI / 180.0F);
                living.knockback(knockback * 0.5, Math.sin(rad), -Math.cos(rad));
                setDeltaMovement(getDeltaMovement().multiply(0.6, 1.0, 0.6));
            }
            setLastHurtMob(target);
        }
        return hit;
    }

    // --- interaction ---
    @Override
    public InteractionResult interact(Player player, InteractionHand hand) {
        if (!isAlive()) return InteractionResult.PASS;
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    // --- despawning ---
    public void setPersistenceRequired() { persistenceRequired = true; }
    public boolean removeWhenFarAway(double distanceToClosestPlayer) { return true; }

    // --- loot and equipment ---
    public void setCanPickUpLoot(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }
    public boolean wantsToPickUp(ItemStack stack) { return canHoldItem(stack); }
    public boolean canHoldItem(ItemStack stack) { return true; }

    /** Puts the stack in its slot when that slot is empty; the picked-up item always drops later. */
    protected void pickUpItem(ItemEntity itemEntity) {
        ItemStack stack = itemEntity.getItem();
        EquipmentSlot slot = getEquipmentSlotForItem(stack);
        if (!getItemBySlot(slot).isEmpty() || !canHoldItem(stack)) return;
        onItemPickup(itemEntity);
        setItemSlot(slot, stack.split(stack.getCount()));
        setGuaranteedDrop(slot);
        persistenceRequired = true;
        take(itemEntity, stack.getCount());
        itemEntity.discard();
    }

    protected void onItemPickup(ItemEntity itemEntity) {}

    public void setGuaranteedDrop(EquipmentSlot slot) { dropChances.put(slot, 2.0F); }
    public void setDropChance(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
    protected float getEquipmentDropChance(EquipmentSlot slot) { return dropChances.getOrDefault(slot, DEFAULT_EQUIPMENT_DROP_CHANCE); }

    /** Equipment drops: always when guaranteed (chance above 1), otherwise by chance when a player hit it lately. */
    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            float chance = getEquipmentDropChance(slot);
            if (!stack.isEmpty() && (chance > 1.0F || recentlyHit && random.nextFloat() < chance)) {
                spawnAtLocation(stack);
                setItemSlot(slot, ItemStack.EMPTY);
            }
        }
    }

    /** This mob replaced where it stands by a new one of the given type, which takes its gear if asked; null once removed. */
    public <T extends Mob> T convertTo(EntityType<T> entityType, boolean transferInventory) {
        if (isRemoved()) return null;
        T mob = entityType.create(level());
        mob.moveTo(getX(), getY(), getZ(), getYRot(), getXRot());
        if (transferInventory) {
            for (EquipmentSlot slot : EquipmentSlot.values()) mob.setItemSlot(slot, getItemBySlot(slot).copy());
        }
        level().addFreshEntity(mob);
        discard();
        return mob;
    }

    /** Set-up of a freshly spawned mob; the group data is handed on to the next member of its group. */
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
        return spawnGroupData;
    }

    /** Gear a mob spawns with; plain mobs get none. */
    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {}

    /** Any solid footing will do: the block below is not air. */
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return MobSpawnType.ignoresLightRequirements(spawnType) || !level.getBlockState(pos.below()).isAir();
    }

    /** In the open under the sun, out of rain and water: the undead catch fire. */
    protected boolean isSunBurnTick() {
        if (level().isClientSide || !level().isDay() || isInWaterRainOrBubble()) return false;
        return level().canSeeSky(BlockPos.containing(getX(), getEyeY(), getZ()));
    }

    // --- sound ---
    protected SoundEvent getAmbientSound() { return null; }
    public int getAmbientSoundInterval() { return 80; }
    public void playAmbientSound() { playSound(getAmbientSound(), getSoundVolume(), getVoicePitch()); }

    // --- ticking ---
    @Override
    public void baseTick() {
        super.baseTick();
        if (isAlive() && random.nextInt(1000) < ambientSoundTime++) {
            ambientSoundTime = -getAmbientSoundInterval();
            playAmbientSound();
        }
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!level().isClientSide && !noAi && isAlive()) serverAiStep();
        if (!level().isClientSide && canPickUpLoot && isAlive() && !dead) {
            List<ItemEntity> items = level().getEntitiesOfClass(ItemEntity.class, getBoundingBox().inflate(1.0, 0.0, 1.0),
                    item -> !item.isRemoved() && !item.getItem().isEmpty() && !item.hasPickUpDelay() && wantsToPickUp(item.getItem()));
            for (ItemEntity item : items) pickUpItem(item);
        }
    }

    protected void serverAiStep() {
        sensing.tick();
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        lookControl.tick();
        jumpControl.tick();
    }

    // --- saving ---
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("CanPickUpLoot", canPickUpLoot);
        tag.putBoolean("PersistenceRequired", persistenceRequired);
        if (noAi) tag.putBoolean("NoAI", true);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        canPickUpLoot = tag.getBoolean("CanPickUpLoot");
        persistenceRequired = tag.getBoolean("PersistenceRequired");
        noAi = tag.getBoolean("NoAI");
    }
}
