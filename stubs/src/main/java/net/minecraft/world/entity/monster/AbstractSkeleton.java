// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * The undead archer. With a bow in hand it shoots (its bow goal); without one it fights in melee.
 * The weapon goal is chosen again whenever its hands change. It burns in the sun unless its head is covered.
 */
public abstract class AbstractSkeleton extends Monster implements RangedAttackMob {
    private final RangedBowAttackGoal<AbstractSkeleton> bowGoal = new RangedBowAttackGoal<>(this, 1.0, 20, 15.0F);
    private final MeleeAttackGoal meleeGoal = new MeleeAttackGoal(this, 1.2, false);

    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) {
        super(type, level);
        reassessWeaponGoal();
    }

    @Override
    protected void registerGoals() {
        // Only strolling, looking and these targets in this stub; Minecraft also gives skeletons
        // sun-shelter and wolf-avoiding goals and a turtle target.
        goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        targetSelector.addGoal(1, new HurtByTargetGoal(this));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
    }

    protected abstract SoundEvent getStepSound();

    @Override public boolean isInvertedHealAndHarm() { return true; }

    @Override
    public void aiStep() {
        // A head item only blocks burning here; Minecraft also wears down a damageable helmet in
        // the sun.
        if (isAlive() && isSunBurnTick() && getItemBySlot(EquipmentSlot.HEAD).isEmpty()) igniteForSeconds(8.0F);
        super.aiStep();
    }

    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData) {
        spawnGroupData = super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
        // No equipment enchantments or loot-pickup chance in this stub, unlike Minecraft's
        // finalizeSpawn.
        populateDefaultEquipmentSlots(level.getRandom(), difficulty);
        reassessWeaponGoal();
        return spawnGroupData;
    }

    /** Shooting with a bow in hand, melee otherwise. */
    public void reassessWeaponGoal() {
        if (level() == null || level().isClientSide) return;
        goalSelector.removeGoal(meleeGoal);
        goalSelector.removeGoal(bowGoal);
        if (getMainHandItem().getItem() instanceof BowItem || getOffhandItem().getItem() instanceof BowItem) {
            bowGoal.setMinAttackInterval(level().getDifficulty() == Difficulty.HARD ? getHardAttackInterval() : getAttackInterval());
            goalSelector.addGoal(4, bowGoal);
        } else {
            goalSelector.addGoal(4, meleeGoal);
        }
    }

    protected int getHardAttackInterval() { return 20; }

    protected int getAttackInterval() { return 40; }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        super.setItemSlot(slot, stack);
        if (level() != null && !level().isClientSide && bowGoal != null) reassessWeaponGoal();
    }

    /** An arrow at the target, aimed a little high for the drop (more so the farther), spread less on harder levels. */
    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        ItemStack weapon = getMainHandItem().getItem() instanceof BowItem ? getMainHandItem() : getOffhandItem();
        // Always a plain arrow and no shoot sound here; Minecraft uses the projectile the bow
        // would take and plays the skeleton's shoot sound.
        AbstractArrow arrow = getArrow(new ItemStack(Items.ARROW), velocity, weapon);
        double dx = target.getX() - getX();
        double dy = target.getY(0.3333333333333333) - arrow.getY();
        double dz = target.getZ() - getZ();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        arrow.shoot(dx, dy + horizontal * 0.2, dz, 1.6F, (float) (14 - level().getDifficulty().getId() * 4));
        level().addFreshEntity(arrow);
    }

    protected AbstractArrow getArrow(ItemStack arrow, float velocity, ItemStack weapon) {
        // velocity is ignored in this stub; Minecraft sets the arrow's base damage from it.
        Arrow shot = new Arrow(level(), this, arrow.copyWithCount(1), weapon);
        return shot;
    }
}
