// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.List;

import net.minecraft.world.entity.animal.Animal;

/** A baby walks after the nearest grown-up of its kind (within 8 blocks) while it is 3 to 16 blocks away. */
public class FollowParentGoal extends Goal {
    private final Animal animal;
    private Animal parent;
    private final double speedModifier;
    private int timeToRecalcPath;

    public FollowParentGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean canUse() {
        if (animal.getAge() >= 0) return false;
        List<? extends Animal> adults = animal.level().getEntitiesOfClass(animal.getClass(), animal.getBoundingBox().inflate(8.0, 4.0, 8.0),
                a -> a.getAge() >= 0);
        Animal nearest = null;
        double best = Double.MAX_VALUE;
        for (Animal a : adults) {
            double d = animal.distanceToSqr(a);
            if (d <= best) {
                best = d;
                nearest = a;
            }
        }
        if (nearest == null || best < 9.0) return false;
        parent = nearest;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        if (animal.getAge() >= 0 || !parent.isAlive()) return false;
        double d = animal.distanceToSqr(parent);
        return d >= 9.0 && d <= 256.0;
    }

    @Override public void start() { timeToRecalcPath = 0; }

    @Override public void stop() { parent = null; }

    @Override
    public void tick() {
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = adjustedTickDelay(10);
            animal.getNavigation().moveTo(parent, speedModifier);
        }
    }
}
