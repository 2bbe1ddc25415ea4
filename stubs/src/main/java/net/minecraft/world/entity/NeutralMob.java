// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * A mob that keeps a grudge: whoever it targets becomes its anger target for a while. The time runs
 * down while it has no player target (or when told not to hold it), and at zero the anger ends.
 */
public interface NeutralMob {
    String TAG_ANGER_TIME = "AngerTime";
    String TAG_ANGRY_AT = "AngryAt";

    int getRemainingPersistentAngerTime();

    void setRemainingPersistentAngerTime(int time);

    UUID getPersistentAngerTarget();

    void setPersistentAngerTarget(UUID target);

    void startPersistentAngerTimer();

    default void addPersistentAngerSaveData(CompoundTag tag) {
        tag.putInt(TAG_ANGER_TIME, getRemainingPersistentAngerTime());
        if (getPersistentAngerTarget() != null) tag.putUUID(TAG_ANGRY_AT, getPersistentAngerTarget());
    }

    default void readPersistentAngerSaveData(Level level, CompoundTag tag) {
        setRemainingPersistentAngerTime(tag.getInt(TAG_ANGER_TIME));
        setPersistentAngerTarget(tag.hasUUID(TAG_ANGRY_AT) ? tag.getUUID(TAG_ANGRY_AT) : null);
    }

    default void updatePersistentAnger(ServerLevel level, boolean updateAnger) {
        LivingEntity target = getTarget();
        if (target != null && !target.getUUID().equals(getPersistentAngerTarget())) {
            setPersistentAngerTarget(target.getUUID());
            startPersistentAngerTimer();
        }
        int time = getRemainingPersistentAngerTime();
        if (time > 0 && (target == null || !(target instanceof Player) || !updateAnger)) {
            setRemainingPersistentAngerTime(time - 1);
            if (time - 1 == 0) stopBeingAngry();
        }
    }

    default boolean isAngryAt(LivingEntity entity) {
        return canAttack(entity) && entity.getUUID().equals(getPersistentAngerTarget());
    }

    default void stopBeingAngry() {
        setLastHurtByMob(null);
        setPersistentAngerTarget(null);
        setTarget(null);
        setRemainingPersistentAngerTime(0);
    }

    void setLastHurtByMob(LivingEntity entity);

    void setTarget(LivingEntity target);

    boolean canAttack(LivingEntity entity);

    LivingEntity getTarget();
}
