package net.quaderia.amberbarrens.item;

import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;

/**
 * A quick amber blade: it strikes 50% faster than a sword and smears the wound with sticky resin.
 * Cutting sunlit tears from old pines, amber from elk antlers and bursting resonators is done by
 * those blocks and mobs when they see this item.
 */
public class AmberDaggerItem extends SwordItem {

    /**
     * A tier of its own: TieredItem sets the durability from the tier, so getUses must carry the
     * 380 uses that ModItems gives the dagger.
     */
    private static final Tier AMBER_TIER = new Tier() {
        @Override public int getUses() { return 380; }
        @Override public float getSpeed() { return 6.0F; }
        @Override public float getAttackDamageBonus() { return 2.0F; }
        @Override public TagKey<Block> getIncorrectBlocksForDrops() { return BlockTags.INCORRECT_FOR_IRON_TOOL; }
        @Override public int getEnchantmentValue() { return 14; }
        @Override public Ingredient getRepairIngredient() { return Ingredient.of(ModItems.POLISHED_AMBER.get()); }
    };

    public AmberDaggerItem(Properties properties) {
        // 1 + 2 (tier) gives 4 attack damage with the player's base 1. Attack speed 4 − 1.6 = 2.4
        // swings a second, 50% above a sword's 1.6.
        super(AMBER_TIER, properties.attributes(SwordItem.createAttributes(AMBER_TIER, 1, -1.6f)));
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Sticky resin: Slowness II for 3 seconds. The durability cost is taken by the inherited
        // postHurtEnemy.
        target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 1));
        attacker.level().playSound(null, target.getX(), target.getY(), target.getZ(),
                SoundEvents.SLIME_BLOCK_HIT, SoundSource.PLAYERS, 0.8f, 1.2f);
        return true;
    }
}
