package net.quaderia.amberbarrens.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A bow that reaches full draw in 14 ticks instead of 20, the same 14 that the client's "pull"
 * property divides by.
 */
public class ShortbowItem extends BowItem {

    public static final int FULL_DRAW_TICKS = 14;

    public ShortbowItem(Properties properties) {
        super(properties);
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // BowItem turns the ticks held into power over 20 ticks. Scaling the ticks held by 20/14
        // before handing them on makes 14 ticks count as a full draw; 7 ticks count as 10.
        int duration = this.getUseDuration(stack, entity);
        int charge = duration - timeLeft;
        super.releaseUsing(stack, level, entity, duration - charge * 20 / FULL_DRAW_TICKS);
    }
}
