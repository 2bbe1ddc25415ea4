// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Position, motion, rotation, level, tags, persistent data, removal, riding and fire; no physics. */
public abstract class Entity implements SyncedDataHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public float yRotO;
    public float xRotO;
    public double xo, yo, zo;
    public int tickCount;
    public float fallDistance;
    public boolean hasImpulse;
    private boolean onGround;
    private RemovalReason removalReason;
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private int remainingFireTicks;
    private int ticksFrozen;
    private int airSupply = 300;
    private boolean invisible;
    private boolean shiftKeyDown;
    private boolean invulnerable;
    private boolean noGravity;
    private Component customName;
    protected final RandomSource random = RandomSource.create();
    public boolean horizontalCollision;
    /** Set when the motion changed in a way clients must be told of; nothing reads it here. */
    public boolean hurtMarked;
    private boolean silent;
    protected final SynchedEntityData entityData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    /** Subclasses define their synced values here; the constructor calls it before their own fields are set. */
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    /** Stand-in hook: the level this entity now belongs to (used by teleports across levels). */
    public void setLevel(Level level) { this.level = level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public String getStringUUID() { return uuid.toString(); }
    public RandomSource getRandom() { return random; }
    public MinecraftServer getServer() { return level == null ? null : level.getServer(); }

    // --- position and motion ---
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getY(double scale) { return position.y + getBbHeight() * scale; }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public BlockPos getOnPos() { return BlockPos.containing(position.x, position.y - 0.2, position.z); }
    /**
     * Eye height is fixed here at 0.85 of the type's height; the game takes it from the type's
     * dimensions, which a type may set to another eye height.
     */
    public float getEyeHeight() { return getBbHeight() * 0.85F; }
    public double getEyeY() { return position.y + getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(position.x, getEyeY(), position.z); }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void setPos(Vec3 v) { setPos(v.x, v.y, v.z); }
    public void moveTo(double x, double y, double z) { setPos(x, y, z); xo = x; yo = y; zo = z; }
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        moveTo(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }
    public void teleportTo(double x, double y, double z) { moveTo(x, y, z); }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public void push(double x, double y, double z) {
        deltaMovement = deltaMovement.add(x, y, z);
        hasImpulse = true;
    }

    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setYHeadRot(float rot) {}
    public Vec3 getLookAngle() {
        float f = xRot * Mth.DEG_TO_RAD, g = -yRot * Mth.DEG_TO_RAD;
        float h = Mth.cos(g), i = Mth.sin(g), j = Mth.cos(f), k = Mth.sin(f);
        return new Vec3(i * j, -k, h * j);
    }

    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public void resetFallDistance() { fallDistance = 0; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }

    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public AABB getBoundingBox() {
        double w = getBbWidth() / 2.0;
        return new AABB(position.x - w, position.y, position.z - w, position.x + w, position.y + getBbHeight(), position.z + w);
    }

    public double distanceToSqr(double x, double y, double z) { return position.distanceToSqr(x, y, z); }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.position()); }
    public double distanceToSqr(Vec3 v) { return position.distanceToSqr(v); }
    public float distanceTo(Entity e) { return (float) Math.sqrt(distanceToSqr(e)); }

    // --- state ---
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    /**
     * Crouching here is just the shift key; the game counts an entity as crouching only when its
     * pose is CROUCHING.
     */
    public boolean isCrouching() { return shiftKeyDown; }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isInvulnerable() { return invulnerable; }
    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
    /**
     * The source is ignored here, so an invulnerable entity refuses every source; the game lets
     * sources in the bypasses_invulnerability tag and creative players through, and also makes
     * fire-immune types immune to fire damage.
     */
    public boolean isInvulnerableTo(DamageSource source) { return isRemoved() || invulnerable; }
    public boolean isSpectator() { return false; }
    public boolean isPickable() { return false; }
    public boolean isAttackable() { return true; }

    /** In water when the fluid at the entity's block is water, still or flowing. */
    public boolean isInWater() { return isInFluid(Fluids.WATER, Fluids.FLOWING_WATER); }
    /**
     * Only the block at the feet is looked at, on each call; the game reads a flag set during its
     * tick from the fluid heights across the whole box.
     */
    private boolean isInFluid(Fluid source, Fluid flowing) {
        if (level == null) return false;
        FluidState fluid = level.getFluidState(blockPosition());
        return fluid.is(source) || fluid.is(flowing);
    }
    /** Under water when the fluid at the eyes' block is water. */
    public boolean isUnderWater() {
        if (level == null) return false;
        FluidState fluid = level.getFluidState(BlockPos.containing(position.x, getEyeY(), position.z));
        return fluid.is(Fluids.WATER) || fluid.is(Fluids.FLOWING_WATER);
    }
    public boolean isInWaterOrRain() { return isInWater() || (level != null && level.isRainingAt(blockPosition())); }
    /**
     * Bubble columns are not counted here, unlike the game.
     */
    public boolean isInWaterRainOrBubble() { return isInWaterOrRain(); }
    public boolean isInLava() { return isInFluid(Fluids.LAVA, Fluids.FLOWING_LAVA); }

    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    public void igniteForSeconds(float seconds) { igniteForTicks(Mth.floor(seconds * 20.0F)); }
    public void igniteForTicks(int ticks) { if (remainingFireTicks < ticks) remainingFireTicks = ticks; }
    public void clearFire() { remainingFireTicks = 0; }
    /** Ticks a living entity stays immune to further hits (the stand-in's damage does not use them). */
    public int invulnerableTime;
    public boolean isOnFire() { return remainingFireTicks > 0 && !type.fireImmune(); }
    public int getTicksFrozen() { return ticksFrozen; }
    public void setTicksFrozen(int ticks) { ticksFrozen = ticks; }
    public int getTicksRequiredToFreeze() { return 140; }
    public boolean isFullyFrozen() { return ticksFrozen >= getTicksRequiredToFreeze(); }
    public int getAirSupply() { return airSupply; }
    public void setAirSupply(int air) { airSupply = air; }
    public int getMaxAirSupply() { return 300; }

    /** NeoForge's per-entity data that mods keep their own state in. */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public Component getName() { return customName != null ? customName : getTypeName(); }
    protected Component getTypeName() { return type.getDescription(); }
    public Component getDisplayName() { return getName(); }

    /** Messages to an entity go nowhere, except to players. */
    public void sendSystemMessage(Component message) {}

    // --- riding ---
    public Entity getVehicle() { return vehicle; }
    public boolean isPassenger() { return vehicle != null; }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean startRiding(Entity target) { return startRiding(target, false); }
    /**
     * force is ignored and no canRide or canAddPassenger check is made, so any other entity can be
     * mounted; the game mounts only where those checks agree, unless forced.
     */
    public boolean startRiding(Entity target, boolean force) {
        if (target == this || target == vehicle) return false;
        if (vehicle != null) stopRiding();
        vehicle = target;
        target.passengers.add(this);
        return true;
    }
    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }
    public void ejectPassengers() {
        for (Entity p : List.copyOf(passengers)) p.stopRiding();
    }

    // --- life ---
    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    public RemovalReason getRemovalReason() { return removalReason; }
    /**
     * Riders and vehicle are let go for every reason here; in the game only the destroying
     * reasons, KILLED and DISCARDED, unmount.
     */
    public void remove(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        ejectPassengers();
        stopRiding();
        if (level != null) level.removeEntity(this);
    }
    public void discard() { remove(RemovalReason.DISCARDED); }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    /** What the player's right click on this entity does; nothing by default. */
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    /** A player's box touched this entity (item entities are picked up, for example). */
    public void playerTouch(Player player) {}

    public ItemEntity spawnAtLocation(ItemStack stack) { return spawnAtLocation(stack, 0.0F); }
    public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.isEmpty() || level == null || level.isClientSide) return null;
        ItemEntity item = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        item.setDefaultPickUpDelay();
        return captureOrAdd(item) ? item : null;
    }
    /** Overridden by living entities while their death drops are captured. */
    protected boolean captureOrAdd(ItemEntity item) { return level.addFreshEntity(item); }

    public void tick() { baseTick(); }

    /**
     * Fire only counts down here; the game's base tick also deals fire damage, hurts entities in
     * lava, updates the water state and kills entities below the world.
     */
    public void baseTick() {
        xo = position.x;
        yo = position.y;
        zo = position.z;
        yRotO = yRot;
        xRotO = xRot;
        tickCount++;
        if (remainingFireTicks > 0) remainingFireTicks--;
        if (portalCooldown > 0) portalCooldown--;
        // This tick's move, held by the block the entity was stuck in: it stops, and is free again.
        if (stuckSpeedMultiplier.lengthSqr() > 1.0E-7) {
            stuckSpeedMultiplier = Vec3.ZERO;
            setDeltaMovement(Vec3.ZERO);
        }
        checkInsideBlocks();
    }

    /** Hands the blocks the entity's box is in to entityInside, and the one it stands on to stepOn. */
    protected void checkInsideBlocks() {
        Level lv = level;
        if (lv == null) return;
        AABB b = getBoundingBox().deflate(1.0E-7);
        for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(b.minX, b.minY, b.minZ), BlockPos.containing(b.maxX, b.maxY, b.maxZ))) {
            lv.getBlockState(p).entityInside(lv, p, this);
            if (isRemoved() || level != lv) return;
        }
        BlockPos on = getOnPos();
        if (onGround()) lv.getBlockState(on).getBlock().stepOn(lv, on, lv.getBlockState(on), this);
    }

    public void rideTick() { tick(); }

    // --- portals and dimensions ---
    private int portalCooldown;
    public void setPortalCooldown(int ticks) { portalCooldown = ticks; }
    public boolean isOnPortalCooldown() { return portalCooldown > 0; }

    /** Moves the entity into the transition's level (leaving its own) at its position, motion and facing, then runs its after-step. */
    public Entity changeDimension(net.minecraft.world.level.portal.DimensionTransition transition) {
        Level target = transition.newLevel();
        if (isRemoved() || target == null) return null;
        // The same object moves to the new level here, with no removal reason; the game builds a
        // copy of the entity in the target level and removes this one as CHANGED_DIMENSION, so
        // references to the old one go stale.
        if (target != level) {
            if (level != null) level.removeEntity(this);
            target.addFreshEntity(this);
        }
        moveTo(transition.pos().x, transition.pos().y, transition.pos().z, transition.yRot(), transition.xRot());
        setDeltaMovement(transition.speed());
        transition.postDimensionTransition().onTransition(this);
        return this;
    }

    // --- movement state ---
    private boolean sprinting;
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    /** The drag of the block the entity was stuck in (cobweb, berry bush); zero when free. */
    private Vec3 stuckSpeedMultiplier = Vec3.ZERO;
    public void makeStuckInBlock(BlockState state, Vec3 motionMultiplier) {
        resetFallDistance();
        stuckSpeedMultiplier = motionMultiplier;
    }
    /** The horizontal direction the entity faces. */
    public net.minecraft.core.Direction getDirection() { return net.minecraft.core.Direction.fromYRot(getYRot()); }
    /** The block half a block under the feet, whose friction and speed factor the walk uses. */
    public BlockPos getBlockPosBelowThatAffectsMyMovement() { return BlockPos.containing(position.x, position.y - 0.500001, position.z); }
    public String getScoreboardName() { return getStringUUID(); }

    // --- sound ---
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!silent && sound != null && level != null) level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }
    protected void playStepSound(BlockPos pos, BlockState state) {}

    // --- misc host hooks ---
    public DamageSources damageSources() { return level.damageSources(); }
    /** Entities that do not set off pressure plates and tripwires answer true. */
    public boolean isIgnoringBlockTriggers() { return false; }
    protected double getDefaultGravity() { return 0.0; }
    public final double getGravity() { return isNoGravity() ? 0.0 : getDefaultGravity(); }
    protected void setRot(float yRot, float xRot) {
        setYRot(yRot % 360.0F);
        setXRot(xRot % 360.0F);
    }
    /** Drawing distance is the client's business; everything is drawn. */
    public boolean shouldRender(double x, double y, double z) { return true; }
    /** Called when a player starts or stops tracking this entity. */
    public void startSeenByPlayer(ServerPlayer player) {}
    public void stopSeenByPlayer(ServerPlayer player) {}
    public LivingEntity getControllingPassenger() { return null; }

    // --- saving ---
    protected void readAdditionalSaveData(CompoundTag tag) {}
    protected void addAdditionalSaveData(CompoundTag tag) {}

    /** The registry id of the type, as saved under "id"; null for types that are not saved alone. */
    public String getEncodeId() {
        net.minecraft.resources.ResourceLocation key = EntityType.getKey(type);
        return type == EntityType.PLAYER || key == null ? null : key.toString();
    }

    /** Saves with the id even while riding; passengers go along under "Passengers". */
    public boolean saveAsPassenger(CompoundTag tag) {
        String id = getEncodeId();
        if (id == null || isRemoved() && !getRemovalReason().shouldSave()) return false;
        tag.putString("id", id);
        saveWithoutId(tag);
        if (!passengers.isEmpty()) {
            ListTag list = new ListTag();
            for (Entity p : passengers) {
                CompoundTag pt = new CompoundTag();
                if (p.saveAsPassenger(pt)) list.add(pt);
            }
            if (!list.isEmpty()) tag.put("Passengers", list);
        }
        return true;
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        ListTag pos = new ListTag();
        pos.add(DoubleTag.valueOf(getX()));
        pos.add(DoubleTag.valueOf(getY()));
        pos.add(DoubleTag.valueOf(getZ()));
        tag.put("Pos", pos);
        ListTag motion = new ListTag();
        motion.add(DoubleTag.valueOf(deltaMovement.x));
        motion.add(DoubleTag.valueOf(deltaMovement.y));
        motion.add(DoubleTag.valueOf(deltaMovement.z));
        tag.put("Motion", motion);
        ListTag rotation = new ListTag();
        rotation.add(FloatTag.valueOf(yRot));
        rotation.add(FloatTag.valueOf(xRot));
        tag.put("Rotation", rotation);
        tag.putFloat("FallDistance", fallDistance);
        tag.putShort("Fire", (short) remainingFireTicks);
        tag.putShort("Air", (short) airSupply);
        tag.putBoolean("OnGround", onGround);
        tag.putBoolean("Invulnerable", invulnerable);
        tag.putUUID("UUID", uuid);
        if (customName != null) tag.putString("CustomName", customName.getString());
        if (silent) tag.putBoolean("Silent", true);
        if (noGravity) tag.putBoolean("NoGravity", true);
        if (!tags.isEmpty()) {
            ListTag tagList = new ListTag();
            for (String t : tags) tagList.add(net.minecraft.nbt.StringTag.valueOf(t));
            tag.put("Tags", tagList);
        }
        if (persistentData != null) tag.put("NeoForgeData", persistentData.copy());
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos", 6);
        if (pos.size() == 3) moveTo(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        ListTag motion = tag.getList("Motion", 6);
        if (motion.size() == 3) setDeltaMovement(motion.getDouble(0), motion.getDouble(1), motion.getDouble(2));
        ListTag rotation = tag.getList("Rotation", 5);
        if (rotation.size() == 2) {
            setYRot(rotation.getFloat(0));
            setXRot(rotation.getFloat(1));
        }
        fallDistance = tag.getFloat("FallDistance");
        remainingFireTicks = tag.getShort("Fire");
        if (tag.contains("Air")) airSupply = tag.getShort("Air");
        onGround = tag.getBoolean("OnGround");
        invulnerable = tag.getBoolean("Invulnerable");
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        // The name is read back as a literal of the plain text saved under CustomName; the game
        // writes and reads CustomName as JSON text, so styling is lost and a name saved by the
        // game loads as its raw JSON.
        if (tag.contains("CustomName")) customName = Component.literal(tag.getString("CustomName"));
        silent = tag.getBoolean("Silent");
        noGravity = tag.getBoolean("NoGravity");
        if (tag.contains("Tags")) {
            tags.clear();
            ListTag tagList = tag.getList("Tags", 8);
            for (int i = 0; i < tagList.size(); i++) tags.add(tagList.getString(i));
        }
        if (tag.contains("NeoForgeData")) persistentData = tag.getCompound("NeoForgeData");
        readAdditionalSaveData(tag);
    }

    @Override public String toString() {
        return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + ", x=" + String.format("%.2f", getX())
                + ", y=" + String.format("%.2f", getY()) + ", z=" + String.format("%.2f", getZ()) + "]";
    }

    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);

        private final boolean save;

        /**
         * destroy is dropped here; the game keeps it as shouldDestroy, which decides whether
         * removal unmounts riders.
         */
        RemovalReason(boolean destroy, boolean save) {
            this.save = save;
        }

        public boolean shouldSave() { return save; }
    }
}
