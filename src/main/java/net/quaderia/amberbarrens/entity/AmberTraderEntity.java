/*
 * A wandering-trader subclass that stays in the world indefinitely, flees zombies and illagers,
 * drinks cloudberry mead from time to time to heal, and sells a fixed custom trade list. The
 * constructor pins the despawn delay and requires persistence, and the setDespawnDelay and
 * removeWhenFarAway overrides keep that pin when inherited code tries to reset it. aiStep runs
 * only on the server. While an item is in use it emits particles and finishes the drink; when idle
 * it counts down a cooldown that starts the next drink. updateTrades clears any existing offers
 * and rebuilds the whole list each time it runs.
 */
package net.quaderia.amberbarrens.entity;

import java.util.Optional;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.InteractGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.LookAtTradingPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.TradeWithPlayerGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

/**
 * Non-despawning trader. Sells resin, amber,
 * cloudberry goods, and rare fossil amber trinkets.
 */
public class AmberTraderEntity extends WanderingTrader {

    public AmberTraderEntity(EntityType<? extends WanderingTrader> type, Level level) {
        super(type, level);
        // Never despawn
        this.setDespawnDelay(Integer.MAX_VALUE);
        // Persistence works alongside the removeWhenFarAway override, so distance from players
        // never removes this trader.
        this.setPersistenceRequired();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the base living-entity attributes and adds health 26, speed 0.5 and follow
        // range 32. The goals below pass speed modifiers such as 0.35 and 0.5, which scale this
        // base speed.
        return WanderingTrader.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 26.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.5D)
                .add(Attributes.FOLLOW_RANGE, 32.0D);
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayerSq) {
        return false; // Never despawn
    }

    @Override
    public void setDespawnDelay(int despawnDelay) {
        // The requested value is ignored, so the constructor's call and any inherited reset both
        // store Integer.MAX_VALUE.
        super.setDespawnDelay(Integer.MAX_VALUE);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take precedence when goals need the same controls. Floating at 0 outranks
        // everything, and the many priority-1 goals share a level, so one running goal is not
        // interrupted by another at that level.
        this.goalSelector.addGoal(0, new FloatGoal(this));
        this.goalSelector.addGoal(1, new TradeWithPlayerGoal(this));
        this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Zombie.class, 8.0F, 0.5D, 0.5D));
        // Avoid pillagers and vindicators
        this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Vindicator.class, 8.0F, 0.5D, 0.5D));
        // Pillagers are avoided from 12 blocks away, a wider radius than the 8 used for zombies
        // and vindicators.
        this.goalSelector.addGoal(1, new AvoidEntityGoal<>(this, Pillager.class, 12.0F, 0.5D, 0.5D));
        this.goalSelector.addGoal(1, new PanicGoal(this, 0.5D));
        this.goalSelector.addGoal(1, new LookAtTradingPlayerGoal(this));
        this.goalSelector.addGoal(2, new MoveTowardsRestrictionGoal(this, 0.35D));
        this.goalSelector.addGoal(3, new WaterAvoidingRandomStrollGoal(this, 0.35D));
        this.goalSelector.addGoal(4, new InteractGoal(this, Player.class, 3.0F, 1.0F));
        this.goalSelector.addGoal(5, new LookAtPlayerGoal(this, Mob.class, 8.0F));
    }

    /**
     * The first drink comes after 600 to 999 idle ticks, since Math.random() * 400 gives 0 to 399
     * after truncation.
     */
    private int meadDrinkCooldown = 600 + (int)(Math.random() * 400);

    @Override
    public void aiStep() {
        super.aiStep();

        // Item use, healing and hand contents are changed only on the server side.
        if (level().isClientSide() || !isAlive()) return;

        if (isUsingItem()) {
            // Sticky amber particles while drinking
            if (tickCount % 4 == 0 && level() instanceof ServerLevel sl) {
                sl.sendParticles(ParticleTypes.WAX_ON,
                        getX(), getEyeY() - 0.1, getZ(),
                        2, 0.1, 0.1, 0.1, 0.02);
            }
            // The drink is finished here when one or fewer use ticks remain. It heals 4 health,
            // empties the main hand and ends the use.
            if (getUseItemRemainingTicks() <= 1) {
                heal(4.0F);
                setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
                stopUsingItem();
            }
        } else if (getTarget() == null && !isTrading()) {
            // The cooldown counts down only on ticks with no target and no trade open. Because of
            // the short-circuit, the health roll is skipped once the cooldown reaches zero. For a
            // hurt trader the roll gives a 1-in-200 chance each tick, about 200 ticks on average,
            // to drink early. Either trigger resets the cooldown to 800 to 1399 ticks.
            if (--meadDrinkCooldown <= 0
                    || (getHealth() < getMaxHealth() && random.nextInt(200) == 0)) {
                meadDrinkCooldown = 800 + random.nextInt(600);
                setItemInHand(InteractionHand.MAIN_HAND,
                        new ItemStack(ModItems.CLOUDBERRY_MEAD.get()));
                startUsingItem(InteractionHand.MAIN_HAND);
            }
        }
    }

    @Override
    public int getAmbientSoundInterval() {
        // At 20 ticks per second, 360 ticks is 18 seconds.
        return 360;
    }

    @Override
    protected float getSoundVolume() {
        return 0.55F;
    }

    /**
     * Completely replace the default trade pool with our custom one.
     * Clears the default WanderingTrader offers and adds our resin/amber goods.
     */
    @Override
    protected void updateTrades() {
        // Each MerchantOffer takes cost, result, max uses, trader XP and price multiplier. For
        // example, the first offer trades 4 pine resin for 1 emerald, 16 times, for 2 XP. Clearing
        // first means the list never depends on earlier offers.
        MerchantOffers offers = this.getOffers();
        offers.clear();

        // Tier 1 - Basic resin trading
        offers.add(new MerchantOffer(
                new ItemCost(ModItems.PINE_RESIN.get(), 4),
                new ItemStack(Items.EMERALD, 1), 16, 2, 0.05F));

        // Raw amber is worth more per piece than resin: 2 buy an emerald, but only 12 times before
        // restock.
        offers.add(new MerchantOffer(
                new ItemCost(ModItems.RAW_AMBER.get(), 2),
                new ItemStack(Items.EMERALD, 1), 12, 2, 0.05F));

        offers.add(new MerchantOffer(
                new ItemCost(ModItems.PINECONE.get(), 8),
                new ItemStack(Items.EMERALD, 1), 16, 1, 0.05F));

        offers.add(new MerchantOffer(
                new ItemCost(ModItems.CLOUDBERRIES.get(), 10),
                new ItemStack(Items.EMERALD, 1), 16, 1, 0.05F));

        offers.add(new MerchantOffer(
                new ItemCost(ModBlocks.AMBER_COBBLESTONE.get().asItem(), 32),
                new ItemStack(Items.EMERALD, 1), 16, 1, 0.05F));

        // Tier 2 - Goods (cloudberry pie, mead, roasted nuts)
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD, 1),
                new ItemStack(ModItems.CLOUDBERRY_PIE.get(), 2), 12, 2, 0.05F));

        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD, 2),
                new ItemStack(ModItems.CLOUDBERRY_MEAD.get(), 1), 8, 3, 0.05F));

        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD, 1),
                new ItemStack(ModItems.ROASTED_PINE_NUTS.get(), 4), 16, 1, 0.05F));

        // Tier 3 - Utility (resin lantern, plantable saplings)
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD, 2),
                new ItemStack(ModItems.RESIN_LANTERN.get(), 1), 8, 2, 0.05F));

        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD, 1),
                new ItemStack(ModBlocks.RESIN_PINE_SAPLING.get().asItem(), 2), 8, 2, 0.05F));

        // Tier 4 - Rare (Amber Chronicle, Amber Dagger, rare items)
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD, 3),
                new ItemStack(ModItems.AMBER_CHRONICLE.get(), 1), 4, 5, 0.05F));

        // Rare items have few uses and high XP. The dagger costs 5 emeralds, can be bought 3 times
        // and gives 10 XP.
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD, 5),
                new ItemStack(ModItems.AMBER_DAGGER.get(), 1), 3, 10, 0.05F));

        // The pendant that follows uses the two-cost form, 32 emeralds plus 2 fossil amber shards.
        // It allows a single use and gives 30 XP.
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD, 7),
                new ItemStack(ModItems.AMBER_WAYFINDER_COMPASS.get(), 1), 3, 10, 0.05F));

        // Tier 5 - Endgame: amber pendant for emeralds plus fossil amber shards
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD, 32),
                Optional.of(new ItemCost(ModItems.FOSSIL_AMBER_SHARD.get(), 2)),
                new ItemStack(ModItems.AMBER_PENDANT.get(), 1), 1, 30, 0.05F));
    }
}
