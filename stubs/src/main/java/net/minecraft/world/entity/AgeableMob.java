// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * A mob that grows up. A negative age is a baby counting up to adulthood; a positive age is an adult
 * waiting to breed again; both move toward 0 by one each tick.
 */
public abstract class AgeableMob extends PathfinderMob {
    public static final int BABY_START_AGE = -24000;
    protected int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);

    /** In a spawn group, every member after the first may come as a baby, by the group's chance. */
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
        if (spawnGroupData == null) spawnGroupData = new AgeableMobGroupData(true);
        AgeableMobGroupData data = (AgeableMobGroupData) spawnGroupData;
        if (data.isShouldSpawnBaby() && data.getGroupSize() > 0 && level.getRandom().nextFloat() <= data.getBabySpawnChance()) {
            setAge(BABY_START_AGE);
        }
        data.increaseGroupSizeByOne();
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    @Override public boolean isBaby() { return age < 0; }
    public void setBaby(boolean baby) { setAge(baby ? BABY_START_AGE : 0); }

    public void ageUp(int seconds, boolean forced) {
        if (age < 0) setAge(Math.min(0, age + seconds * 20));
        else if (age > 0) setAge(Math.max(0, age - seconds * 20));
    }

    public static int getSpeedUpSecondsWhenFeeding(int ticksUntilAdult) { return (int) (ticksUntilAdult / 20 * 0.1F); }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!level().isClientSide && isAlive()) {
            if (age < 0) setAge(age + 1);
            else if (age > 0) setAge(age - 1);
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Age", age);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        setAge(tag.getInt("Age"));
    }

    /** Shared by a spawn group: how many have spawned and the chance that a later one is a baby. */
    public static class AgeableMobGroupData implements SpawnGroupData {
        private int groupSize;
        private final boolean shouldSpawnBaby;
        private final float babySpawnChance;

        public AgeableMobGroupData(boolean shouldSpawnBaby, float babySpawnChance) {
            this.shouldSpawnBaby = shouldSpawnBaby;
            this.babySpawnChance = babySpawnChance;
        }

        public AgeableMobGroupData(boolean shouldSpawnBaby) { this(shouldSpawnBaby, 0.05F); }

        public AgeableMobGroupData(float babySpawnChance) { this(true, babySpawnChance); }

        public int getGroupSize() { return groupSize; }
        public void increaseGroupSizeByOne() { groupSize++; }
        public boolean isShouldSpawnBaby() { return shouldSpawnBaby; }
        public float getBabySpawnChance() { return babySpawnChance; }
    }
}
