// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.phys.AABB;

/** Whoever last hurt the mob becomes its target; with alerting on, idle mobs of its kind nearby join in. */
public class HurtByTargetGoal extends TargetGoal {
    private boolean alertSameType;
    private int timestamp;
    private final Class<?>[] toIgnoreDamage;
    private Class<?>[] toIgnoreAlert;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob, true);
        this.toIgnoreDamage = toIgnoreDamage;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        LivingEntity attacker = mob.getLastHurtByMob();
        if (attacker == null || mob.getLastHurtByMobTimestamp() == timestamp) return false;
        for (Class<?> c : toIgnoreDamage) if (c.isAssignableFrom(attacker.getClass())) return false;
        return canAttack(attacker);
    }

    /** Alerting skips mobs of the given kinds. */
    public HurtByTargetGoal setAlertOthers(Class<?>... reinforcementTypes) {
        alertSameType = true;
        toIgnoreAlert = reinforcementTypes;
        return this;
    }

    @Override
    protected boolean canAttack(LivingEntity target) {
        if (target == null || !mob.canAttack(target)) return false;
        double range = getFollowDistance();
        return mob.distanceToSqr(target) <= range * range;
    }

    @Override
    public void start() {
        mob.setTarget(mob.getLastHurtByMob());
        targetMob = mob.getTarget();
        timestamp = mob.getLastHurtByMobTimestamp();
        unseenMemoryTicks = 300;
        if (alertSameType) alertOthers();
        super.start();
    }

    protected void alertOthers() {
        double range = getFollowDistance();
        AABB box = mob.getBoundingBox().inflate(range, 10.0, range);
        LivingEntity attacker = mob.getLastHurtByMob();
        for (Mob other : mob.level().getEntitiesOfClass(mob.getClass(), box, e -> true)) {
            // Unlike the game, this stub alerts mobs allied to the attacker, and between tame mobs
            // skips only an owned one with a different owner, where the game needs identical
            // owners.
            if (other == mob || other.getTarget() != null || attacker == null) continue;
            if (other instanceof TamableAnimal t && mob instanceof TamableAnimal m && t.getOwnerUUID() != null
                    && !t.getOwnerUUID().equals(m.getOwnerUUID())) continue;
            boolean ignored = false;
            if (toIgnoreAlert != null) for (Class<?> c : toIgnoreAlert) if (other.getClass() == c) ignored = true;
            if (!ignored) alertOther(other, attacker);
        }
    }

    protected void alertOther(Mob other, LivingEntity target) { other.setTarget(target); }
}
