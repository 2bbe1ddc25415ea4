package net.quaderia.amberbarrens.item;

import net.quaderia.amberbarrens.petrification.PetrificationManager;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Meat kept for ages in resin. It feeds like raw meat, but every piece eaten adds 5 points of
 * petrification.
 */
public class AmberEncasedMeatItem extends Item {

    /**
     * 3 nutrition with 3 × 0.3 × 2 = 1.8 saturation, the values the chronicle gives.
     */
    public static final FoodProperties ENCASED_MEAT_FOOD = new FoodProperties.Builder()
            .nutrition(3).saturationModifier(0.3F).build();

    public static final float PETRIFICATION_PER_PIECE = 5.0F;

    public AmberEncasedMeatItem(Properties properties) {
        super(properties.food(ENCASED_MEAT_FOOD));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.isClientSide && entity instanceof Player player) {
            PetrificationManager.setPetrification(player,
                    PetrificationManager.getPetrification(player) + PETRIFICATION_PER_PIECE);
        }
        // Eating itself (food, sound, using up the piece) is the plain item's.
        return super.finishUsingItem(stack, level, entity);
    }
}
