// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

/**
 * A tamed animal that can sit on its owner's shoulder: it is then saved, with its id, into the
 * player's shoulder data and leaves the level.
 */
public abstract class ShoulderRidingEntity extends TamableAnimal {
    private int rideCooldownCounter;

    protected ShoulderRidingEntity(EntityType<? extends ShoulderRidingEntity> type, Level level) {
        super(type, level);
    }

    public boolean setEntityOnShoulder(ServerPlayer player) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", getEncodeId());
        saveWithoutId(tag);
        if (player.setEntityOnShoulder(tag)) {
            discard();
            return true;
        }
        return false;
    }

    @Override
    public void tick() {
        rideCooldownCounter++;
        super.tick();
    }
}
