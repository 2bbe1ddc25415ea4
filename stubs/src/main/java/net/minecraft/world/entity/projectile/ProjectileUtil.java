// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * What a moving projectile runs into this tick: the first block that stops movement along its
 * path, or a hittable entity (its box grown by 0.3) before that block, whichever comes first.
 */
public final class ProjectileUtil {
    private static final double STEP = 0.05;

    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> canHit) {
        Vec3 from = projectile.position();
        Vec3 to = from.add(projectile.getDeltaMovement());
        Level level = projectile.level();
        HitResult hit = clipBlocks(level, from, to);
        if (hit.getType() != HitResult.Type.MISS) to = hit.getLocation();
        EntityHitResult entityHit = getEntityHitResult(level, projectile, from, to,
                projectile.getBoundingBox().expandTowards(projectile.getDeltaMovement()).inflate(1.0), canHit);
        return entityHit != null ? entityHit : hit;
    }

    /** The first block on the segment that stops movement, with the point and face where it enters; a miss at the end otherwise. */
    public static HitResult clipBlocks(Level level, Vec3 from, Vec3 to) {
        Vec3 delta = to.subtract(from);
        double length = delta.length();
        BlockPos previous = BlockPos.containing(from.x, from.y, from.z);
        int steps = Math.max(1, (int) Math.ceil(length / STEP));
        for (int i = 1; i <= steps; i++) {
            Vec3 p = from.add(delta.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            if (pos.equals(previous)) continue;
            BlockState state = level.getBlockState(pos);
            if (state.blocksMotion()) return new BlockHitResult(from.add(delta.scale(clipFraction(new AABB(pos), from, to))), enteredFace(previous, pos), pos, false);
            previous = pos;
        }
        Vec3 end = to;
        return BlockHitResult.miss(end, Direction.UP, BlockPos.containing(end.x, end.y, end.z));
    }

    private static Direction enteredFace(BlockPos from, BlockPos into) {
        if (into.getY() != from.getY()) return into.getY() < from.getY() ? Direction.UP : Direction.DOWN;
        if (into.getX() != from.getX()) return into.getX() < from.getX() ? Direction.EAST : Direction.WEST;
        return into.getZ() < from.getZ() ? Direction.SOUTH : Direction.NORTH;
    }

    /** The nearest entity in the search box whose grown box the segment passes through. */
    public static EntityHitResult getEntityHitResult(Level level, Entity projectile, Vec3 from, Vec3 to, AABB searchBox, Predicate<Entity> canHit) {
        double best = Double.MAX_VALUE;
        Entity hitEntity = null;
        Vec3 hitAt = null;
        for (Entity e : level.getEntities(projectile, searchBox, canHit)) {
            AABB box = e.getBoundingBox().inflate(0.3);
            double t = clipFraction(box, from, to);
            if (t >= 0.0) {
                double d = t * to.subtract(from).length();
                if (d < best) {
                    best = d;
                    hitEntity = e;
                    hitAt = from.add(to.subtract(from).scale(t));
                }
            }
        }
        return hitEntity == null ? null : new EntityHitResult(hitEntity, hitAt);
    }

    /** Where along the segment (0 to 1) it first enters the box, 0 when it starts inside; -1 when it misses. */
    private static double clipFraction(AABB box, Vec3 from, Vec3 to) {
        double tMin = 0.0, tMax = 1.0;
        double[] start = {from.x, from.y, from.z};
        double[] d = {to.x - from.x, to.y - from.y, to.z - from.z};
        double[] min = {box.minX, box.minY, box.minZ};
        double[] max = {box.maxX, box.maxY, box.maxZ};
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(d[axis]) < 1.0E-9) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) return -1.0;
            } else {
                double t1 = (min[axis] - start[axis]) / d[axis];
                double t2 = (max[axis] - start[axis]) / d[axis];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
                if (tMin > tMax) return -1.0;
            }
        }
        return tMin;
    }
}
