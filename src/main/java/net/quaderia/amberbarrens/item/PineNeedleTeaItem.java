package net.quaderia.amberbarrens.item;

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

/**
 * Hot pine needle tea. Drinking it thaws the drinker completely and gives Regeneration II. ModItems
 * gives it no remainder, so the bottle is handed back here.
 */
public class PineNeedleTeaItem extends Item {

    public PineNeedleTeaItem(Properties properties) {
        super(properties);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 32;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide) {
            entity.setTicksFrozen(0);
            // Regeneration II (amplifier 1) for 200 ticks, 10 seconds.
            entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 1));
        }
        return ResinPotionItem.emptyBottle(stack, entity);
    }
}
