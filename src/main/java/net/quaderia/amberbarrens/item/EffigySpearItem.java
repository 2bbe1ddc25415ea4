/*
 * Implements a throwable iron-tier spear that works both as a melee weapon and as a charged throw.
 * A melee hit applies Slowness II and Weakness to the target, and on the server it may place a
 * resin puddle under a grounded target. Holding use starts a charge. Releasing it after enough
 * ticks spawns an EffigySpearProjectile that carries a one-item copy of the stack, and the held
 * spear is removed unless the player has infinite materials. The use duration and the threshold
 * constant together turn the remaining use time into a charge value.
 */
package net.quaderia.amberbarrens.item;

import java.util.List;

import net.quaderia.amberbarrens.entity.EffigySpearProjectile;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class EffigySpearItem extends SwordItem {
    /**
     * Minimum number of ticks the use button must be held before a release throws. It is also the
     * baseline subtracted before the speed bonus is computed.
     */
    public static final int THROW_THRESHOLD = 5;

    public EffigySpearItem(Properties pProperties) {
        // Attributes are set on the Properties before super runs: Iron tier with an attack damage
        // bonus of 4 and an attack speed modifier of -2.6.
        super(Tiers.IRON, pProperties.attributes(SwordItem.createAttributes(Tiers.IRON, 4, -2.6f)));
    }

    @Override
    public boolean hurtEnemy(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Each melee hit costs one durability point, charged against the main-hand slot.
        pStack.hurtAndBreak(1, pAttacker, net.minecraft.world.entity.LivingEntity.getSlotForHand(InteractionHand.MAIN_HAND));
        // Both effects last 120 ticks (6 seconds). Amplifier 1 here gives Slowness II, and
        // amplifier 0 below gives Weakness I.
        pTarget.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 120, 1));
        pTarget.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 120, 0));
        
        // The puddle is placed only on the server, only under a grounded target, and only into an
        // empty block above a solid one. UPDATE_ALL updates neighbours and clients.
        if (pTarget.onGround() && pAttacker.level() instanceof ServerLevel serverLevel) {
            BlockPos pos = pTarget.blockPosition();
            if (serverLevel.isEmptyBlock(pos) && serverLevel.getBlockState(pos.below()).isSolidRender(serverLevel, pos.below())) {
                serverLevel.setBlock(pos, ModBlocks.RESIN_PUDDLE.get().defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        return true;
    }

    @Override
    public boolean canAttackBlock(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        // Returns false for creative players, so they can't break blocks while holding the spear;
        // survival players can.
        return !pPlayer.isCreative();
    }

    @Override
    public UseAnim getUseAnimation(ItemStack pStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int getUseDuration(ItemStack pStack, LivingEntity pEntity) {
        // A very long duration keeps the use going until the player releases. releaseUsing derives
        // the charge by subtracting the remaining time from this value.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack stack = pPlayer.getItemInHand(pHand);
        // Charging is refused when at most one durability point remains, because the throw itself
        // costs one. For example, with a maximum of 250, damage 249 fails here.
        if (stack.getDamageValue() >= stack.getMaxDamage() - 1) {
            return InteractionResultHolder.fail(stack);
        }
        pPlayer.startUsingItem(pHand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public void releaseUsing(ItemStack pStack, Level pLevel, LivingEntity pEntity, int pTimeLeft) {
        if (pEntity instanceof Player player) {
            // Ticks actually held. For example, a timeLeft of 71990 gives a charge of 10.
            int charge = this.getUseDuration(pStack, pEntity) - pTimeLeft;
            // Releases shorter than the threshold do nothing at all, including no stat award.
            if (charge < THROW_THRESHOLD) return;
            
            if (!pLevel.isClientSide) {
                pLevel.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TRIDENT_THROW.value(), SoundSource.PLAYERS, 1.2F, 0.9F);
                
                // Durability is taken before the copy, so the projectile carries the worn stack.
                pStack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(pEntity.getUsedItemHand()));
                ItemStack projectileStack = pStack.copy();
                projectileStack.setCount(1);
                
                EffigySpearProjectile spear = new EffigySpearProjectile(pLevel, player, projectileStack);
                
                // The speed bonus grows by 0.05 per tick past the threshold and is capped at 0.6.
                // A charge of 10 gives 2.2 + 0.25 = 2.45; from a charge of 17 upward the speed is
                // 2.8.
                float speed = 2.2F + Math.min((float)(charge - THROW_THRESHOLD) * 0.05F, 0.6F);
                spear.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, speed, 1.0F);
                
                // A thrown spear from an infinite-materials player can only be picked up in
                // creative, so it cannot create an extra item.
                if (player.hasInfiniteMaterials()) {
                    spear.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
                } else {
                    spear.pickup = AbstractArrow.Pickup.ALLOWED;
                }
                
                pLevel.addFreshEntity(spear);
                
                // Infinite-materials players keep their stack. Everyone else loses the thrown
                // item, and an emptied hand is explicitly set to EMPTY.
                if (!player.hasInfiniteMaterials()) {
                    pStack.shrink(1);
                    if (pStack.isEmpty()) {
                        player.setItemInHand(pEntity.getUsedItemHand(), ItemStack.EMPTY);
                    }
                }
            }
            // Runs on both sides for every release that passed the threshold.
            player.awardStat(Stats.ITEM_USED.get(this));
        }
    }

    @Override
    public void appendHoverText(ItemStack pStack, Item.TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        pTooltipComponents.add(Component.translatable("item.amber_barrens.effigy_spear.tooltip").withStyle(ChatFormatting.GOLD));
        // Unlike the translatable first line, these lines are fixed literal strings and are not
        // translated.
        pTooltipComponents.add(Component.literal("• ЛКМ: Удар в ближнем бою (7.0 урона)").withStyle(ChatFormatting.DARK_AQUA));
        pTooltipComponents.add(Component.literal("• Зажмите ПКМ: Зарядка и бросок копья (10.0 урона)").withStyle(ChatFormatting.YELLOW));
        pTooltipComponents.add(Component.literal("  Накладывает Замедление II и Слабость (+15% к урону)").withStyle(ChatFormatting.GRAY));
        pTooltipComponents.add(Component.literal("  Оставляет лужу липкой смолы под ногами врага").withStyle(ChatFormatting.DARK_GRAY));
    }
}
