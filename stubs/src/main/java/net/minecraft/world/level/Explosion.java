// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A blast: it hurts and pushes the entities around it (not its source) by the game's falloff,
 * every entity counting as fully exposed. Stand-in: no blocks are broken and no fire is set.
 */
public class Explosion {
    private final Level level;
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final DamageSource damageSource;

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.damageSource = level.damageSources().explosion(source, source instanceof LivingEntity living ? living : null);
    }

    /** Hurts and pushes each entity within twice the radius. */
    public void explode() {
        double diameter = radius * 2.0F;
        AABB box = new AABB(x - diameter - 1.0, y - diameter - 1.0, z - diameter - 1.0, x + diameter + 1.0, y + diameter + 1.0, z + diameter + 1.0);
        Vec3 center = new Vec3(x, y, z);
        for (Entity entity : level.getEntities(source, box)) {
            double dist = Math.sqrt(entity.distanceToSqr(center)) / diameter;
            if (dist > 1.0) continue;
            Vec3 eye = entity instanceof LivingEntity ? entity.getEyePosition() : entity.position();
            Vec3 push = eye.subtract(center);
            if (push.length() == 0.0) continue;
            push = push.normalize();
            double impact = 1.0 - dist;
            entity.hurt(damageSource, (float) ((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0));
            entity.setDeltaMovement(entity.getDeltaMovement().add(push.scale(impact)));
        }
    }

    public enum BlockInteraction { KEEP, DESTROY, DESTROY_WITH_DECAY, TRIGGER_BLOCK }
}
