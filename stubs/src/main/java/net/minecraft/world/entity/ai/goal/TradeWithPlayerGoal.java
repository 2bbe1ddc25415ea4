// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;

/** A trader stands still while someone trades with it within 4 blocks; when they leave, the trade ends. */
public class TradeWithPlayerGoal extends Goal {
    private final AbstractVillager mob;

    public TradeWithPlayerGoal(AbstractVillager mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.JUMP, Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (!mob.isAlive() || mob.isInWater()) return false;
        Player player = mob.getTradingPlayer();
        return player != null && player.isAlive() && mob.distanceToSqr(player) <= 16.0;
    }

    @Override public void start() { mob.getNavigation().stop(); }

    @Override public void stop() { mob.setTradingPlayer(null); }
}
