// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.minecraft.tags.DamageTypeTags;

/** Health, attributes, effects, equipment and the item in use; damage posts NeoForge's damage and death events. */
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float absorptionAmount;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    public int hurtTime;
    public int deathTime;
    protected boolean dead;
    private DamageSource lastDamageSource;
    private LivingEntity lastHurtByMob;
    private List<ItemEntity> capturedDrops;

    protected LivingEntity(EntityType<? extends LivingEntity> type, net.minecraft.world.level.Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS);
    }

    // --- attributes and health ---
    public AttributeMap getAttributes() { return attributes; }
    public double getAttributeValue(Holder<Attribute> a) { return attributes.getValue(a); }
    public float getHealth() { return health; }
    public void setHealth(float h) { health = Mth.clamp(h, 0.0F, getMaxHealth()); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    /**
     * No LivingHealEvent is posted here, unlike NeoForge, which lets handlers change or cancel the
     * amount.
     */
    public void heal(float amount) {
        if (getHealth() > 0.0F) setHealth(getHealth() + amount);
    }
    public float getAbsorptionAmount() { return absorptionAmount; }
    public void setAbsorptionAmount(float amount) { absorptionAmount = Math.max(0, amount); }
    public int getArmorValue() {
        return attributes.hasAttribute(Attributes.ARMOR) ? Mth.floor(getAttributeValue(Attributes.ARMOR)) : 0;
    }
    public boolean isDeadOrDying() { return health <= 0.0F; }
    @Override public boolean isAlive() { return !isRemoved() && health > 0.0F; }
    public DamageSource getLastDamageSource() { return lastDamageSource; }
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public void setLastHurtByMob(LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = tickCount;
    }

    // --- damage and death ---
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Unlike Minecraft, there is no hurt cooldown, no armour, Resistance or enchantment
        // reduction and no knockback of the hurt entity; the amount left after the events comes
        // straight off absorption, then health.
        if (isInvulnerableTo(source) || level().isClientSide || isDeadOrDying()) return false;
        LivingIncomingDamageEvent incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (incoming.isCanceled() || incoming.getAmount() <= 0) return false;
        float incomingAmount = incoming.getAmount();
        // NeoForge's LivingShieldBlockEvent meets every hit, blocked when a raised shield faces it; it decides how much it stops.
        LivingShieldBlockEvent shield = NeoForge.EVENT_BUS.post(new LivingShieldBlockEvent(this, source, incomingAmount, isDamageSourceBlocked(source)));
        if (shield.getBlocked()) {
            hurtCurrentlyUsedShield(shield.getShieldDamage());
            incomingAmount -= shield.getBlockedDamage();
            if (!source.is(DamageTypeTags.IS_PROJECTILE) && source.getDirectEntity() instanceof LivingEntity attacker) {
                attacker.knockback(0.5, attacker.getX() - getX(), attacker.getZ() - getZ());
            }
            if (incomingAmount <= 0) return false;
        }
        if (!source.is(DamageTypeTags.BYPASSES_ARMOR)) hurtArmor(source, incomingAmount);
        LivingDamageEvent.Pre pre = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, incomingAmount));
        float damage = pre.getNewDamage();
        if (damage > 0) {
            float absorbed = Math.min(absorptionAmount, damage);
            setAbsorptionAmount(absorptionAmount - absorbed);
            setHealth(getHealth() - (damage - absorbed));
        }
        lastDamageSource = source;
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = tickCount;
            attacker.setLastHurtMob(this);
            if (attacker instanceof Player player) setLastHurtByPlayer(player);
        }
        hurtTime = 10;
        if (!isDeadOrDying()) playSound(getHurtSound(source), getSoundVolume(), getVoicePitch());
        else playSound(getDeathSound(), getSoundVolume(), getVoicePitch());
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, incomingAmount, damage));
        if (isDeadOrDying()) die(source);
        return true;
    }

    /** Raising a shield (an item that can shield-block) blocks once it has been held up for 5 ticks. */
    public boolean isBlocking() {
        if (!isUsingItem() || !useItem.getItem().canPerformAction(useItem, net.neoforged.neoforge.common.ItemAbilities.SHIELD_BLOCK)) return false;
        return useItem.getUseDuration(this) - useItemRemaining >= 5;
    }

    /** Blocked: the entity is blocking, the hit can be shielded, and it comes from in front (where the entity faces). */
    public boolean isDamageSourceBlocked(DamageSource source) {
        if (source.is(DamageTypeTags.BYPASSES_SHIELD) || !isBlocking()) return false;
        Vec3 from = source.getSourcePosition();
        if (from == null) return false;
        // Uses the body yaw where Minecraft uses the head's, and arrows with piercing are not let
        // through as Minecraft lets them.
        double yaw = Math.toRadians(getYRot());
        double faceX = -Math.sin(yaw), faceZ = Math.cos(yaw);
        double toX = from.x - getX(), toZ = from.z - getZ();
        return faceX * toX + faceZ * toZ > 0.0;
    }

    /** Worn armour takes wear from a hit that armour can stop (players' armour does). */
    protected void hurtArmor(DamageSource source, float damage) {}

    /** The shield takes wear from a blocked hit (players' shields do). */
    protected void hurtCurrentlyUsedShield(float damage) {}

    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) return;
        // Unlike Minecraft, no kill credit, dying pose or death broadcast to clients.
        dead = true;
        if (level() instanceof ServerLevel serverLevel) {
            capturedDrops = new ArrayList<>();
            dropAllDeathLoot(serverLevel, source);
            List<ItemEntity> drops = capturedDrops;
            capturedDrops = null;
            LivingDropsEvent event = NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, source.getEntity() != null));
            if (!event.isCanceled()) {
                for (ItemEntity item : event.getDrops()) level().addFreshEntity(item);
            }
        }
    }

    /** With the doMobLoot rule on: the entity's loot table, then what the entity drops itself. */
    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        // Any attacking entity counts as a recent hit here, for LivingDropsEvent too; Minecraft
        // counts only a recent player hit, and also drops equipment and experience, which this
        // stub never does.
        boolean recentlyHit = source.getEntity() != null;
        if (level.getGameRules().getBoolean(net.minecraft.world.level.GameRules.RULE_DOMOBLOOT)) {
            dropFromLootTable(source, recentlyHit);
            dropCustomDeathLoot(level, source, recentlyHit);
        }
    }

    /** Rolls the entity's loot table (the server's loaded tables; none: nothing) and drops what it gives. */
    protected void dropFromLootTable(DamageSource source, boolean hitByPlayer) {
        ResourceKey<LootTable> key = getLootTable();
        if (key == null || !(level() instanceof ServerLevel serverLevel) || serverLevel.getServer() == null) return;
        LootTable table = serverLevel.getServer().reloadableRegistries().getLootTable(key);
        // The params carry no entity, origin or damage source, and hitByPlayer is ignored;
        // Minecraft fills these in and seeds the roll.
        LootParams params = new LootParams.Builder(serverLevel).create(LootContextParamSets.ENTITY);
        for (ItemStack stack : table.getRandomItems(params)) spawnAtLocation(stack);
    }

    public ResourceKey<LootTable> getLootTable() { return getDefaultLootTable(); }

    /** "entities/&lt;type&gt;" in the type's namespace. */
    protected ResourceKey<LootTable> getDefaultLootTable() {
        net.minecraft.resources.ResourceLocation id = EntityType.getKey(getType());
        return id == null ? null : ResourceKey.create(net.minecraft.core.registries.Registries.LOOT_TABLE, id.withPrefix("entities/"));
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {}

    @Override
    protected boolean captureOrAdd(ItemEntity item) {
        if (capturedDrops != null) return capturedDrops.add(item);
        return super.captureOrAdd(item);
    }

    /**
     * No NeoForge LivingKnockBackEvent is posted, so nothing can cancel or change the push.
     */
    public void knockback(double strength, double x, double z) {
        double s = strength * (1.0 - (attributes.hasAttribute(Attributes.KNOCKBACK_RESISTANCE) ? getAttributeValue(Attributes.KNOCKBACK_RESISTANCE) : 0));
        if (s <= 0) return;
        Vec3 d = new Vec3(x, 0, z).normalize().scale(s);
        Vec3 m = getDeltaMovement();
        setDeltaMovement(m.x / 2.0 - d.x, onGround() ? Math.min(0.4, m.y / 2.0 + s) : m.y, m.z / 2.0 - d.z);
        hasImpulse = true;
    }

    // --- effects ---
    public boolean addEffect(MobEffectInstance instance) { return addEffect(instance, null); }

    /**
     * No MobEffectEvent is posted when an effect is added, updated or removed, unlike NeoForge.
     */
    public boolean addEffect(MobEffectInstance instance, Entity source) {
        if (!canBeAffected(instance)) return false;
        MobEffectInstance old = activeEffects.get(instance.getEffect());
        if (old == null) {
            activeEffects.put(instance.getEffect(), instance);
            instance.getEffect().value().addAttributeModifiers(attributes, instance.getAmplifier());
            instance.getEffect().value().onEffectStarted(this, instance.getAmplifier());
            return true;
        }
        if (old.update(instance)) {
            instance.getEffect().value().addAttributeModifiers(attributes, old.getAmplifier());
            return true;
        }
        return false;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed == null) return false;
        effect.value().removeAttributeModifiers(attributes);
        return true;
    }

    public boolean removeAllEffects() {
        boolean any = !activeEffects.isEmpty();
        for (Holder<MobEffect> e : List.copyOf(activeEffects.keySet())) removeEffect(e);
        return any;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }

    protected void tickEffects() {
        for (MobEffectInstance inst : List.copyOf(activeEffects.values())) {
            if (activeEffects.get(inst.getEffect()) != inst) continue;
            // The update callback is a no-op here; NeoForge also posts an expiry event before
            // removing.
            if (!inst.tick(this, () -> {})) removeEffect(inst.getEffect());
        }
    }

    // --- equipment and hands ---
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        EquipmentSlot slot = stack.getItem().getEquipmentSlot(stack);
        return slot != null ? slot : EquipmentSlot.MAINHAND;
    }

    // --- item in use ---
    public void startUsingItem(InteractionHand hand) {
        // No LivingEntityUseItemEvent.Start is posted, so the duration is the item's own.
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            useItemRemaining = stack.getUseDuration(this);
            usedHand = hand;
        }
    }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }
    public int getTicksUsingItem() { return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0; }
    public InteractionHand getUsedItemHand() { return usedHand; }
    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }
    public void releaseUsingItem() {
        if (!useItem.isEmpty()) useItem.releaseUsing(level(), this, useItemRemaining);
        stopUsingItem();
    }
    protected void completeUsingItem() {
        if (!useItem.isEmpty() && useItem == getItemInHand(usedHand)) {
            ItemStack result = useItem.finishUsingItem(level(), this);
            if (result != useItem) setItemInHand(usedHand, result);
        }
        stopUsingItem();
    }
    protected void updatingUsingItem() {
        if (!isUsingItem()) return;
        if (getItemInHand(usedHand) != useItem) {
            stopUsingItem();
            return;
        }
        useItem.onUseTick(level(), this, useItemRemaining);
        if (--useItemRemaining <= 0) completeUsingItem();
    }

    // --- sight ---
    /** True when no non-air block stands on the straight line between the two eyes (within 128 blocks). */
    public boolean hasLineOfSight(Entity other) {
        // Minecraft casts a ray that stops only at blocks with collision shapes; here any non-air
        // block, tall grass included, blocks sight, tested at quarter-block steps (39 points for
        // eyes 10 blocks apart) that can miss a corner.
        if (other.level() != level()) return false;
        Vec3 from = getEyePosition();
        Vec3 to = other.getEyePosition();
        double dist = from.distanceTo(to);
        if (dist > 128.0) return false;
        int steps = Math.max(1, (int) Math.ceil(dist * 4));
        BlockPos start = BlockPos.containing(from.x, from.y, from.z);
        BlockPos end = BlockPos.containing(to.x, to.y, to.z);
        for (int i = 1; i < steps; i++) {
            Vec3 p = from.add(to.subtract(from).scale((double) i / steps));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            if (pos.equals(start) || pos.equals(end)) continue;
            if (!level().getBlockState(pos).isAir()) return false;
        }
        return true;
    }

    /**
     * Empty here; Minecraft starts the swing animation and tells clients.
     */
    public void swing(InteractionHand hand) {}

    /** A grudge fades: the last attacker is forgotten once dead or 100 ticks after its blow. */
    @Override
    public void baseTick() {
        super.baseTick();
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100)) setLastHurtByMob(null);
    }

    // --- head and body, rider input ---
    public float yHeadRot;
    public float yHeadRotO;
    public float yBodyRot;
    public float yBodyRotO;
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public boolean swinging;
    public int swingTime;
    public float attackAnim;
    public float oAttackAnim;
    public float xxa;
    public float yya;
    public float zza;
    private Entity lastHurtMob;
    private int lastHurtMobTimestamp;
    private int lastHurtByMobTimestamp;

    @Override public void setYHeadRot(float rot) { yHeadRot = rot; }
    public void setJumping(boolean jumping) { }
    public boolean onClimbable() { return false; }
    @Override public boolean isPickable() { return !isRemoved(); }
    public boolean isBaby() { return false; }
    public float getAttackAnim(float partialTick) { return net.minecraft.util.Mth.lerp(partialTick, oAttackAnim, attackAnim); }
    /** Undead answer true: healing harms them and harming heals them. */
    public boolean isInvertedHealAndHarm() { return false; }
    /**
     * Always true here; NeoForge asks MobEffectEvent.Applicable, and some mobs refuse certain
     * effects.
     */
    public boolean canBeAffected(MobEffectInstance effect) { return true; }

    public Entity getLastHurtMob() { return lastHurtMob; }
    public int getLastHurtMobTimestamp() { return lastHurtMobTimestamp; }
    public void setLastHurtMob(Entity entity) {
        lastHurtMob = entity;
        lastHurtMobTimestamp = tickCount;
    }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    /**
     * Records nothing here; Minecraft remembers the player and a timer that makes drops count as
     * player-caused.
     */
    public void setLastHurtByPlayer(Player player) {
    }

    /** Whether this may pick the other as a target: alive, not invulnerable, not a spectator or creative player. */
    public boolean canAttack(LivingEntity target) {
        if (target == this || !target.isAlive() || target.isInvulnerable() || target.isSpectator()) return false;
        return !(target instanceof Player player && player.isCreative());
    }

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    /** The pick-up animation; nothing to show here. */
    public void take(Entity entity, int amount) {}

    /**
     * Null here, where Minecraft's defaults are the generic hurt and death sounds.
     */
    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent getDeathSound() { return null; }
    protected float getSoundVolume() { return 1.0F; }
    public float getVoicePitch() { return isBaby() ? (random.nextFloat() - random.nextFloat()) * 0.2F + 1.5F : (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F; }

    /** A player steering this entity: the rider's input turned into motion along the entity's facing. */
    protected void tickRidden(Player player, Vec3 travelVector) {}
    protected Vec3 getRiddenInput(Player player, Vec3 travelVector) { return travelVector; }
    protected float getRiddenSpeed(Player player) { return (float) getAttributeValue(Attributes.MOVEMENT_SPEED); }

    protected void travelRidden(Player player, Vec3 travelVector) {
        Vec3 input = getRiddenInput(player, travelVector);
        tickRidden(player, input);
        float speed = getRiddenSpeed(player);
        double rad = Math.toRadians(getYRot());
        double sin = Math.sin(rad), cos = Math.cos(rad);
        Vec3 m = getDeltaMovement();
        setDeltaMovement((input.x * cos - input.z * sin) * speed, m.y, (input.z * cos + input.x * sin) * speed);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        // Effects, attributes and the hurt-by timestamp are not saved here, unlike Minecraft, so
        // reloading loses active effects.
        tag.putFloat("Health", getHealth());
        tag.putShort("HurtTime", (short) hurtTime);
        tag.putShort("DeathTime", (short) deathTime);
        tag.putFloat("AbsorptionAmount", getAbsorptionAmount());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        setAbsorptionAmount(tag.getFloat("AbsorptionAmount"));
        if (tag.contains("Health")) setHealth(tag.getFloat("Health"));
        hurtTime = tag.getShort("HurtTime");
        deathTime = tag.getShort("DeathTime");
    }

    // --- eating ---
    /** Eats one of the stack: the food's chance effects apply (server side) and one is used up. */
    public ItemStack eat(net.minecraft.world.level.Level level, ItemStack food, net.minecraft.world.food.FoodProperties foodProperties) {
        // No eating sound or game event here, unlike Minecraft.
        if (!level.isClientSide()) {
            for (net.minecraft.world.food.FoodProperties.PossibleEffect effect : foodProperties.effects()) {
                if (getRandom().nextFloat() < effect.probability()) addEffect(effect.effect());
            }
        }
        food.consume(1, this);
        return food;
    }

    // --- tick ---
    @Override
    public void tick() {
        super.tick();
        if (hurtTime > 0) hurtTime--;
        if (!level().isClientSide) tickEffects();
        updatingUsingItem();
        aiStep();
        if (getControllingPassenger() instanceof Player rider && isAlive()) travelRidden(rider, new Vec3(rider.xxa, rider.yya, rider.zza));
        // Removes on either side after 20 ticks; Minecraft removes only on the server and first
        // broadcasts the death-smoke event.
        if (isDeadOrDying() && ++deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED);
    }

    public void aiStep() {}
}
