package net.quaderia.amberbarrens.item;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * A distilled resin elixir. Drinking it gives its one effect and leaves the glass bottle. The
 * colour is the elixir's own, used for its tooltip line.
 */
public class ResinPotionItem extends Item {
    private final Holder<MobEffect> effect;
    private final int durationTicks;
    private final int amplifier;
    private final int color;

    public ResinPotionItem(Properties properties, Holder<MobEffect> effect, int durationTicks, int amplifier, int color) {
        super(properties);
        this.effect = effect;
        this.durationTicks = durationTicks;
        this.amplifier = amplifier;
        this.color = color;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 32 ticks, the drinking time of a vanilla potion.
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
            entity.addEffect(new MobEffectInstance(effect, durationTicks, amplifier));
        }
        return emptyBottle(stack, entity);
    }

    /**
     * Uses up one drink and hands back its glass bottle: as the returned stack when that was the
     * last one, otherwise into the inventory (or dropped when it is full). Creative players and
     * non-players keep the drink and get no bottle.
     */
    static ItemStack emptyBottle(ItemStack stack, LivingEntity entity) {
        if (entity instanceof Player player && !player.getAbilities().instabuild) {
            stack.shrink(1);
            if (stack.isEmpty()) {
                return new ItemStack(Items.GLASS_BOTTLE);
            }
            ItemStack bottle = new ItemStack(Items.GLASS_BOTTLE);
            if (!player.getInventory().add(bottle)) {
                player.drop(bottle, false);
            }
        }
        return stack;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // The effect name and its duration as m:ss, e.g. 3600 ticks shows "3:00".
        int seconds = durationTicks / 20;
        tooltipComponents.add(Component.translatable(effect.value().getDescriptionId())
                .append(Component.literal(String.format(" (%d:%02d)", seconds / 60, seconds % 60)))
                .withStyle(style -> style.withColor(color)));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
