package net.quaderia.amberbarrens.effect;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.phys.Vec3;

/**
 * A veil of stone dust that turns aside incoming arrows. No event handler reacts to this effect,
 * so the deflection is done here.
 */
public class StoneFogEffect extends MobEffect {

    public StoneFogEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x85889E);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (!entity.level().isClientSide && entity.level() instanceof ServerLevel sl) {
            // Arrows move up to about 3 blocks a tick, so the box reaches 4 blocks out to catch
            // them on the tick before they would hit.
            List<AbstractArrow> arrows = sl.getEntitiesOfClass(AbstractArrow.class,
                    entity.getBoundingBox().inflate(4.0), arrow -> arrow.getOwner() != entity);
            for (AbstractArrow arrow : arrows) {
                Vec3 motion = arrow.getDeltaMovement();
                Vec3 toEntity = new Vec3(entity.getX() - arrow.getX(),
                        entity.getY() + entity.getBbHeight() * 0.5 - arrow.getY(),
                        entity.getZ() - arrow.getZ());
                // Only arrows still flying toward the entity are turned; a stuck arrow has no
                // motion and one already deflected is moving away, so neither passes.
                if (motion.dot(toEntity) <= 0.0) continue;

                // Sends the arrow back at a quarter of its speed, so it drops short of its shooter.
                arrow.setDeltaMovement(motion.scale(-0.25));
                sl.sendParticles(ParticleTypes.CRIT, arrow.getX(), arrow.getY(), arrow.getZ(),
                        4, 0.1, 0.1, 0.1, 0.02);
                sl.playSound(null, arrow.getX(), arrow.getY(), arrow.getZ(),
                        SoundEvents.STONE_HIT, SoundSource.PLAYERS, 0.8f, 1.3f);
            }
        }
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Every tick, since a fast arrow crosses the box in one or two ticks.
        return true;
    }
}
