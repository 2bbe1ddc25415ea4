// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * An arrow-like projectile: it flies (drag x0.99, gravity 0.05), strikes an entity for its speed
 * times its base damage, or sticks in the block it hits, where a player may pick it up (as its
 * pickup rule allows) and where it crumbles after a minute.
 */
public abstract class AbstractArrow extends Projectile {
    protected boolean inGround;
    protected int inGroundTime;
    public Pickup pickup = Pickup.DISALLOWED;
    public int shakeTime;
    private double baseDamage = 2.0;
    private boolean critArrow;
    private BlockState lastState;
    private ItemStack pickupItemStack;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.pickupItemStack = getDefaultPickupItem();
    }

    /**
     * The firedFromWeapon argument is ignored in this stub, while the game keeps the weapon and
     * draws enchantment effects such as piercing from it.
     */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        setPos(x, y, z);
    }

    /** Shot from just under the owner's eyes; a player's arrows may be picked up again. */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItemStack, firedFromWeapon);
        setOwner(owner);
        if (owner instanceof Player) pickup = Pickup.ALLOWED;
    }

    protected abstract ItemStack getDefaultPickupItem();

    protected ItemStack getPickupItem() { return pickupItemStack.copy(); }

    public void setCritArrow(boolean crit) { critArrow = crit; }
    public boolean isCritArrow() { return critArrow; }

    @Override
    protected double getDefaultGravity() { return 0.05; }

    /**
     * This stub gives no sound, unlike the game, where an arrow's default hit sound is the
     * arrow-hit sound.
     */
    protected SoundEvent getDefaultHitGroundSoundEvent() { return null; }
    protected final SoundEvent getHitGroundSoundEvent() { return getDefaultHitGroundSoundEvent(); }

    @Override
    public void tick() {
        super.tick();
        if (shakeTime > 0) shakeTime--;
        if (inGround) {
            BlockPos pos = blockPosition();
            BlockState state = level().getBlockState(pos);
            BlockState below = level().getBlockState(BlockPos.containing(getX(), getY() - 0.05, getZ()));
            if (lastState != null && state != lastState && below != lastState) {
                inGround = false;
                setDeltaMovement(getDeltaMovement().multiply(random.nextFloat() * 0.2F, random.nextFloat() * 0.2F, random.nextFloat() * 0.2F));
                life = 0;
            } else {
                inGroundTime++;
                if (!level().isClientSide && ++life >= 1200) discard();
            }
            return;
        }
        inGroundTime = 0;
        HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
        if (hit.getType() != HitResult.Type.MISS) onHit(hit);
        if (isRemoved() || inGround) return;
        Vec3 motion = getDeltaMovement();
        Vec3 next = position().add(motion);
        setDeltaMovement(motion.scale(isInWater() ? 0.6 : 0.99).subtract(0.0, getGravity(), 0.0));
        setPos(next.x, next.y, next.z);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        double speed = getDeltaMovement().length();
        int damage = Mth.ceil(Mth.clamp(speed * baseDamage, 0.0, Integer.MAX_VALUE));
        if (critArrow) damage += random.nextInt(damage / 2 + 2);
        Entity owner = getOwner();
        DamageSource source = damageSources().arrow(this, owner != null ? owner : this);
        if (target.hurt(source, (float) damage)) {
            if (target instanceof LivingEntity living) doPostHurtEffects(living);
            playSound(getHitGroundSoundEvent(), 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F));
            discard();
        } else {
            setDeltaMovement(getDeltaMovement().scale(-0.1));
            setYRot(getYRot() + 180.0F);
            yRotO += 180.0F;
        }
    }

    protected void doPostHurtEffects(LivingEntity target) {}

    @Override
    protected void onHitBlock(BlockHitResult result) {
        lastState = level().getBlockState(result.getBlockPos());
        super.onHitBlock(result);
        Vec3 toHit = result.getLocation().subtract(position());
        setDeltaMovement(toHit);
        Vec3 back = toHit.lengthSqr() > 1.0E-7 ? toHit.normalize().scale(0.05) : Vec3.ZERO;
        setPos(result.getLocation().x - back.x, result.getLocation().y - back.y, result.getLocation().z - back.z);
        playSound(getHitGroundSoundEvent(), 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F));
        inGround = true;
        shakeTime = 7;
        critArrow = false;
    }

    /** A player touching a stuck arrow picks it up, as the pickup rule allows. */
    public void playerTouch(Player player) {
        if (!level().isClientSide && inGround && shakeTime <= 0 && tryPickup(player)) {
            player.take(this, 1);
            discard();
        }
    }

    protected boolean tryPickup(Player player) {
        return switch (pickup) {
            case ALLOWED -> player.getInventory().add(getPickupItem());
            case CREATIVE_ONLY -> player.getAbilities().instabuild;
            default -> false;
        };
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putShort("life", (short) life);
        tag.putBoolean("inGround", inGround);
        tag.putByte("pickup", (byte) pickup.ordinal());
        tag.putDouble("damage", baseDamage);
        tag.putBoolean("crit", critArrow);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        life = tag.getShort("life");
        inGround = tag.getBoolean("inGround");
        pickup = Pickup.byOrdinal(tag.getByte("pickup"));
        if (tag.contains("damage")) baseDamage = tag.getDouble("damage");
        critArrow = tag.getBoolean("crit");
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY;

        public static Pickup byOrdinal(int ordinal) {
            if (ordinal < 0 || ordinal >= values().length) ordinal = 0;
            return values()[ordinal];
        }
    }
}
