// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Posted for each hit (LivingEntity.hurt), blocked when a raised shield faces it; the blocked part of the
 * damage does not reach health. setBlocked(false) lets the whole hit through.
 */
public class LivingShieldBlockEvent extends LivingEvent {
    private final DamageSource source;
    private boolean blocked;
    private float blockedDamage;
    private float shieldDamage;

    public LivingShieldBlockEvent(LivingEntity blocker, DamageSource source, float damage, boolean originalBlocked) {
        super(blocker);
        this.source = source;
        this.blocked = originalBlocked;
        this.blockedDamage = damage;
        this.shieldDamage = damage;
    }

    public DamageSource getDamageSource() { return source; }
    public float getBlockedDamage() { return blockedDamage; }
    public float getShieldDamage() { return blocked ? shieldDamage : 0; }
    public boolean getBlocked() { return blocked; }
}
