package net.quaderia.amberbarrens.item;

import java.util.List;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModSounds;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The taiga resin-thrower. Hold right click to build pressure for half a second, then let go to
 * fire one charge of ammunition from the inventory (the off hand is tried first):
 * <ul>
 *   <li>pine tar: hurts and slows the target by about 70%, and bursts for 8 more damage on a
 *       burning target;</li>
 *   <li>pine resin: leaves a sticky resin puddle where the shot lands;</li>
 *   <li>amber varnish: varnishes the wood in a 3×3 patch around the block it hits.</li>
 * </ul>
 */
public class TarSiphonItem extends Item {

    /**
     * 10 ticks, half a second of pressure.
     */
    public static final int CHARGE_TICKS = 10;
    public static final double RANGE = 16.0D;

    public TarSiphonItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (findAmmo(player).isEmpty()) {
            if (!level.isClientSide) {
                player.displayClientMessage(Component.literal("Нет заряда: нужен сосновый дёготь, смола или янтарный лак")
                        .withStyle(ChatFormatting.GOLD), true);
            }
            return InteractionResultHolder.fail(stack);
        }
        level.playSound(player, player.getX(), player.getY(), player.getZ(),
                ModSounds.TAR_SIPHON_CHARGE.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    /**
     * The off-hand stack when it is ammunition, otherwise the first tar, resin or varnish stack in
     * the inventory, in that order; EMPTY when there is none.
     */
    private static ItemStack findAmmo(Player player) {
        if (isAmmo(player.getOffhandItem())) return player.getOffhandItem();
        for (Item kind : new Item[]{ModItems.PINE_TAR_BOTTLE.get(), ModItems.PINE_RESIN.get(), ModItems.AMBER_VARNISH.get()}) {
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack candidate = player.getInventory().getItem(i);
                if (candidate.is(kind)) return candidate;
            }
        }
        return ItemStack.EMPTY;
    }

    private static boolean isAmmo(ItemStack stack) {
        return stack.is(ModItems.PINE_TAR_BOTTLE.get()) || stack.is(ModItems.PINE_RESIN.get())
                || stack.is(ModItems.AMBER_VARNISH.get());
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;
        if (this.getUseDuration(stack, entity) - timeLeft < CHARGE_TICKS) return;
        ItemStack ammo = findAmmo(player);
        if (ammo.isEmpty()) return;

        level.playSound(player, player.getX(), player.getY(), player.getZ(),
                ModSounds.TAR_SIPHON_SHOOT.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        if (!(level instanceof ServerLevel serverLevel)) return;

        // The shot travels along the look direction in half-block steps until it meets a living
        // entity or a non-air block, or runs out of range.
        Vec3 look = player.getLookAngle();
        Vec3 point = new Vec3(player.getX(), player.getEyeY(), player.getZ());
        Vec3 last = point;
        LivingEntity hitEntity = null;
        BlockPos hitBlock = null;
        for (double d = 0.5D; d <= RANGE; d += 0.5D) {
            last = point;
            point = new Vec3(player.getX() + look.x * d, player.getEyeY() + look.y * d, player.getZ() + look.z * d);
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            if (!serverLevel.getBlockState(pos).isAir()) {
                hitBlock = pos;
                break;
            }
            List<LivingEntity> hits = serverLevel.getEntitiesOfClass(LivingEntity.class,
                    new AABB(point.x, point.y, point.z, point.x, point.y, point.z).inflate(0.3D),
                    e -> e != player && e.isAlive());
            if (!hits.isEmpty()) {
                hitEntity = hits.get(0);
                break;
            }
        }

        if (ammo.is(ModItems.PINE_TAR_BOTTLE.get())) {
            if (hitEntity != null) {
                hitEntity.hurt(player.damageSources().mobAttack(player), 4.0F);
                // Slowness V takes 75% of the speed, the nearest level to the 70% tar slows by.
                hitEntity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 4));
                if (hitEntity.isOnFire()) {
                    // The tar on a burning target flares up.
                    hitEntity.invulnerableTime = 0;
                    hitEntity.hurt(player.damageSources().explosion(player, player), 8.0F);
                    serverLevel.sendParticles(ParticleTypes.SMALL_FLAME, hitEntity.getX(), hitEntity.getY() + 1.0D, hitEntity.getZ(),
                            20, 0.4D, 0.5D, 0.4D, 0.05D);
                }
            }
        } else if (ammo.is(ModItems.PINE_RESIN.get())) {
            // The puddle goes into the last open block before the hit, on the ground below it.
            BlockPos pos = hitEntity != null ? hitEntity.blockPosition() : BlockPos.containing(last.x, last.y, last.z);
            for (int down = 0; down < 4 && serverLevel.isEmptyBlock(pos.below()); down++) {
                pos = pos.below();
            }
            if (serverLevel.isEmptyBlock(pos) && serverLevel.getBlockState(pos.below()).isSolidRender(serverLevel, pos.below())) {
                serverLevel.setBlock(pos, ModBlocks.RESIN_PUDDLE.get().defaultBlockState(), Block.UPDATE_ALL);
            }
        } else if (hitBlock != null) {
            // Varnish: the 3×3 patch around the hit block, at its height.
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    AmberVarnishItem.varnishBlock(serverLevel, hitBlock.offset(dx, 0, dz));
                }
            }
        }

        serverLevel.sendParticles(ParticleTypes.SMOKE, point.x, point.y, point.z, 8, 0.2D, 0.2D, 0.2D, 0.02D);
        if (!player.getAbilities().instabuild) {
            ammo.shrink(1);
        }
    }
}
