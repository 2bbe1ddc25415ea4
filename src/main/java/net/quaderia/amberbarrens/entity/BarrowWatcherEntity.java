package net.quaderia.amberbarrens.entity;

import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Ancient barrow archer. It spawns with a shortbow, which the skeleton's own weapon check turns
 * into its bow attack, and waits half as long as a skeleton between shots. At night it holds a resin torch
 * in its off hand. Jet Talisman neutrality lives in TarAndTalismanEvents.
 */
public class BarrowWatcherEntity extends AbstractSkeleton {

    public BarrowWatcherEntity(EntityType<? extends AbstractSkeleton> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 8;
        // The torch comes and goes with the night, so it never drops; the death loot has its own.
        this.setDropChance(EquipmentSlot.OFFHAND, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 24.0D)
                .add(Attributes.ARMOR, 3.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.27D)
                .add(Attributes.FOLLOW_RANGE, 24.0D);
    }

    @Override
    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SHORTBOW.get()));
    }

    /**
     * Ticks between shots: a skeleton waits 20 on Hard and 40 otherwise, the watcher 10 and 20.
     */
    @Override
    protected int getHardAttackInterval() {
        return 10;
    }

    @Override
    protected int getAttackInterval() {
        return 20;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (!this.level().isClientSide()) {
            boolean night = !this.level().isDay();
            ItemStack offhand = this.getItemBySlot(EquipmentSlot.OFFHAND);
            if (night && offhand.isEmpty()) {
                this.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(ModItems.RESIN_TORCH.get()));
            } else if (!night && offhand.is(ModItems.RESIN_TORCH.get())) {
                this.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
            }
        }
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // The shortbow drops as held equipment. Here: 1 to 2 resin, 30% raw amber, 25% a torch.
        this.spawnAtLocation(new ItemStack(ModItems.PINE_RESIN.get(), 1 + this.random.nextInt(2)));
        if (this.random.nextFloat() < 0.3F) {
            this.spawnAtLocation(new ItemStack(ModItems.RAW_AMBER.get()));
        }
        if (this.random.nextFloat() < 0.25F) {
            this.spawnAtLocation(new ItemStack(ModItems.RESIN_TORCH.get()));
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.SKELETON_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.SKELETON_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.SKELETON_DEATH;
    }

    @Override
    protected SoundEvent getStepSound() {
        return SoundEvents.SKELETON_STEP;
    }
}
