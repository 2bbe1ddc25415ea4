/*
 * Beneficial effect that runs every tick on the server. It keeps air full and pushes the entity
 * upward while its feet are in water or bog water. When the entity is falling just above water,
 * bog water or mud, it instead zeroes vertical motion, boosts horizontal motion and marks the
 * entity as on the ground, so it walks across the surface. Both branches reset fall distance.
 */
package net.quaderia.amberbarrens.effect;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class BogmireEssenceEffect extends MobEffect {

    public BogmireEssenceEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x2AB862);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (!entity.level().isClientSide) {
            // Infinite air supply
            int air = entity.getAirSupply();
            if (air < entity.getMaxAirSupply()) {
                // Refilling to the maximum every tick means drowning never progresses.
                entity.setAirSupply(entity.getMaxAirSupply());
            }

            // Walk on water or float up within bog water or wet mud
            BlockPos pos = entity.blockPosition();
            BlockState stateFeet = entity.level().getBlockState(pos);
            BlockState stateUnder = entity.level().getBlockState(pos.below());

            // These are block checks, so only plain water and bog water blocks count; waterlogged
            // blocks are not the water block.
            boolean inWater = stateFeet.is(Blocks.WATER) || stateFeet.is(ModBlocks.BOG_WATER.get());
            boolean onWater = stateUnder.is(Blocks.WATER) || stateUnder.is(ModBlocks.BOG_WATER.get()) || stateUnder.is(ModBlocks.PEAT_BOG_MUD.get()) || stateUnder.is(Blocks.MUD);

            if (inWater) {
                Vec3 dm = entity.getDeltaMovement();
                // Math.max keeps any faster upward motion and otherwise lifts the entity at least
                // 0.25 per tick.
                entity.setDeltaMovement(dm.x, Math.max(dm.y, 0.25), dm.z);
                entity.fallDistance = 0.0f;
            } else if (onWater && entity.getDeltaMovement().y < 0.0 && entity.getY() % 1.0 < 0.2) {
                // Keep parallel to the bog water surface
                Vec3 dm = entity.getDeltaMovement();
                // This branch runs only when falling with the fractional Y below 0.2, for example
                // at Y=64.1 but not at 64.5. The horizontal factor is 1.15 at amplifier 0 and 1.35
                // at amplifier 2.
                entity.setDeltaMovement(dm.x * (1.15 + amplifier * 0.1), 0, dm.z * (1.15 + amplifier * 0.1));
                // Counts the entity as grounded for this tick, which goes with the zeroed vertical
                // motion.
                entity.setOnGround(true);
                entity.fallDistance = 0.0f;
                
                // Very slight walking splash
                if (entity.level() instanceof ServerLevel sl && sl.random.nextFloat() < 0.3f) {
                    // A 30% chance per tick gives about six splash bursts a second while walking
                    // on the surface.
                    sl.sendParticles(ParticleTypes.SPLASH,
                        entity.getX(), entity.getY(), entity.getZ(),
                        3, 0.2, 0.05, 0.2, 0.02);
                }
            }
        }
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true; // tick every tick for fluid floating/swimming
    }
}
