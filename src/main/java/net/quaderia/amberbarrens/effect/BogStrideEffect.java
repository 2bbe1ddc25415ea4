/*
 * Beneficial effect that acts only while the entity is in water or standing on one of four muddy
 * blocks. While it acts, it removes slowness, refreshes a short speed boost one level above its
 * own, tops up air in water and heals slowly. It runs every 10 ticks of remaining duration.
 */
package net.quaderia.amberbarrens.effect;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BogStrideEffect extends MobEffect {

    public BogStrideEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x20A050);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        boolean inWater = entity.isInWater();
        // Uses the block directly below the feet position, so the check is what the entity stands
        // on, not what it stands in.
        BlockPos posUnder = entity.blockPosition().below();
        BlockState stateUnder = entity.level().getBlockState(posUnder);
        boolean inSwampyGround = stateUnder.is(Blocks.MUD) ||
                stateUnder.is(ModBlocks.PEAT_BOG_MUD.get()) ||
                stateUnder.is(ModBlocks.PEAT.get()) ||
                stateUnder.is(Blocks.MUDDY_MANGROVE_ROOTS);
        
        if (inWater || inSwampyGround) {
            // Stride cancels out slowness
            entity.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
            
            // Short speed boost while in water or on wet ground
            entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 30, amplifier + 1, false, false, false));

            // Air supply refills inside water
            if (inWater) {
                int air = entity.getAirSupply();
                if (air < entity.getMaxAirSupply()) {
                    // Adds 4 air per application, which is 0.4 per tick, and never goes above the
                    // maximum.
                    entity.setAirSupply(Math.min(entity.getMaxAirSupply(), air + 4));
                }
            }

            // Passive slow regen while wading
            if (entity.tickCount % 40 < 10 && entity.getHealth() < entity.getMaxHealth()) {
                // Heals once per 40 ticks: of four every-10 applications, exactly one falls in
                // the first 10 ticks of each 40.
                entity.heal(1.0f);
            }
        }
        // Returning true keeps the effect active.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Runs every 10 ticks of remaining duration.
        return duration % 10 == 0;
    }
}
