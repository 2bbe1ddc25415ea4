// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

/** A mob that shoots; the ranged goals call this when the shot is due. */
public interface RangedAttackMob {
    void performRangedAttack(LivingEntity target, float velocity);
}
