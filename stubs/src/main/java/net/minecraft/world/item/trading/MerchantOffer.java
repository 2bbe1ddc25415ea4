// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.item.trading;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

/** One trade: one or two costs for a result, usable a number of times, giving the trader experience. */
public class MerchantOffer {
    private final ItemCost baseCostA;
    private final Optional<ItemCost> costB;
    private final ItemStack result;
    private int uses;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;
    private int specialPriceDiff;

    public MerchantOffer(ItemCost baseCostA, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this(baseCostA, Optional.empty(), result, maxUses, xp, priceMultiplier);
    }

    public MerchantOffer(ItemCost baseCostA, Optional<ItemCost> costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        this.baseCostA = baseCostA;
        this.costB = costB;
        this.result = result;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
    }

    public ItemCost getItemCostA() { return baseCostA; }
    public Optional<ItemCost> getItemCostB() { return costB; }
    public ItemStack getBaseCostA() { return baseCostA.itemStack(); }

    /** The first cost as now priced: the base count moved by the special price, between 1 and the stack size. */
    public ItemStack getCostA() {
        ItemStack base = baseCostA.itemStack();
        int count = Math.max(1, Math.min(base.getCount() + specialPriceDiff, base.getMaxStackSize()));
        return base.copyWithCount(count);
    }

    public ItemStack getCostB() { return costB.map(ItemCost::itemStack).orElse(ItemStack.EMPTY); }
    public ItemStack getResult() { return result; }
    public ItemStack assemble() { return result.copy(); }
    public int getUses() { return uses; }
    public int getMaxUses() { return maxUses; }
    public boolean isOutOfStock() { return uses >= maxUses; }
    public void increaseUses() { uses++; }
    public void resetUses() { uses = 0; }
    public int getXp() { return xp; }
    public float getPriceMultiplier() { return priceMultiplier; }
    public int getSpecialPriceDiff() { return specialPriceDiff; }
    public void setSpecialPriceDiff(int diff) { specialPriceDiff = diff; }

    /** Whether the two stacks pay the offer: right items, enough of each. */
    public boolean satisfiedBy(ItemStack playerOfferA, ItemStack playerOfferB) {
        ItemStack a = getCostA();
        if (!baseCostA.test(playerOfferA) || playerOfferA.getCount() < a.getCount()) return false;
        if (costB.isEmpty()) return playerOfferB.isEmpty();
        return costB.get().test(playerOfferB) && playerOfferB.getCount() >= costB.get().count();
    }

    /** Takes the price out of the two stacks; false (nothing taken) when they do not pay it. */
    public boolean take(ItemStack playerOfferA, ItemStack playerOfferB) {
        if (!satisfiedBy(playerOfferA, playerOfferB)) return false;
        playerOfferA.shrink(getCostA().getCount());
        if (costB.isPresent()) playerOfferB.shrink(costB.get().count());
        return true;
    }
}
