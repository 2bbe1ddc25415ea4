// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/**
 * A tame animal that is not sitting goes after its owner once further than the start distance,
 * until within the stop distance; 12 blocks or more behind, it jumps to the owner's side.
 */
public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private LivingEntity owner;
    private final double speedModifier;
    private int timeToRecalcPath;
    private final float stopDistance;
    private final float startDistance;

    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance) {
        this.tamable = tamable;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity o = tamable.getOwner();
        if (o == null || o.isSpectator() || unableToMove()) return false;
        if (tamable.distanceToSqr(o) < (double) (startDistance * startDistance)) return false;
        owner = o;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        if (unableToMove() || !owner.isAlive()) return false;
        return tamable.distanceToSqr(owner) > (double) (stopDistance * stopDistance);
    }

    private boolean unableToMove() { return tamable.isOrderedToSit() || tamable.isPassenger(); }

    @Override public void start() { timeToRecalcPath = 0; }

    @Override
    public void stop() {
        owner = null;
        tamable.getNavigation().stop();
    }

    @Override
    public void tick() {
        tamable.getLookControl().setLookAt(owner, 10.0F, 40.0F);
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = adjustedTickDelay(10);
            if (tamable.distanceToSqr(owner) >= 144.0 && owner.level() == tamable.level()) {
                tamable.moveTo(owner.getX(), owner.getY(), owner.getZ(), tamable.getYRot(), tamable.getXRot());
                tamable.getNavigation().stop();
            } else {
                tamable.getNavigation().moveTo(owner, speedModifier);
            }
        }
    }
}
