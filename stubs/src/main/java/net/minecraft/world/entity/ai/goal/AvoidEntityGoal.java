// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** The mob runs from the nearest seen entity of the kind within the distance, to a spot further away from it. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob mob;
    private final double walkSpeedModifier;
    private final double sprintSpeedModifier;
    protected T toAvoid;
    protected final float maxDist;
    protected final Class<T> avoidClass;
    protected final Predicate<LivingEntity> avoidPredicate;
    protected final Predicate<LivingEntity> predicateOnAvoidEntity;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDist, double walkSpeedModifier, double sprintSpeedModifier) {
        this(mob, avoidClass, e -> true, maxDist, walkSpeedModifier, sprintSpeedModifier, e -> !e.isSpectator());
    }

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, Predicate<LivingEntity> avoidPredicate, float maxDist,
            double walkSpeedModifier, double sprintSpeedModifier, Predicate<LivingEntity> predicateOnAvoidEntity) {
        this.mob = mob;
        this.avoidClass = avoidClass;
        this.avoidPredicate = avoidPredicate;
        this.maxDist = maxDist;
        this.walkSpeedModifier = walkSpeedModifier;
        this.sprintSpeedModifier = sprintSpeedModifier;
        this.predicateOnAvoidEntity = predicateOnAvoidEntity;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        toAvoid = null;
        double best = Double.MAX_VALUE;
        for (T e : mob.level().getEntitiesOfClass(avoidClass, mob.getBoundingBox().inflate(maxDist, 3.0, maxDist),
                e -> e.isAlive() && avoidPredicate.test(e) && predicateOnAvoidEntity.test(e))) {
            double d = mob.distanceToSqr(e);
            if (d <= (double) (maxDist * maxDist) && d < best && mob.getSensing().hasLineOfSight(e)) {
                best = d;
                toAvoid = e;
            }
        }
        return toAvoid != null;
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone() && toAvoid.isAlive() && mob.distanceToSqr(toAvoid) <= (double) (maxDist * maxDist);
    }

    @Override
    public void start() {
        Vec3 away = mob.position().subtract(toAvoid.position());
        // The flight target is the point straight away from the entity at the avoid distance,
        // unlike Minecraft, which picks a random reachable spot away from it and fails to start
        // when no path is found.
        away = away.lengthSqr() < 1.0E-7 ? new Vec3(1, 0, 0) : new Vec3(away.x, 0, away.z).normalize();
        Vec3 dest = mob.position().add(away.scale(maxDist));
        // Speed is picked once here, unlike Minecraft, which rechecks the 7-block sprint distance
        // every tick.
        double speed = mob.distanceToSqr(toAvoid) < 49.0 ? sprintSpeedModifier : walkSpeedModifier;
        mob.getNavigation().moveTo(dest.x, dest.y, dest.z, speed);
    }

    @Override
    public void stop() {
        toAvoid = null;
        mob.getNavigation().stop();
    }
}
