// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

/**
 * A hurt or burning mob runs to a random spot nearby. Nothing moves it in the stand-in, so the run
 * lasts while the reason to panic does (the attacker is forgotten 100 ticks after the blow).
 */
public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected double posX;
    protected double posY;
    protected double posZ;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (!shouldPanic()) return false;
        return findRandomPosition();
    }

    protected boolean shouldPanic() {
        return mob.getLastHurtByMob() != null || mob.isOnFire() || mob.isFullyFrozen();
    }

    protected boolean findRandomPosition() {
        posX = mob.getX() + mob.getRandom().nextInt(11) - 5;
        posY = mob.getY() + mob.getRandom().nextInt(9) - 4;
        posZ = mob.getZ() + mob.getRandom().nextInt(11) - 5;
        return true;
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(posX, posY, posZ, speedModifier);
    }

    @Override
    public void stop() {
        mob.getNavigation().stop();
    }

    @Override
    public boolean canContinueToUse() { return !mob.getNavigation().isDone() && shouldPanic(); }
}
