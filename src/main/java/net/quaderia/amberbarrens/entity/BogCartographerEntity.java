/*
 * A wandering-trader variant with a fixed set of six trades for amber and resin, including a named
 * explorer map. It spawns only on listed bog ground where the light level is at least 7.
 * updateTrades builds the offers and appends them to the trader's offer list. The map inside them
 * is drawn around wherever the trader stands when trades are generated. The attribute builder is
 * based on plain mob attributes, not monster ones, and gives no attack damage.
 */
package net.quaderia.amberbarrens.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BogCartographerEntity extends WanderingTrader {

    public BogCartographerEntity(EntityType<? extends WanderingTrader> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Follow range 48 blocks and speed 0.5; health stays at 20.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.5D)
                .add(Attributes.FOLLOW_RANGE, 48.0D);
    }

    @Override
    protected void updateTrades() {
        // Each MerchantOffer takes a first cost, an optional second cost, a result, max uses,
        // trade xp and a price multiplier. The first one is 8 pine resin plus 4 polished amber for
        // one compass, usable once, giving 5 xp, with multiplier 0.05.
        List<MerchantOffer> offers = new ArrayList<>();

        offers.add(new MerchantOffer(
                new ItemCost(ModItems.PINE_RESIN.get(), 8),
                Optional.of(new ItemCost(ModItems.POLISHED_AMBER.get(), 4)),
                new ItemStack(ModItems.AMBER_WAYFINDER_COMPASS.get()),
                1, 5, 0.05f
        ));

        offers.add(new MerchantOffer(
                new ItemCost(ModItems.POLISHED_AMBER.get(), 6),
                Optional.of(new ItemCost(ModItems.PINE_RESIN.get(), 2)),
                new ItemStack(ModItems.MUSIC_DISC_AMBER_PATH.get()),
                1, 10, 0.1f
        ));

        offers.add(new MerchantOffer(
                new ItemCost(ModItems.POLISHED_AMBER.get(), 6),
                Optional.of(new ItemCost(ModItems.PINE_RESIN.get(), 2)),
                new ItemStack(ModItems.MUSIC_DISC_RESIN_PULSE.get()),
                1, 10, 0.1f
        ));

        // The only bulk trade: four uses, each giving 4 rune stones.
        offers.add(new MerchantOffer(
                new ItemCost(ModItems.PINE_RESIN.get(), 6),
                Optional.of(new ItemCost(ModItems.POLISHED_AMBER.get(), 2)),
                new ItemStack(ModBlocks.RESIN_RUNE_STONE.get(), 4),
                4, 5, 0.05f
        ));

        offers.add(new MerchantOffer(
                new ItemCost(ModItems.PINE_RESIN.get(), 4),
                Optional.of(new ItemCost(ModItems.RAW_AMBER.get(), 2)),
                new ItemStack(ModItems.POTION_SEER_EXTRACT.get()),
                3, 5, 0.05f
        ));

        // The map is centered on the trader's current block position, so it shows the area around
        // where trades were first generated.
        ItemStack explorerMap = createExplorerMap(this.level(), this.blockPosition());
        offers.add(new MerchantOffer(
                new ItemCost(ModItems.POLISHED_AMBER.get(), 5),
                Optional.of(new ItemCost(Items.COMPASS, 1)),
                explorerMap,
                1, 12, 0.1f
        ));

        // addAll appends, so any offers already in the list are kept alongside these six.
        this.getOffers().addAll(offers);
    }

    private ItemStack createExplorerMap(Level level, BlockPos origin) {
        // Scale 2 means each map pixel covers 4 blocks (1 << 2). The two true flags turn on
        // position tracking and unlimited tracking.
        ItemStack map = MapItem.create(level, origin.getX(), origin.getZ(), (byte) 2, true, true);
        // Sets the custom name from a fixed literal, not a translation key, shown in gold.
        map.set(DataComponents.CUSTOM_NAME, Component.literal("Карта Древнего Кургана").withStyle(ChatFormatting.GOLD));
        return map;
    }

    public static boolean checkCartographerSpawnRules(EntityType<BogCartographerEntity> entityType, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        final BlockState below = level.getBlockState(pos.below());
        boolean validGround = below.is(ModBlocks.PEAT_BOG_MUD.get()) || below.is(ModBlocks.PEAT.get()) || below.is(Blocks.MUD) || below.is(ModBlocks.AMBER_TURF.get()) || below.is(ModBlocks.AMBER_DIRT.get()) || below.is(Blocks.GRASS_BLOCK) || below.is(Blocks.COARSE_DIRT);
        // Raw brightness with no sky darkening counts full sky light, so open ground passes at any
        // time of day. There is no difficulty check, so it spawns on peaceful too.
        return validGround && level.getRawBrightness(pos, 0) >= 7;
    }
}
