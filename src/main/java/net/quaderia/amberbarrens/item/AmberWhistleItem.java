/*
 * Blowing the whistle plays a sound on both sides and sets a 40-tick cooldown. On the server only,
 * it also acts on creatures in three boxes of shrinking size around the player. Owned tame owls
 * and calm flying squirrels in the widest box walk to the player. Calm animals nearby look at the
 * player and sometimes approach. Monsters close by get short slowness and weakness, and note
 * particles are spawned.
 */
package net.quaderia.amberbarrens.item;

import java.util.List;

import net.quaderia.amberbarrens.entity.AmberOwlEntity;
import net.quaderia.amberbarrens.entity.FlyingSquirrelEntity;
import net.quaderia.amberbarrens.registry.ModSounds;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class AmberWhistleItem extends Item {

    public AmberWhistleItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);

        // Passing the player as the excluded listener keeps the server from sending this sound
        // back to the user, who hears the client-side call instead; pitch varies between 0.95 and
        // 1.05.
        level.playSound(player, player.getX(), player.getY(), player.getZ(),
                ModSounds.AMBER_WHISTLE_BLOW.get(), player.getSoundSource(), 0.9F, 0.95F + level.random.nextFloat() * 0.1F);

        player.getCooldowns().addCooldown(this, 40); // 2 seconds

        if (!level.isClientSide()) {
            // Rally pets, lure nearby animals and weaken nearby monsters.
            AABB allyBox = player.getBoundingBox().inflate(32.0D, 16.0D, 32.0D);

            List<AmberOwlEntity> owls = level.getEntitiesOfClass(AmberOwlEntity.class, allyBox,
                    owl -> owl.isAlive() && owl.isTame() && owl.isOwnedBy(player));
            for (AmberOwlEntity owl : owls) {
                // Standing the owl up first means a sitting owl also follows the navigation order.
                owl.setOrderedToSit(false);
                owl.getNavigation().moveTo(player, 1.45D);
            }

            List<FlyingSquirrelEntity> squirrels = level.getEntitiesOfClass(FlyingSquirrelEntity.class, allyBox,
                    squirrel -> squirrel.isAlive() && !squirrel.isPanicking());
            for (FlyingSquirrelEntity squirrel : squirrels) {
                squirrel.getLookControl().setLookAt(player, 30.0F, 30.0F);
                squirrel.getNavigation().moveTo(player, 1.35D);
            }

            AABB preyBox = player.getBoundingBox().inflate(14.0D, 6.0D, 14.0D);
            List<Animal> animals = level.getEntitiesOfClass(Animal.class, preyBox,
                    animal -> animal.isAlive() && !animal.isPanicking());
            for (Animal animal : animals) {
                animal.getLookControl().setLookAt(player, 30.0F, 30.0F);
                // Each animal has its own 40% roll per blow; the rest only turn to look.
                if (level.random.nextFloat() < 0.4F) {
                    animal.getNavigation().moveTo(player, 1.1D);
                }
            }

            AABB monsterBox = player.getBoundingBox().inflate(9.0D, 4.0D, 9.0D);
            List<Monster> monsters = level.getEntitiesOfClass(Monster.class, monsterBox, LivingEntity::isAlive);
            for (Monster monster : monsters) {
                monster.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80, 0));
                monster.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 80, 0));
            }

            if (level instanceof ServerLevel server) {
                for (int i = 0; i < 7; i++) {
                    // The offsets fall in [-0.6, 0.6), scattering the seven notes around the
                    // player's head height.
                    double ox = (level.random.nextDouble() - 0.5D) * 1.2D;
                    double oz = (level.random.nextDouble() - 0.5D) * 1.2D;
                    server.sendParticles(ParticleTypes.NOTE, player.getX() + ox, player.getY() + 1.2D, player.getZ() + oz,
                            1, 0.0D, 0.0D, 0.0D, 0.5D);
                }
            }
        }

        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
