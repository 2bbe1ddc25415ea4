/*
 * Liquid block that hinders entities inside it. Each entityInside call first runs the base liquid
 * handling, then exits early for creative or spectator players, bog natives and living entities
 * wearing Mire Striders. Any other entity is dragged and pushed down and has its fall distance
 * cleared. Living ones also lose air, take periodic drowning damage and get Slowness and Weakness
 * again.
 */
package net.quaderia.amberbarrens.block;

import net.quaderia.amberbarrens.entity.AmberDrakeEntity;
import net.quaderia.amberbarrens.entity.AmberMireBearEntity;
import net.quaderia.amberbarrens.entity.BogBoggartEntity;
import net.quaderia.amberbarrens.entity.PeatElkEntity;
import net.quaderia.amberbarrens.entity.PeatMummyEntity;
import net.quaderia.amberbarrens.entity.boss.BogRevenantEntity;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.phys.Vec3;

/**
 * Deep Bogwater — a thick, peat-heavy flowing liquid.
 *
 * <p>Entities inside it are heavily slowed, sink downward, lose air and may pick up
 * Weakness. Mire Striders in the boots negate all of these effects.
 */
public class BogWaterBlock extends LiquidBlock {

    public BogWaterBlock(FlowingFluid fluid, BlockBehaviour.Properties properties) {
        super(fluid, properties);
    }

    /**
     * Exempt creatures are matched by class; a new native must be added to this chain.
     */
    private static boolean isBogNative(Entity entity) {
        return entity instanceof PeatMummyEntity
                || entity instanceof BogBoggartEntity
                || entity instanceof AmberMireBearEntity
                || entity instanceof BogRevenantEntity
                || entity instanceof AmberDrakeEntity
                || entity instanceof PeatElkEntity;
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Runs before the early returns, so exempt entities still get the normal liquid behaviour.
        super.entityInside(state, level, pos, entity);

        if (entity instanceof Player player && (player.isCreative() || player.isSpectator())) return;

        // Bog-native creatures move through the fen unimpeded.
        if (isBogNative(entity)) return;

        // Mire Striders negate the fen entirely.
        if (entity instanceof LivingEntity living) {
            if (living.getItemBySlot(EquipmentSlot.FEET).is(ModItems.MIRE_STRIDERS.get())) return;
        }

        // Heavy drag + downward sink.
        Vec3 motion = entity.getDeltaMovement();
        double drag = 0.35;
        double sink = -0.065;
        // Horizontal speed drops to 35%, and vertical speed is never above -0.065: a jump at 0.2
        // becomes -0.065, and a fall at -0.4 becomes -0.2.
        entity.setDeltaMovement(motion.x * drag, Math.min(motion.y * 0.5, sink), motion.z * drag);
        // Without this the forced sinking would build up fall distance and deal fall damage after
        // leaving the bog.
        entity.resetFallDistance();

        // Living creatures lose air and take drowning damage once it runs out.
        if (entity instanceof LivingEntity living) {
            int air = living.getAirSupply();
            if (air > 0) {
                // Drains 3 air per call and stops at -20; for example, 2 air becomes -1.
                living.setAirSupply(Math.max(-20, air - 3));
            } else if (living.tickCount % 20 == 0) {
                // Once air is out, damage is limited to one hit every 20 ticks of the entity's own
                // tick count.
                living.hurt(level.damageSources().drown(), 2.5F);
                level.playSound(null, pos, SoundEvents.MUD_BREAK, SoundSource.BLOCKS, 0.8F, 0.6F);
            }
            // Slowness + weakness.
            living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 2, false, false));
            living.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 60, 1, false, false));

            // Particles are sent only from the server and on about one call in five.
            if (level instanceof ServerLevel sl && level.random.nextInt(5) == 0) {
                sl.sendParticles(ParticleTypes.SPLASH,
                        entity.getX(), pos.getY() + 0.9, entity.getZ(),
                        3, 0.2, 0.05, 0.2, 0.02);
            }
        }
    }
}
