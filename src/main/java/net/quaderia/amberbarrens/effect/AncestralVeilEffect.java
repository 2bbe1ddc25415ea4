/*
 * Beneficial effect that adds a flat 4 attack damage per level. When the remaining duration is a
 * multiple of 20 ticks, the server sets the entity invisible and makes any nearby mob that is
 * targeting it drop that target.
 */
package net.quaderia.amberbarrens.effect;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.AABB;

public class AncestralVeilEffect extends MobEffect {

    public AncestralVeilEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x9090A0);
        // Add attribute modifiers
        this.addAttributeModifier(
            Attributes.ATTACK_DAMAGE,
            ResourceLocation.fromNamespaceAndPath("amber_barrens", "effect.ancestral_veil.damage"),
            4.0,  // +4 attack damage (+2 hearts)
            AttributeModifier.Operation.ADD_VALUE
        );
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (!entity.level().isClientSide) {
            // Make the entity invisible and clear it as target of nearby mobs
            entity.setInvisible(true);
            
            // Inflating by 12 grows each side of the box, so a 0.6-wide entity is searched across
            // about 24.6 blocks.
            AABB searchBox = entity.getBoundingBox().inflate(12.0);
            // The filter keeps only mobs whose current target is this exact entity, compared by
            // reference.
            List<Mob> mobs = entity.level().getEntitiesOfClass(Mob.class, searchBox, mob -> mob.getTarget() == entity);
            
            for (Mob mob : mobs) {
                mob.setTarget(null);
            }
        }
        // Returning true keeps the effect active.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Runs once every 20 ticks of remaining duration.
        return duration % 20 == 0;
    }
}
