/*
 * Runs a server-ticked field around the resonator block: every tick it slows fast projectiles
 * inside the radius, every 20 ticks it stacks Slowness and Glowing on hostile mobs, and every 100
 * ticks it tries to bonemeal one random nearby block. supercharge starts a countdown that widens
 * every radius and turns the block's SUPERCHARGED property on, and serverTick counts it down and
 * turns the property off at zero. triggerAcousticShatter is a one-shot burst that knocks enemies
 * back and deals extra damage to those still slowed, removing that slowness. Only the supercharge
 * countdown is saved.
 */
package net.quaderia.amberbarrens.block.entity;

import java.util.List;

import net.quaderia.amberbarrens.block.AmberResonatorBlock;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AmberResonatorBlockEntity extends BlockEntity {
    /**
     * Remaining supercharge ticks; zero means normal radii. It is saved to NBT, so a supercharge
     * survives a reload.
     */
    private int superchargeTicks = 0;
    /**
     * Per-instance counter that drives the 20- and 100-tick cycles; it is not saved, so it
     * restarts at zero after a load and the cycles are not aligned with game time.
     */
    private int tickCount = 0;

    public AmberResonatorBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.AMBER_RESONATOR.get(), pos, blockState);
    }

    /**
     * Returns at once off the server, because the particles and entity effects below need a
     * ServerLevel.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, AmberResonatorBlockEntity blockEntity) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        blockEntity.tickCount++;

        // Captured before the decrement, so the tick on which the counter reaches zero still uses
        // the larger radii; e.g. supercharge(1) makes the next tick count 1 to 0, clear the
        // property, yet still use radius 14.
        boolean isSupercharged = blockEntity.superchargeTicks > 0;
        if (isSupercharged) {
            blockEntity.superchargeTicks--;
            if (blockEntity.superchargeTicks == 0) {
                level.setBlock(pos, state.setValue(AmberResonatorBlock.SUPERCHARGED, false), Block.UPDATE_ALL);
            }
        }

        // --- 1. Resonance Projectile Dampening & Resin Coating every tick ---
        double radius = isSupercharged ? 14.0 : 10.0;
        // The box spans radius below and radius + 1 above so it covers the whole block; it is only
        // a coarse query filter, and the exact test is the sphere check against the block centre.
        AABB fieldAABB = new AABB(
            pos.getX() - radius, pos.getY() - radius, pos.getZ() - radius,
            pos.getX() + radius + 1, pos.getY() + radius + 1, pos.getZ() + radius + 1
        );

        List<Projectile> projectiles = serverLevel.getEntitiesOfClass(Projectile.class, fieldAABB);
        for (Projectile projectile : projectiles) {
            Vec3 projPos = projectile.position();
            // Compares squared distances from the block centre, so projectiles in the box corners
            // outside the sphere are left alone.
            if (projPos.distanceToSqr(Vec3.atCenterOf(pos)) <= radius * radius) {
                Vec3 motion = projectile.getDeltaMovement();
                // The squared-speed floor stops near-still projectiles from being rescaled and
                // sprayed with particles every tick; e.g. speed 1.0 becomes 0.35, then 0.1225,
                // then about 0.043, whose square 0.0018 is below 0.005, so it is then left alone.
                if (motion.lengthSqr() > 0.005) {
                    projectile.setDeltaMovement(motion.scale(0.35));
                    // Marks the projectile so its new velocity is sent to clients.
                    projectile.hurtMarked = true;
                    serverLevel.sendParticles(ParticleTypes.WAX_ON, projPos.x, projPos.y, projPos.z, 2, 0.1, 0.1, 0.1, 0.02);
                }
            }
        }

        // --- 2. Hostile Resin-Coating Mob Debuff every 20 ticks (1 sec) ---
        if (blockEntity.tickCount % 20 == 0) {
            // Enemy is an interface rather than a class, so hostility is filtered with a predicate
            // on LivingEntity.
            List<LivingEntity> entities = serverLevel.getEntitiesOfClass(LivingEntity.class, fieldAABB, e -> e instanceof Enemy);
            for (LivingEntity monster : entities) {
                if (monster.position().distanceToSqr(Vec3.atCenterOf(pos)) <= radius * radius) {
                    MobEffectInstance currentSlowness = monster.getEffect(MobEffects.MOVEMENT_SLOWDOWN);
                    // Escalation: a mob with no slowness gets amplifier 1, otherwise its current
                    // amplifier plus one, capped at 4; a mob staying in the field goes 1, 2, 3, 4,
                    // 4 on successive seconds, and slowness from any other source escalates the
                    // same way.
                    int nextAmplifier = 1;
                    if (currentSlowness != null) {
                        nextAmplifier = Math.min(4, currentSlowness.getAmplifier() + 1);
                    }
                    // The 60-tick duration spans three 20-tick cycles, so the effects stay on
                    // while the mob remains inside and lapse about three seconds after it leaves.
                    monster.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, nextAmplifier, false, true, true));
                    monster.addEffect(new MobEffectInstance(MobEffects.GLOWING, 60, 0, false, false, false));
                    serverLevel.sendParticles(ParticleTypes.WAX_ON, monster.getX(), monster.getY() + monster.getBbHeight() * 0.5, monster.getZ(), 4, 0.25, 0.25, 0.25, 0.02);
                }
            }
        }

        // --- 3. Bioluminescent Growth Cycle every 100 ticks (5 sec) ---
        if (blockEntity.tickCount % 100 == 0) {
            // Offsets come from nextInt(2r + 1) - r, giving -r..r horizontally (-5..5 normally,
            // -8..8 supercharged) and -2..2 vertically; only one block is tried per cycle, and
            // nothing happens if it cannot be bonemealed.
            int bioRadius = isSupercharged ? 8 : 5;
            int rx = pos.getX() + level.random.nextInt(bioRadius * 2 + 1) - bioRadius;
            int rz = pos.getZ() + level.random.nextInt(bioRadius * 2 + 1) - bioRadius;
            int ry = pos.getY() + level.random.nextInt(5) - 2;
            BlockPos targetPos = new BlockPos(rx, ry, rz);
            BlockState targetState = level.getBlockState(targetPos);
            if (targetState.getBlock() instanceof BonemealableBlock bonemealable) {
                if (bonemealable.isValidBonemealTarget(level, targetPos, targetState)) {
                    bonemealable.performBonemeal(serverLevel, level.random, targetPos, targetState);
                    serverLevel.sendParticles(ParticleTypes.HAPPY_VILLAGER, targetPos.getX() + 0.5, targetPos.getY() + 0.5, targetPos.getZ() + 0.5, 5, 0.3, 0.3, 0.3, 0.05);
                }
            }
        }
    }

    /**
     * Overwrites rather than adds to any remaining countdown; on the client only the counter
     * changes.
     */
    public void supercharge(int ticks) {
        this.superchargeTicks = ticks;
        if (level != null && !level.isClientSide()) {
            level.setBlock(getBlockPos(), getBlockState().setValue(AmberResonatorBlock.SUPERCHARGED, true), Block.UPDATE_ALL);
            // Chime sounds on field activation.
            level.playSound(null, getBlockPos(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 1.4f, 1.2f);
            level.playSound(null, getBlockPos(), SoundEvents.AMETHYST_CLUSTER_PLACE, SoundSource.BLOCKS, 1.2f, 1.4f);
            if (level instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.WAX_ON, worldPosition.getX() + 0.5, worldPosition.getY() + 0.8, worldPosition.getZ() + 0.5, 20, 0.5, 0.5, 0.5, 0.1);
            }
        }
        // Marks the entity dirty so the new countdown is saved.
        setChanged();
    }

    // --- Discordance Shockwave / Acoustic Shatter Active Skill ---
    public void triggerAcousticShatter(Player player) {
        // The shockwave radius depends on whether a supercharge is still counting down at the
        // moment of the call.
        if (level == null) return;
        // Massive echoing shockwave.
        level.playSound(null, worldPosition, SoundEvents.WARDEN_SONIC_BOOM, SoundSource.BLOCKS, 1.8f, 1.4f);
        level.playSound(null, worldPosition, SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.BLOCKS, 2.5f, 0.8f);
        level.playSound(null, worldPosition, SoundEvents.BELL_RESONATE, SoundSource.BLOCKS, 2.0f, 1.2f);
        level.playSound(null, worldPosition, SoundEvents.AMETHYST_CLUSTER_BREAK, SoundSource.BLOCKS, 2.0f, 0.8f);

        if (level instanceof ServerLevel serverLevel) {
            double radius = superchargeTicks > 0 ? 16.0 : 12.0; // Large radius.
            AABB shatterAABB = new AABB(
                worldPosition.getX() - radius, worldPosition.getY() - radius, worldPosition.getZ() - radius,
                worldPosition.getX() + radius + 1, worldPosition.getY() + radius + 1, worldPosition.getZ() + radius + 1
            );

            // 1. Core glowing burst.
            serverLevel.sendParticles(ParticleTypes.SONIC_BOOM, worldPosition.getX() + 0.5, worldPosition.getY() + 1.2, worldPosition.getZ() + 0.5, 1, 0.0, 0.0, 0.0, 0.0);
            
            // 2. Resonance rings (concentric particle circles at increasing radii).
            for (double r = 2.0; r <= radius; r += 2.0) {
                // Eight points per block of ring radius keeps spacing roughly constant; with
                // radius 12 the rings at 2, 4 … 12 give 8 × 42 = 336 spark points, with sweep
                // particles on every fourth point from ring 4 outward and wax on every other
                // point.
                int points = (int) (r * 8);
                for (int i = 0; i < points; i++) {
                    double angle = 2 * Math.PI * i / points;
                    double px = worldPosition.getX() + 0.5 + Math.cos(angle) * r;
                    double pz = worldPosition.getZ() + 0.5 + Math.sin(angle) * r;
                    double py = worldPosition.getY() + 0.6;
                    serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, px, py, pz, 1, 0.0, 0.05, 0.0, 0.04);
                    if (r >= 4.0 && i % 4 == 0) {
                        serverLevel.sendParticles(ParticleTypes.SWEEP_ATTACK, px, py, pz, 1, 0.0, 0.0, 0.0, 0.0);
                    }
                    if (i % 2 == 0) {
                        serverLevel.sendParticles(ParticleTypes.WAX_ON, px, py, pz, 1, 0.0, 0.02, 0.0, 0.02);
                    }
                }
            }

            // 3. Affect Enemies: Heavy knockback, critical strike triggers, and Fossil Amber Shard drops upon shattered entities!
            List<LivingEntity> enemies = serverLevel.getEntitiesOfClass(LivingEntity.class, shatterAABB, e -> e instanceof Enemy);
            for (LivingEntity enemy : enemies) {
                Vec3 fromCore = enemy.position().subtract(Vec3.atCenterOf(worldPosition));
                double dist = fromCore.length();
                // Exact distance from the block centre; enemies in the box corners beyond the
                // radius are skipped.
                if (dist <= radius) {
                    // Apply massive central knockback.
                    Vec3 knockback = fromCore.normalize().scale(1.20);
                    // Adds to the enemy's current velocity: a horizontal push of 1.2 away from the
                    // centre plus a fixed upward 0.45.
                    enemy.push(knockback.x, 0.45, knockback.z);
                    enemy.hurtMarked = true;

                    // Check if enemy is slowed (resin-coated)!
                    MobEffectInstance slowness = enemy.getEffect(MobEffects.MOVEMENT_SLOWDOWN);
                    if (slowness != null) {
                        // Shatter burst damage scaling with the slowness amplifier.
                        float damage = 12.0f + (slowness.getAmplifier() * 4.0f);
                        enemy.hurt(level.damageSources().magic(), damage);
                        enemy.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
                        serverLevel.sendParticles(ParticleTypes.CRIT, enemy.getX(), enemy.getY() + enemy.getBbHeight() * 0.5, enemy.getZ(), 24, 0.4, 0.4, 0.4, 0.25);

                        // Drop Fossil Amber Shards from the affected enemy!
                        if (serverLevel.random.nextFloat() < 0.75f) {
                            enemy.spawnAtLocation(new ItemStack(
                                ModItems.FOSSIL_AMBER_SHARD.get(),
                                1 + serverLevel.random.nextInt(2)
                            ));
                        }
                    } else {
                        // Regular shock hurt.
                        enemy.hurt(level.damageSources().magic(), 6.0f);
                        serverLevel.sendParticles(ParticleTypes.CRIT, enemy.getX(), enemy.getY() + enemy.getBbHeight() * 0.5, enemy.getZ(), 8, 0.2, 0.2, 0.2, 0.15);
                    }
                }
            }

            // 4. Push back incoming ranged Projectiles with high speed.
            List<Projectile> projectiles = serverLevel.getEntitiesOfClass(Projectile.class, shatterAABB);
            // Every projectile in the box is affected, with no sphere check, and its velocity is
            // replaced outright rather than added to.
            for (Projectile projectile : projectiles) {
                Vec3 away = projectile.position().subtract(Vec3.atCenterOf(worldPosition)).normalize().scale(1.80);
                projectile.setDeltaMovement(away.x, 0.40, away.z);
                projectile.hurtMarked = true;
            }
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("SuperchargeTicks", superchargeTicks);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key reads as 0, so an entity without saved data starts uncharged.
        this.superchargeTicks = tag.getInt("SuperchargeTicks");
    }
}
