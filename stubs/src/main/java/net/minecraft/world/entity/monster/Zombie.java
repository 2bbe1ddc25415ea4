// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * The undead walker: it hunts players and iron golems, burns in the sun unless its head is covered,
 * and turns into a drowned after 600 ticks with its eyes under water and 300 more.
 */
public class Zombie extends Monster {
    /**
     * Neither counter is saved in this stub; Minecraft stores them as InWaterTime and
     * DrownedConversionTime.
     */
    private int inWaterTime;
    private int conversionTime = -1;

    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    /** A zombie that spawns rolls its own chance to call others when hurt. */
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
        // Only the reinforcement chance is rolled here; Minecraft's zombie spawn also picks
        // babies, jockeys, loot pickup and bonus attributes.
        randomizeReinforcementsChance();
        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    protected void randomizeReinforcementsChance() {
        getAttributes().getInstance(Attributes.SPAWN_REINFORCEMENTS_CHANCE).setBaseValue(random.nextDouble() * 0.1);
    }

    @Override
    public void tick() {
        if (!level().isClientSide && isAlive()) {
            if (conversionTime >= 0) {
                if (--conversionTime < 0) convertTo(EntityType.DROWNED, true);
            } else if (convertsInWater()) {
                if (!isUnderWater()) inWaterTime = -1;
                else if (++inWaterTime >= 600) conversionTime = 300;
            }
        }
        super.tick();
    }

    protected boolean convertsInWater() { return true; }

    @Override
    protected void registerGoals() {
        // No villager or turtle-egg hunting in this stub, unlike Minecraft's zombie goals.
        goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0, false));
        goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    protected boolean isSunSensitive() { return true; }

    @Override public boolean isInvertedHealAndHarm() { return true; }

    @Override
    public void aiStep() {
        if (isAlive() && isSunSensitive() && isSunBurnTick() && getItemBySlot(EquipmentSlot.HEAD).isEmpty()) igniteForSeconds(8.0F);
        super.aiStep();
    }

    protected SoundEvent getStepSound() { return null; }
}
