// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

/** An animal in love goes to the nearest partner in love (within 8 blocks); after 3 s together within 3 blocks they breed. */
public class BreedGoal extends Goal {
    protected final Animal animal;
    private final Class<? extends Animal> partnerClass;
    protected Animal partner;
    private int loveTime;
    private final double speedModifier;

    public BreedGoal(Animal animal, double speedModifier) { this(animal, speedModifier, animal.getClass()); }

    public BreedGoal(Animal animal, double speedModifier, Class<? extends Animal> partnerClass) {
        this.animal = animal;
        this.speedModifier = speedModifier;
        this.partnerClass = partnerClass;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!animal.isInLove()) return false;
        partner = getFreePartner();
        return partner != null;
    }

    /**
     * Unlike Minecraft, whose BreedGoal also ends when the partner is panicking, this stub keeps
     * going with a panicking partner and stops only on a dead partner, a partner no longer in
     * love, or 60 ticks.
     */
    @Override
    public boolean canContinueToUse() { return partner.isAlive() && partner.isInLove() && loveTime < 60; }

    @Override
    public void stop() {
        partner = null;
        loveTime = 0;
    }

    @Override
    public void tick() {
        animal.getLookControl().setLookAt(partner, 10.0F, 40.0F);
        animal.getNavigation().moveTo(partner, speedModifier);
        loveTime++;
        if (loveTime >= adjustedTickDelay(60) && animal.distanceToSqr(partner) < 9.0) breed();
    }

    private Animal getFreePartner() {
        Animal nearest = null;
        double best = Double.MAX_VALUE;
        for (Animal other : animal.level().getEntitiesOfClass(partnerClass, animal.getBoundingBox().inflate(8.0), a -> animal.canMate(a))) {
            double d = animal.distanceToSqr(other);
            if (d < best) {
                best = d;
                nearest = other;
            }
        }
        return nearest;
    }

    protected void breed() {
        if (animal.level() instanceof ServerLevel level) animal.spawnChildFromBreeding(level, partner);
    }
}
