/*
 * A thrown spear built on the arrow base. It keeps a copy of the stack it was thrown from and uses
 * that copy for rendering and pickup, falling back to a fresh spear item when the copy is missing
 * or empty. On an entity hit it deals fixed trident-type damage. If the hit lands, living targets
 * get slowness and weakness, and on the server a grounded target also gets a resin puddle at its
 * feet. The spear then rebounds slightly.
 */
package net.quaderia.amberbarrens.entity;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.EntityHitResult;

public class EffigySpearProjectile extends AbstractArrow implements ItemSupplier {
    private ItemStack spearStack = new ItemStack(ModItems.EFFIGY_SPEAR.get());

    public EffigySpearProjectile(EntityType<? extends EffigySpearProjectile> type, Level level) {
        super(type, level);
    }

    public EffigySpearProjectile(Level level, LivingEntity owner, ItemStack stack) {
        super(ModEntities.EFFIGY_SPEAR_PROJECTILE.get(), owner, level, stack, null);
        // Copying keeps later changes to the thrower's stack from altering the spear in flight.
        this.spearStack = stack.copy();
    }

    @Override
    public ItemStack getItem() {
        // Returns the held stack itself rather than a copy, so callers must not modify it.
        return spearStack != null && !spearStack.isEmpty() ? spearStack : new ItemStack(ModItems.EFFIGY_SPEAR.get());
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        // A copy goes to the inventory, so the entity's own stack is never handed out.
        return spearStack != null && !spearStack.isEmpty() ? spearStack.copy()
                : new ItemStack(ModItems.EFFIGY_SPEAR.get());
    }

    @Override
    protected double getDefaultGravity() {
        return 0.05;
    }

    @Override
    protected SoundEvent getDefaultHitGroundSoundEvent() {
        return SoundEvents.TRIDENT_HIT_GROUND;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity entity = result.getEntity();
        float damage = 10.0f;
        Entity owner = this.getOwner();
        // With no owner, the projectile itself is given as the attacker.
        DamageSource source = this.damageSources().trident(this, owner == null ? this : owner);
        // Effects and the puddle apply only when hurt reports that damage was taken.
        if (entity.hurt(source, damage)) {
            if (entity instanceof LivingEntity living) {
                // 120 ticks is six seconds; amplifier 1 gives Slowness II, and the weakness below
                // is level I.
                living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 120, 1));
                living.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 120, 0));
                if (this.level() instanceof ServerLevel serverLevel) {
                    if (living.onGround()) {
                        BlockPos puddle = living.blockPosition();
                        // Only an empty block at the target's own position is replaced.
                        if (serverLevel.isEmptyBlock(puddle)) {
                            // UPDATE_ALL updates neighbours and sends the change to clients.
                            serverLevel.setBlock(puddle, ModBlocks.RESIN_PUDDLE.get().defaultBlockState(), Block.UPDATE_ALL);
                        }
                    }
                }
            }
        }
        // Reverses the velocity and nearly stops it, so the spear drops back from the target: (2,
        // -0.5, 0) becomes (-0.02, 0.05, 0).
        this.setDeltaMovement(this.getDeltaMovement().multiply(-0.01, -0.1, -0.01));
        this.playSound(SoundEvents.TRIDENT_HIT, 1.0f, 1.0f);
    }

    @Override
    protected boolean tryPickup(Player player) {
        // Because && binds tighter than ||, the fallback runs only when the base pickup fails, and
        // it needs the spear stuck in the ground with pickup allowed.
        return super.tryPickup(player)
                || this.inGround && this.pickup == AbstractArrow.Pickup.ALLOWED
                        && player.getInventory().add(this.getPickupItem());
    }

    @Override
    public boolean shouldRender(double x, double y, double z) {
        // Renders at any distance.
        return true;
    }
}
