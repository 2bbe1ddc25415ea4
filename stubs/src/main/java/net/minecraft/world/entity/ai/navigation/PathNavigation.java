// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Where a mob is walking to. There is no path finding in the stand-in: the target is remembered
 * (and an entity target followed) until stop(); nothing moves the mob.
 */
public abstract class PathNavigation {
    private BlockPos targetPos;
    private Entity targetEntity;

    protected PathNavigation(Mob mob, Level level) {
    }

    public boolean moveTo(double x, double y, double z, double speed) {
        targetEntity = null;
        targetPos = BlockPos.containing(x, y, z);
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        targetEntity = entity;
        targetPos = entity.blockPosition();
        return true;
    }

    public boolean isDone() { return targetPos == null; }

    public void stop() {
        targetPos = null;
        targetEntity = null;
    }

    /** Where the walk leads: the followed entity's block, or the position given. */
    public BlockPos getTargetPos() { return targetEntity != null ? targetEntity.blockPosition() : targetPos; }

    public void tick() {
        if (targetEntity != null && targetEntity.isRemoved()) stop();
    }
}
