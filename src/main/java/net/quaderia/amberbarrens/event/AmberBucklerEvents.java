/*
 * Reacts on the server when a living entity blocks a hit while raising the amber buckler. If the
 * hit came from a living attacker other than the defender, that attacker is pushed away and the
 * defender gets a short speed boost. On a 75% roll the attacker is also slowed, weakened and
 * tired, with sounds and particles; otherwise only a block sound plays. Separately, when the
 * damage arrived through a go-between entity such as a projectile, a ringing block sound plays and
 * an amber chunk may drop at the defender's feet.
 */
package net.quaderia.amberbarrens.event;

import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;

@EventBusSubscriber(modid = "amber_barrens", bus = EventBusSubscriber.Bus.GAME)
public class AmberBucklerEvents {

    @SubscribeEvent
    public static void onShieldBlock(LivingShieldBlockEvent event) {
        LivingEntity defender = event.getEntity();
        // The client side is skipped so that effects, sounds and item drops happen once, on the
        // server.
        if (defender == null || defender.level().isClientSide()) {
            return;
        }

        // This checks the item in use, not the held item, so the buckler only counts while it is
        // actively raised, and only for a hit it actually blocks.
        ItemStack useItem = defender.getUseItem();
        if (!event.getBlocked() || !useItem.is(ModItems.AMBER_BUCKLER.get())) {
            return;
        }

        // The direct entity is the one that touched the defender, such as an arrow. The entity
        // below is the one responsible, such as the shooter. For a melee hit both are the same
        // entity.
        Entity directAttacker = event.getDamageSource().getDirectEntity();
        Entity trueAttacker = event.getDamageSource().getEntity();

        // A hit from a non-living source, or a self-inflicted hit, gets no knockback or effects,
        // but it can still reach the projectile branch below.
        if (trueAttacker instanceof LivingEntity livingAttacker && livingAttacker != defender) {
            // 1. Отталкивание атакующего
            double dx = livingAttacker.getX() - defender.getX();
            double dz = livingAttacker.getZ() - defender.getZ();
            // Knockback moves an entity opposite to the given x/z vector. Passing the negated
            // attacker-minus-defender offset therefore pushes the attacker away from the defender.
            // For example, an attacker 3 blocks east gives dx = 3, passes -3, and is pushed
            // further east with strength 0.4.
            livingAttacker.knockback(0.4D, -dx, -dz);

            // Даем защитнику кратковременную скорость
            defender.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, 0, false, false));

            // 2. Шанс 75% наложить Ослабление, Замедление и Усталость на атакующего
            if (defender.getRandom().nextFloat() < 0.75f) {
                // Замедление (Slowness) 5 на 3 секунды
                livingAttacker.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 4, false, false));
                // Ослабление (Weakness) 4 на 3 секунды
                livingAttacker.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 60, 3, false, false));
                // Усталость (Mining Fatigue) 4 на 3 секунды
                livingAttacker.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 60, 3, false, false));

                // Звуковое сопровождение
                defender.level().playSound(null, livingAttacker.getX(), livingAttacker.getY(), livingAttacker.getZ(), SoundEvents.HONEY_BLOCK_PLACE, SoundSource.PLAYERS, 1.3f, 1.1f);
                // A null player in playSound sends the sound to every nearby listener, the
                // defender included.
                defender.level().playSound(null, livingAttacker.getX(), livingAttacker.getY(), livingAttacker.getZ(), SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.PLAYERS, 1.2f, 1.4f);

                // The check is needed to reach sendParticles, which only ServerLevel has; the
                // client case already returned above.
                if (defender.level() instanceof ServerLevel serverLevel) {
                    // Спавн искр вокруг атакующего и защитника
                    serverLevel.sendParticles(ParticleTypes.ENCHANTED_HIT, livingAttacker.getX(), livingAttacker.getY() + 1.0D, livingAttacker.getZ(), 25, 0.4D, 0.6D, 0.4D, 0.05D);
                    // Each call spawns its count of particles (25 here, 15 below) spread by the
                    // given x/y/z offsets around a point one block above the entity's feet.
                    serverLevel.sendParticles(ParticleTypes.CRIT, defender.getX(), defender.getY() + 1.0D, defender.getZ(), 15, 0.3D, 0.4D, 0.3D, 0.1D);
                }
            } else {
                // Щелк блокировки без наложения эффектов
                defender.level().playSound(null, defender.getX(), defender.getY(), defender.getZ(), SoundEvents.SHIELD_BLOCK, SoundSource.PLAYERS, 1.2f, 1.2f);
            }
        }

        // Визуально и звукоподражательно для снарядов
        if (directAttacker != null && directAttacker != trueAttacker) {
            // Звон как от препятствия
            defender.level().playSound(null, defender.getX(), defender.getY(), defender.getZ(), SoundEvents.SHIELD_BLOCK, SoundSource.PLAYERS, 1.2f, 1.5f);
            // This also runs after the living-attacker branch, so a blocked arrow from a mob plays
            // both sets of sounds. It also runs for a projectile with no owner, where the
            // responsible entity is null.
            defender.level().playSound(null, defender.getX(), defender.getY(), defender.getZ(), SoundEvents.AMETHYST_BLOCK_HIT, SoundSource.PLAYERS, 1.1f, 1.6f);

            // Шанс 40%, что снаряд оставит осколок янтаря на земле
            if (defender.getRandom().nextFloat() < 0.40f) {
                // Each successful roll spawns one chunk, half a block above the defender's
                // position.
                ItemEntity drop = new ItemEntity(defender.level(), defender.getX(), defender.getY() + 0.5D, defender.getZ(), new ItemStack(ModItems.AMBER_CHUNK.get()));
                defender.level().addFreshEntity(drop);
            }
        }
    }
}
