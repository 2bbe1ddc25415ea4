// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

/**
 * Registers each item under its default-namespace name at class load, in field order. Unlike the
 * game, registerItem never puts block items into Item.BY_BLOCK, so items such as COBBLESTONE or
 * TORCH cannot be looked up from their blocks there.
 */
public class Items {
    /**
     * The game maps the air block through the block its AirItem is built with. This stub's
     * registerBlock maps Blocks.AIR to whatever item it is given.
     */
    public static final Item AIR = registerBlock("air", new AirItem(new Item.Properties()));
    public static final Item ARROW = registerItem("arrow", new ArrowItem(new Item.Properties()));
    public static final Item COBBLESTONE = registerItem("cobblestone", new BlockItem(Blocks.COBBLESTONE, new Item.Properties()));
    public static final Item GRAVEL = registerItem("gravel", new BlockItem(Blocks.GRAVEL, new Item.Properties()));
    public static final Item IRON_BARS = registerItem("iron_bars", new BlockItem(Blocks.IRON_BARS, new Item.Properties()));
    public static final Item CHAIN = registerItem("chain", new BlockItem(Blocks.CHAIN, new Item.Properties()));
    public static final Item TORCH = registerItem("torch", new StandingAndWallBlockItem(Blocks.TORCH, Blocks.WALL_TORCH, new Item.Properties(), Direction.DOWN));
    public static final Item SOUL_TORCH = registerItem("soul_torch", new StandingAndWallBlockItem(Blocks.SOUL_TORCH, Blocks.SOUL_WALL_TORCH, new Item.Properties(), Direction.DOWN));
    public static final Item BLAZE_ROD = registerItem("blaze_rod", new Item(new Item.Properties()));
    public static final Item BONE = registerItem("bone", new Item(new Item.Properties()));
    public static final Item BRUSH = registerItem("brush", new Item(new Item.Properties().durability(64)));
    public static final Item BUCKET = registerItem("bucket", new BucketItem(Fluids.EMPTY, new Item.Properties().stacksTo(16)));
    public static final Item CHARCOAL = registerItem("charcoal", new Item(new Item.Properties()));
    public static final Item CLAY_BALL = registerItem("clay_ball", new Item(new Item.Properties()));
    public static final Item COAL = registerItem("coal", new Item(new Item.Properties()));
    public static final Item COD = registerItem("cod", new Item(new Item.Properties()
            .food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.1F).build())));
    public static final Item COOKED_COD = registerItem("cooked_cod", new Item(new Item.Properties()
            .food(new FoodProperties.Builder().nutrition(5).saturationModifier(0.6F).build())));
    public static final Item COMPASS = registerItem("compass", new Item(new Item.Properties()));
    public static final Item COPPER_INGOT = registerItem("copper_ingot", new Item(new Item.Properties()));
    public static final Item DIAMOND = registerItem("diamond", new Item(new Item.Properties()));
    public static final Item EMERALD = registerItem("emerald", new Item(new Item.Properties()));
    public static final Item FEATHER = registerItem("feather", new Item(new Item.Properties()));
    public static final Item FLINT = registerItem("flint", new Item(new Item.Properties()));
    public static final Item FLINT_AND_STEEL = registerItem("flint_and_steel", new FlintAndSteelItem(new Item.Properties().durability(64)));
    public static final Item FLOWER_POT = registerItem("flower_pot", new BlockItem(Blocks.FLOWER_POT, new Item.Properties()));
    public static final Item GLASS_BOTTLE = registerItem("glass_bottle", new Item(new Item.Properties()));
    public static final Item GOLD_INGOT = registerItem("gold_ingot", new Item(new Item.Properties()));
    public static final Item GOLD_NUGGET = registerItem("gold_nugget", new Item(new Item.Properties()));
    public static final Item GUNPOWDER = registerItem("gunpowder", new Item(new Item.Properties()));
    /**
     * A plain food item here, whereas the game's HoneyBottleItem also clears poison and hands back
     * a glass bottle when drunk.
     */
    public static final Item HONEY_BOTTLE = registerItem("honey_bottle", new Item(new Item.Properties()
            .craftRemainder(GLASS_BOTTLE).stacksTo(16)
            .food(new FoodProperties.Builder().nutrition(6).saturationModifier(0.1F).build())));
    public static final Item IRON_INGOT = registerItem("iron_ingot", new Item(new Item.Properties()));
    public static final Item IRON_SHOVEL = registerItem("iron_shovel", new ShovelItem(Tiers.IRON,
            new Item.Properties().attributes(DiggerItem.createAttributes(Tiers.IRON, 1.5F, -3.0F))));
    public static final Item IRON_SWORD = registerItem("iron_sword", new SwordItem(Tiers.IRON,
            new Item.Properties().attributes(SwordItem.createAttributes(Tiers.IRON, 3, -2.4F))));
    public static final Item LEATHER = registerItem("leather", new Item(new Item.Properties()));
    public static final Item NETHERITE_INGOT = registerItem("netherite_ingot", new Item(new Item.Properties().fireResistant()));
    public static final Item NETHERITE_SCRAP = registerItem("netherite_scrap", new Item(new Item.Properties().fireResistant()));
    /**
     * A plain item here, unlike the game's PotionItem, which is drunk.
     */
    public static final Item POTION = registerItem("potion", new Item(new Item.Properties().stacksTo(1)));
    public static final Item RAW_COPPER = registerItem("raw_copper", new Item(new Item.Properties()));
    public static final Item RAW_GOLD = registerItem("raw_gold", new Item(new Item.Properties()));
    public static final Item RAW_IRON = registerItem("raw_iron", new Item(new Item.Properties()));
    public static final Item REDSTONE = registerItem("redstone", new Item(new Item.Properties()));
    public static final Item SADDLE = registerItem("saddle", new Item(new Item.Properties().stacksTo(1)));
    public static final Item SNOWBALL = registerItem("snowball", new Item(new Item.Properties().stacksTo(16)));
    public static final Item STONE_AXE = registerItem("stone_axe", new AxeItem(Tiers.STONE,
            new Item.Properties().attributes(DiggerItem.createAttributes(Tiers.STONE, 7.0F, -3.2F))));
    public static final Item STONE_SHOVEL = registerItem("stone_shovel", new ShovelItem(Tiers.STONE,
            new Item.Properties().attributes(DiggerItem.createAttributes(Tiers.STONE, 1.5F, -3.0F))));
    public static final Item STONE_SWORD = registerItem("stone_sword", new SwordItem(Tiers.STONE,
            new Item.Properties().attributes(SwordItem.createAttributes(Tiers.STONE, 3, -2.4F))));
    public static final Item FILLED_MAP = registerItem("filled_map", new MapItem(new Item.Properties()));
    public static final Item SALMON = registerItem("salmon", new Item(new Item.Properties()
            .food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.1F).build())));
    public static final Item SHEARS = registerItem("shears", new Item(new Item.Properties().durability(238)));
    public static final Item SHIELD = registerItem("shield", new ShieldItem(new Item.Properties().durability(336)));
    public static final Item SPIDER_EYE = registerItem("spider_eye", new Item(new Item.Properties()
            .food(new FoodProperties.Builder().nutrition(2).saturationModifier(0.8F)
                    .effect(() -> new MobEffectInstance(MobEffects.POISON, 100, 0), 1.0F).build())));
    public static final Item STICK = registerItem("stick", new Item(new Item.Properties()));
    public static final Item BONE_MEAL = registerItem("bone_meal", new BoneMealItem(new Item.Properties()));
    /**
     * The game gives sweet berries food properties so they can be eaten; this stub gives them
     * none.
     */
    public static final Item SWEET_BERRIES = registerItem("sweet_berries", new ItemNameBlockItem(Blocks.SWEET_BERRY_BUSH, new Item.Properties()));
    public static final Item STRING = registerItem("string", new Item(new Item.Properties()));
    public static final Item LAVA_BUCKET = registerItem("lava_bucket", new BucketItem(Fluids.LAVA,
            new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
    public static final Item WATER_BUCKET = registerItem("water_bucket", new BucketItem(Fluids.WATER,
            new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
    public static final Item WRITTEN_BOOK = registerItem("written_book", new Item(new Item.Properties().stacksTo(16)));

    private static Item registerItem(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }

    private static Item registerBlock(String name, Item item) {
        Item.BY_BLOCK.put(Blocks.AIR, item);
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }
}
