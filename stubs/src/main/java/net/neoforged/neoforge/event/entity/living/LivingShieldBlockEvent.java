// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Posted when a blocking entity's raised shield meets a hit (LivingEntity.hurt); the blocked part of the
 * damage does not reach health. setBlocked(false) lets the whole hit through.
 */
public class LivingShieldBlockEvent extends LivingEvent {
    private final DamageSource source;
    private final float originalDamage;
    private final boolean originalBlocked;
    private boolean blocked;
    private float blockedDamage;
    private float shieldDamage;

    public LivingShieldBlockEvent(LivingEntity blocker, DamageSource source, float damage, boolean originalBlocked) {
        super(blocker);
        this.source = source;
        this.originalDamage = damage;
        this.originalBlocked = originalBlocked;
        this.blocked = originalBlocked;
        this.blockedDamage = damage;
        this.shieldDamage = damage;
    }

    public DamageSource getDamageSource() { return source; }
    public float getOriginalBlockedDamage() { return originalDamage; }
    public float getBlockedDamage() { return blockedDamage; }
    public void setBlockedDamage(float amount) { blockedDamage = Math.max(0, Math.min(amount, originalDamage)); }
    public float getShieldDamage() { return blocked ? shieldDamage : 0; }
    public void setShieldDamage(float amount) { shieldDamage = Math.max(0, amount); }
    public boolean getOriginalBlock() { return originalBlocked; }
    public boolean getBlocked() { return blocked; }
    public void setBlocked(boolean blocked) { this.blocked = blocked; }
}
