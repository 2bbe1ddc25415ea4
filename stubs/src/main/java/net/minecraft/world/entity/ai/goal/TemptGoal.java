// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/** The mob follows the nearest player within 10 blocks who holds one of its treats, stopping 2.5 blocks short. */
public class TemptGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    protected Player player;
    private int calmDown;
    private final Predicate<ItemStack> items;

    public TemptGoal(PathfinderMob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
        this(mob, speedModifier, (Predicate<ItemStack>) items, canScare);
    }

    @Override
    public boolean canUse() {
        if (calmDown > 0) {
            calmDown--;
            return false;
        }
        player = null;
        double best = 100.0;
        for (Player p : mob.level().players()) {
            double d = mob.distanceToSqr(p);
            if (d < best && p.isAlive() && !p.isSpectator() && shouldFollow(p)) {
                best = d;
                player = p;
            }
        }
        return player != null;
    }

    private boolean shouldFollow(Player p) { return items.test(p.getMainHandItem()) || items.test(p.getOffhandItem()); }

    /** Startling by sudden moves (canScare) needs the player's turning speed, which the stand-in does not track. */
    @Override
    public boolean canContinueToUse() { return canUse(); }

    @Override public void start() { }

    @Override
    public void stop() {
        player = null;
        mob.getNavigation().stop();
        calmDown = reducedTickDelay(100);
    }

    @Override
    public void tick() {
        mob.getLookControl().setLookAt(player, 30.0F, 40.0F);
        if (mob.distanceToSqr(player) < 6.25) mob.getNavigation().stop();
        else mob.getNavigation().moveTo(player, speedModifier);
    }
}
