package net.quaderia.amberbarrens.item;

import java.util.List;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/**
 * The Crypt Keeper's two-handed hammer. Every blow stuns; a right click slams it into the ground,
 * throwing nearby foes into the air and splashing sticky resin around, then it needs 12 seconds
 * before the next slam.
 */
public class TarColossusHammerItem extends SwordItem {

    /**
     * 240 ticks, 12 seconds.
     */
    public static final int SLAM_COOLDOWN_TICKS = 240;
    public static final double SLAM_RADIUS = 5.0D;

    public TarColossusHammerItem(Properties properties) {
        // Netherite tier, so 2031 uses: 1 + 7 + 4 gives 12 attack damage, at 4 − 3.2 = 0.8 swings
        // a second.
        super(Tiers.NETHERITE, properties.attributes(SwordItem.createAttributes(Tiers.NETHERITE, 7, -3.2f)));
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Stunned: Slowness IV and Weakness II for 2 seconds. The inherited postHurtEnemy takes the
        // durability.
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 3));
        target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 40, 1));
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        player.getCooldowns().addCooldown(this, SLAM_COOLDOWN_TICKS);

        if (level instanceof ServerLevel serverLevel) {
            List<LivingEntity> targets = serverLevel.getEntitiesOfClass(LivingEntity.class,
                    player.getBoundingBox().inflate(SLAM_RADIUS, 2.0D, SLAM_RADIUS),
                    e -> e != player && e.isAlive());
            for (LivingEntity target : targets) {
                target.hurt(player.damageSources().mobAttack(player), 6.0F);
                // Knockback pushes opposite to the vector given, so player minus target drives each
                // one away from the player; the upward kick comes on top of it.
                target.knockback(0.8D, player.getX() - target.getX(), player.getZ() - target.getZ());
                target.setDeltaMovement(target.getDeltaMovement().add(0.0D, 0.7D, 0.0D));
                target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 3));
            }

            // Resin splashes onto open ground in a ring 2 to 3 blocks out, about half the spots.
            BlockPos center = player.blockPosition();
            for (int dx = -3; dx <= 3; dx++) {
                for (int dz = -3; dz <= 3; dz++) {
                    int distSq = dx * dx + dz * dz;
                    if (distSq < 4 || distSq > 9 || serverLevel.random.nextFloat() >= 0.5F) continue;
                    BlockPos pos = center.offset(dx, 0, dz);
                    if (serverLevel.isEmptyBlock(pos) && serverLevel.getBlockState(pos.below()).isSolidRender(serverLevel, pos.below())) {
                        serverLevel.setBlock(pos, ModBlocks.RESIN_PUDDLE.get().defaultBlockState(), Block.UPDATE_ALL);
                    }
                }
            }

            serverLevel.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.RAVAGER_ATTACK, SoundSource.PLAYERS, 1.0F, 0.6F);
            serverLevel.sendParticles(ParticleTypes.EXPLOSION, player.getX(), player.getY() + 0.2D, player.getZ(),
                    6, 1.5D, 0.1D, 1.5D, 0.0D);
            stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
