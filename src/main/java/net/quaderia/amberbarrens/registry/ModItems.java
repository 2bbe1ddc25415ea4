/*
 * Registers the items of the amber_barrens namespace, each held as a static DeferredItem on the
 * shared DeferredRegister.Items named ITEMS. A field either passes an id and a supplier to
 * ITEMS.register, or hands a ModBlocks holder to registerSimpleBlockItem, which builds a plain
 * BlockItem named after that block. Initializing the class only queues the suppliers. They run
 * when the item registry is filled, so the blocks, fluids, entity types and mob effects they read
 * from ModBlocks, ModFluids, ModEntities and ModMobEffects are looked up at that moment, and get()
 * on any holder here works only afterwards. The FoodProperties constants and JukeboxSong keys are
 * built eagerly at class load and shared by the suppliers that name them.
 */
package net.quaderia.amberbarrens.registry;

import java.util.List;

import net.quaderia.amberbarrens.item.AmberArmorItem;
import net.quaderia.amberbarrens.item.AmberBucklerItem;
import net.quaderia.amberbarrens.item.AmberChronicleItem;
import net.quaderia.amberbarrens.item.AmberChronoAnchorItem;
import net.quaderia.amberbarrens.item.AmberDaggerItem;
import net.quaderia.amberbarrens.item.AmberEncasedFleshItem;
import net.quaderia.amberbarrens.item.AmberEncasedMeatItem;
import net.quaderia.amberbarrens.item.AmberPendantItem;
import net.quaderia.amberbarrens.item.AmberVarnishItem;
import net.quaderia.amberbarrens.item.AmberWayfinderCompassV2Item;
import net.quaderia.amberbarrens.item.AmberWhistleItem;
import net.quaderia.amberbarrens.item.AncientAmberMaskItem;
import net.quaderia.amberbarrens.item.AntlerHornItem;
import net.quaderia.amberbarrens.item.BearFurCloakItem;
import net.quaderia.amberbarrens.item.CloudberryMeadItem;
import net.quaderia.amberbarrens.item.EffigySpearItem;
import net.quaderia.amberbarrens.item.FossilAmberEggItem;
import net.quaderia.amberbarrens.item.GeologistsChiselItem;
import net.quaderia.amberbarrens.item.JetTalismanItem;
import net.quaderia.amberbarrens.item.MireLeechFlaskItem;
import net.quaderia.amberbarrens.item.MireStridersItem;
import net.quaderia.amberbarrens.item.PeatSieveItem;
import net.quaderia.amberbarrens.item.PineNeedleTeaItem;
import net.quaderia.amberbarrens.item.PineNutsItem;
import net.quaderia.amberbarrens.item.PineTarBottleItem;
import net.quaderia.amberbarrens.item.RadiantAmberPrismItem;
import net.quaderia.amberbarrens.item.ResinBalsamItem;
import net.quaderia.amberbarrens.item.ResinFirestrikerItem;
import net.quaderia.amberbarrens.item.ResinPotionItem;
import net.quaderia.amberbarrens.item.ShortbowItem;
import net.quaderia.amberbarrens.item.SunlitAmberTearItem;
import net.quaderia.amberbarrens.item.TarColossusHammerItem;
import net.quaderia.amberbarrens.item.TarFlaskItem;
import net.quaderia.amberbarrens.item.TarGrenadeItem;
import net.quaderia.amberbarrens.item.TarSalveItem;
import net.quaderia.amberbarrens.item.TarSiphonItem;
import net.quaderia.amberbarrens.item.VivifiedAmberEggItem;
import net.quaderia.amberbarrens.item.WayfinderCompassItem;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BoatItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.PlaceOnWaterBlockItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only static fields, assigned in declaration order while the class initializes. Each
 * ITEMS.register call queues its entry at that moment. Queuing an id that is already queued makes
 * the register throw, so a repeated name breaks class loading instead of replacing an earlier
 * item.
 */
public class ModItems {

    /**
     * The "amber_barrens" literal becomes the namespace of every id queued on this register, so
     * register("pine_resin", ...) yields amber_barrens:pine_resin. The same literal is typed again
     * for the relic trim pattern and the six song keys further down, and those keys point into
     * this namespace only while every copy reads the same. The register has to be attached to the
     * mod event bus before any supplier here runs.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("amber_barrens");
    /**
     * Saturation restored equals nutrition × modifier × 2, so cloudberries give 2 hunger points
     * and 2 × 0.4 × 2 = 1.6 saturation. The CLOUDBERRIES supplier further down reads this constant
     * for a block item that doubles as food.
     */
    public static final FoodProperties CLOUDBERRY_FOOD = new FoodProperties.Builder()
            .nutrition(2).saturationModifier(0.4F).build();

    /**
     * Gives 8 hunger and 8 × 0.8 × 2 = 12.8 saturation. Speed lasts 800 ticks, which is 40 seconds
     * at 20 ticks per second, at amplifier 0, which is level I. The probability 1.0F grants it on
     * every eat. The effect goes in as a supplier, so no MobEffectInstance is built while this
     * constant is created.
     */
    public static final FoodProperties CLOUDBERRY_PIE_FOOD = new FoodProperties.Builder()
            .nutrition(8).saturationModifier(0.8F)
            .effect(() -> new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 800, 0), 1.0F)
            .build();

    /**
     * Gives 4 hunger and 4 × 0.6 × 2 = 4.8 saturation, against 1 and 0.4 for raw pine nuts.
     * Roasting therefore quadruples the hunger and gives twelve times the saturation. The raw
     * constant's fast eating is not carried over, so roasted nuts take the default eating time.
     */
    public static final FoodProperties ROASTED_PINE_NUTS_FOOD = new FoodProperties.Builder()
            .nutrition(4).saturationModifier(0.6F).build();

    /**
     * Gives 5 hunger and 5 × 0.6 × 2 = 6.0 saturation. The raw PINECONE item carries no food
     * properties at all, only a burn time, so only the roasted form is edible.
     */
    public static final FoodProperties ROASTED_PINECONE_FOOD = new FoodProperties.Builder()
            .nutrition(5).saturationModifier(0.6F).build();

    /**
     * fast() cuts the eating time from the default 1.6 seconds to 0.8, so these are eaten twice as
     * quickly. Each one restores 1 hunger and 1 × 0.2 × 2 = 0.4 saturation, the smallest values
     * among these constants.
     */
    public static final FoodProperties PINE_NUTS_FOOD = new FoodProperties.Builder()
            .nutrition(1).saturationModifier(0.2F).fast().build();

    // ── Bear meat ──

    public static final FoodProperties RAW_BEAR_MEAT_FOOD = new FoodProperties.Builder()
            .nutrition(3).saturationModifier(0.3F).build();

    /**
     * Raw bear meat, declared just above, gives 3 hunger and 3 × 0.3 × 2 = 1.8 saturation. The
     * cooked form gives 8 hunger and 12.8 saturation, the same totals as cloudberry pie but with
     * no effect attached.
     */
    public static final FoodProperties COOKED_BEAR_MEAT_FOOD = new FoodProperties.Builder()
            .nutrition(8).saturationModifier(0.8F).build();

    // ── Elk meat ──

    public static final FoodProperties RAW_VENISON_FOOD = new FoodProperties.Builder()
            .nutrition(3).saturationModifier(0.3F).build();

    /**
     * Venison repeats the bear numbers exactly, raw 3 and 0.3 and cooked 8 and 0.8, but in its own
     * constants. Tuning one animal's meat therefore leaves the other unchanged.
     */
    public static final FoodProperties COOKED_VENISON_FOOD = new FoodProperties.Builder()
            .nutrition(8).saturationModifier(0.8F).build();

    // ─────────────────────────
    // Resources / Fuels
    // ─────────────────────────

    public static final DeferredItem<Item> PINE_RESIN =
            ITEMS.register("pine_resin", () -> new Item(new Item.Properties()) {
                // getBurnTime returns fuel time in ticks, and a furnace spends 200 ticks per
                // smelt, so 800 ticks smelts 4 items. The stack and recipeType arguments are
                // ignored, so every recipe type that asks gets the same value.
                @Override public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) { return 800; }
            });

    /**
     * Like PINE_RESIN, this is an anonymous Item subclass so that getBurnTime can be overridden
     * without a named class. The holder's declared type stays plain Item.
     */
    public static final DeferredItem<Item> PETRIFIED_BARK =
            ITEMS.register("petrified_bark", () -> new Item(new Item.Properties()) {
                // 400 ticks is two smelts at 200 ticks each, half of what pine resin gives.
                @Override public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) { return 400; }
            });

    /**
     * Dried peat is the second strongest fuel declared here, behind lignite chunks.
     */
    public static final DeferredItem<Item> DRIED_PEAT =
            ITEMS.register("dried_peat", () -> new Item(new Item.Properties()) {
                // 1200 ticks is six smelts.
                @Override public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) { return 1200; }
            });

    /**
     * Has no getBurnTime override, unlike the dried peat above, so this item keeps whatever burn
     * time the Item base class reports. It also differs from the PEAT_BRICKS block item further
     * down, which places a block.
     */
    public static final DeferredItem<Item> PEAT_BRICK =
            ITEMS.register("peat_brick", () -> new Item(new Item.Properties()));

    /**
     * Uses the same anonymous-subclass pattern as the other fuels.
     */
    public static final DeferredItem<Item> LIGNITE_CHUNK =
            ITEMS.register("lignite_chunk", () -> new Item(new Item.Properties()) {
                // 1600 ticks is eight smelts, the highest fuel value declared here and equal to
                // vanilla coal.
                @Override public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) { return 1600; }
            });

    // ─────────────────────────
    // Amber materials
    // ─────────────────────────

    public static final DeferredItem<Item> RAW_AMBER =
            ITEMS.register("raw_amber", () -> new Item(new Item.Properties()));

    /**
     * RAW_AMBER, AMBER_CHUNK and POLISHED_AMBER use untouched Item.Properties: a stack of 64,
     * common rarity and no behaviour of their own.
     */
    public static final DeferredItem<Item> AMBER_CHUNK =
            ITEMS.register("amber_chunk", () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> POLISHED_AMBER =
            ITEMS.register("polished_amber", () -> new Item(new Item.Properties()));

    /**
     * Stays at common rarity even though the raw fossil amber below is UNCOMMON. Rarity is set
     * item by item and is not shared across a material family.
     */
    public static final DeferredItem<Item> FOSSIL_AMBER_SHARD =
            ITEMS.register("fossil_amber_shard", () -> new Item(new Item.Properties()));

    /**
     * Rarity.UNCOMMON turns the item name yellow in tooltips. It does not change stacking,
     * durability or behaviour.
     */
    public static final DeferredItem<Item> RAW_FOSSIL_AMBER =
            ITEMS.register("raw_fossil_amber", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));

    /**
     * Each inclusion here is its own plain Item with UNCOMMON rarity, differing only in its id.
     */
    public static final DeferredItem<Item> ANCIENT_INSECT_INCLUSION =
            ITEMS.register("ancient_insect_inclusion", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));

    public static final DeferredItem<Item> ANCIENT_LEAF_INCLUSION =
            ITEMS.register("ancient_leaf_inclusion", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));

    public static final DeferredItem<Item> ANCIENT_SPIDER_INCLUSION =
            ITEMS.register("ancient_spider_inclusion", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));

    public static final DeferredItem<Item> PREHISTORIC_SPORE_INCLUSION =
            ITEMS.register("prehistoric_spore_inclusion", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));

    /**
     * Rarity.RARE gives an aqua name, one step above the UNCOMMON inclusions around it.
     */
    public static final DeferredItem<Item> PRIMORDIAL_RESIN_TEAR =
            ITEMS.register("primordial_resin_tear", () -> new Item(new Item.Properties().rarity(Rarity.RARE)));

    /**
     * Declared after the resin tear, but it carries the same UNCOMMON rarity as the other
     * inclusions.
     */
    public static final DeferredItem<Item> FOSSIL_FEATHER_INCLUSION =
            ITEMS.register("fossil_feather_inclusion", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));

    // ── Sunlit Amber Tears ──
    public static final DeferredItem<SunlitAmberTearItem> SUNLIT_AMBER_TEAR =
            ITEMS.register("sunlit_amber_tear", () -> new SunlitAmberTearItem(new Item.Properties()));

    // ─────────────────────────
    // Amber Barrens consumables
    // ─────────────────────────

    public static final DeferredItem<Item> CLOUDBERRIES =
            ITEMS.register("cloudberries", () -> new net.minecraft.world.item.ItemNameBlockItem(
                    ModBlocks.CLOUDBERRY_BUSH.get(),
                    new Item.Properties().food(CLOUDBERRY_FOOD)));

    /**
     * The pie is a plain food Item. CLOUDBERRIES, just above, is an ItemNameBlockItem instead: it
     * plants CLOUDBERRY_BUSH where placement succeeds and is eaten when placement fails or when
     * used in the air, and its name comes from the item's own translation key rather than the
     * bush's.
     */
    public static final DeferredItem<Item> CLOUDBERRY_PIE =
            ITEMS.register("cloudberry_pie", () -> new Item(new Item.Properties().food(CLOUDBERRY_PIE_FOOD)));

    /**
     * Not edible: there are no food properties here, only the burn time below.
     */
    public static final DeferredItem<Item> PINECONE =
            ITEMS.register("pinecone", () -> new Item(new Item.Properties()) {
                // 200 ticks covers exactly one smelt, the lowest fuel value declared here.
                @Override public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> recipeType) { return 200; }
            });

    /**
     * Typed as DeferredItem<Item> although the supplier builds a PineNutsItem, so code that needs
     * PineNutsItem members must cast the result of get().
     */
    public static final DeferredItem<Item> PINE_NUTS =
            ITEMS.register("pine_nuts", () -> new PineNutsItem(
                    new Item.Properties().food(PINE_NUTS_FOOD)));
    /**
     * The roasted nuts and roasted pinecone are plain Items whose only feature is their
     * FoodProperties. Hunger, saturation and eating time are therefore set entirely by the
     * constants at the top of the class.
     */
    public static final DeferredItem<Item> ROASTED_PINE_NUTS =
            ITEMS.register("roasted_pine_nuts", () -> new Item(
                    new Item.Properties().food(ROASTED_PINE_NUTS_FOOD)));

    public static final DeferredItem<Item> ROASTED_PINECONE =
            ITEMS.register("roasted_pinecone", () -> new Item(
                    new Item.Properties().food(ROASTED_PINECONE_FOOD)));

    // ─────────────────────────
    // Elk drops
    // ─────────────────────────

    public static final DeferredItem<Item> ELK_ANTLERS =
            ITEMS.register("elk_antlers", () -> new Item(new Item.Properties()));

    /**
     * Elk antlers above are a plain material. The horn is its own class built with default
     * properties, so any stack limit or durability it has would have to be set inside
     * AntlerHornItem.
     */
    public static final DeferredItem<AntlerHornItem> ANTLER_HORN =
            ITEMS.register("antler_horn", () -> new AntlerHornItem(new Item.Properties()));

    /**
     * A plain material with a stack of 64, unlike the single-stack talisman below.
     */
    public static final DeferredItem<Item> JET_GEM =
            ITEMS.register("jet_gem", () -> new Item(new Item.Properties()));

    /**
     * stacksTo(1) makes each talisman take its own inventory slot.
     */
    public static final DeferredItem<JetTalismanItem> JET_TALISMAN =
            ITEMS.register("jet_talisman", () -> new JetTalismanItem(new Item.Properties().stacksTo(1)));

    /**
     * stacksTo(16) caps a stack at 16. The tar salve, varnish, tar flask, mead, pine needle tea,
     * every resin potion and the balsam get the same cap.
     */
    public static final DeferredItem<PineTarBottleItem> PINE_TAR_BOTTLE =
            ITEMS.register("pine_tar_bottle", () -> new PineTarBottleItem(new Item.Properties().stacksTo(16)));

    public static final DeferredItem<TarSalveItem> TAR_SALVE =
            ITEMS.register("tar_salve", () -> new TarSalveItem(new Item.Properties().stacksTo(16)));

    /**
     * craftRemainder(Items.GLASS_BOTTLE) leaves an empty bottle behind each time the varnish is
     * consumed as a crafting ingredient. It plays no part when the item is used in the world.
     * CLOUDBERRY_MEAD further down carries the same remainder.
     */
    public static final DeferredItem<AmberVarnishItem> AMBER_VARNISH =
            ITEMS.register("amber_varnish", () -> new AmberVarnishItem(new Item.Properties().stacksTo(16).craftRemainder(Items.GLASS_BOTTLE)));

    /**
     * Each meat item ties one class-level FoodProperties constant to an id. To retune food values,
     * edit the constants rather than these suppliers.
     */
    public static final DeferredItem<Item> RAW_BEAR_MEAT =
            ITEMS.register("raw_bear_meat", () -> new Item(new Item.Properties().food(RAW_BEAR_MEAT_FOOD)));

    public static final DeferredItem<Item> COOKED_BEAR_MEAT =
            ITEMS.register("cooked_bear_meat", () -> new Item(new Item.Properties().food(COOKED_BEAR_MEAT_FOOD)));

    public static final DeferredItem<Item> RAW_VENISON =
            ITEMS.register("raw_venison", () -> new Item(new Item.Properties().food(RAW_VENISON_FOOD)));

    public static final DeferredItem<Item> COOKED_VENISON =
            ITEMS.register("cooked_venison", () -> new Item(new Item.Properties().food(COOKED_VENISON_FOOD)));

    /**
     * Bear fur is a plain material, separate from the cloak item and the rug block item that
     * follow.
     */
    public static final DeferredItem<Item> BEAR_FUR =
            ITEMS.register("bear_fur", () -> new Item(new Item.Properties()));

    /**
     * Built with default properties, so the cloak stacks to 64 unless BearFurCloakItem changes
     * that itself.
     */
    public static final DeferredItem<BearFurCloakItem> BEAR_FUR_CLOAK =
            ITEMS.register("bear_fur_cloak", () -> new BearFurCloakItem(new Item.Properties()));

    /**
     * registerSimpleBlockItem takes the id from the block holder's key and builds a BlockItem with
     * default properties. This item's id therefore always equals the rug block's id.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> BEAR_FUR_RUG =
            ITEMS.registerSimpleBlockItem(ModBlocks.BEAR_FUR_RUG);

    /**
     * A single-stack item. Its behaviour lives in AmberChronicleItem.
     */
    public static final DeferredItem<AmberChronicleItem> AMBER_CHRONICLE =
            ITEMS.register("amber_chronicle", () -> new AmberChronicleItem(new Item.Properties().stacksTo(1)));

    /**
     * durability(380) sets the maximum damage to 380 and also fixes the stack size at 1, so no
     * separate stacksTo call is needed.
     */
    public static final DeferredItem<AmberDaggerItem> AMBER_DAGGER =
            ITEMS.register("amber_dagger", () -> new AmberDaggerItem(
                    new Item.Properties().durability(380)));

    public static final DeferredItem<TarFlaskItem> TAR_FLASK =
            ITEMS.register("tar_flask", () -> new TarFlaskItem(new Item.Properties().stacksTo(16)));

    /**
     * Same pattern as the dagger: 320 points of durability and a stack size of 1.
     */
    public static final DeferredItem<ShortbowItem> SHORTBOW =
            ITEMS.register("shortbow", () -> new ShortbowItem(
                    new Item.Properties().durability(320)));

    /**
     * The id is amber_wayfinder_compass but the class is WayfinderCompassItem.
     * AMBER_WAYFINDER_COMPASS_V2, further down, is a different item with its own id and class, so
     * changes to one compass do not reach the other.
     */
    public static final DeferredItem<WayfinderCompassItem> AMBER_WAYFINDER_COMPASS =
            ITEMS.register("amber_wayfinder_compass", () -> new WayfinderCompassItem(new Item.Properties().stacksTo(1)));

    /**
     * A single stack with RARE rarity, so the name shows in aqua.
     */
    public static final DeferredItem<AmberPendantItem> AMBER_PENDANT =
            ITEMS.register("amber_pendant", () -> new AmberPendantItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE)));

    /**
     * The chrono anchor and the radiant prism both get default properties, so any stack limit or
     * durability they have comes from their own classes.
     */
    public static final DeferredItem<AmberChronoAnchorItem> AMBER_CHRONO_ANCHOR =
            ITEMS.register("amber_chrono_anchor", () -> new AmberChronoAnchorItem(new Item.Properties()));

    public static final DeferredItem<RadiantAmberPrismItem> RADIANT_AMBER_PRISM =
            ITEMS.register("radiant_amber_prism", () -> new RadiantAmberPrismItem(new Item.Properties()));

    // ─── Smithing Templates ──────────────────────────────────────────────────

    /**
     * Relic Smithing Template: armor trim template for the "relic" trim pattern.
     */
    public static final DeferredItem<SmithingTemplateItem> RELIC_SMITHING_TEMPLATE =
            ITEMS.register("relic_smithing_template", () -> SmithingTemplateItem.createArmorTrimTemplate(
                    ResourceKey.create(Registries.TRIM_PATTERN,
                            ResourceLocation.fromNamespaceAndPath("amber_barrens", "relic")),
                    new FeatureFlag[0]));

    // ─────────────────────────
    // Helpful utility items
    // ─────────────────────────

    public static final DeferredItem<Item> AMBER_FEATHER =
            ITEMS.register("amber_feather", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));

    // ── Pine Needle Tea ──
    public static final DeferredItem<PineNeedleTeaItem> PINE_NEEDLE_TEA =
            ITEMS.register("pine_needle_tea", () -> new PineNeedleTeaItem(new Item.Properties().stacksTo(16)));

    // ── Amber Whistle ──
    public static final DeferredItem<AmberWhistleItem> AMBER_WHISTLE =
            ITEMS.register("amber_whistle", () -> new AmberWhistleItem(new Item.Properties().stacksTo(1).rarity(Rarity.RARE)));

    // ── Amber Armor ──
    public static final DeferredItem<AmberArmorItem> AMBER_HELMET =
            ITEMS.register("amber_helmet", () -> new AmberArmorItem(ModArmorMaterials.AMBER,
                    ArmorItem.Type.HELMET, new Item.Properties().durability(
                    ArmorItem.Type.HELMET.getDurability(20))));

    /**
     * ArmorItem.Type.getDurability multiplies its argument by a per-slot base of 11, 16, 15 and 13
     * for helmet, chestplate, leggings and boots. The multiplier 20 therefore gives 220, 320, 300
     * and 260. Every piece repeats the 20 by hand and shares ModArmorMaterials.AMBER, so a
     * durability change must be made in all four to keep the set consistent.
     */
    public static final DeferredItem<AmberArmorItem> AMBER_CHESTPLATE =
            ITEMS.register("amber_chestplate", () -> new AmberArmorItem(ModArmorMaterials.AMBER,
                    ArmorItem.Type.CHESTPLATE, new Item.Properties().durability(
                    ArmorItem.Type.CHESTPLATE.getDurability(20))));

    /**
     * Leggings: 15 × 20 = 300 durability.
     */
    public static final DeferredItem<AmberArmorItem> AMBER_LEGGINGS =
            ITEMS.register("amber_leggings", () -> new AmberArmorItem(ModArmorMaterials.AMBER,
                    ArmorItem.Type.LEGGINGS, new Item.Properties().durability(
                    ArmorItem.Type.LEGGINGS.getDurability(20))));

    /**
     * Boots: 13 × 20 = 260 durability.
     */
    public static final DeferredItem<AmberArmorItem> AMBER_BOOTS =
            ITEMS.register("amber_boots", () -> new AmberArmorItem(ModArmorMaterials.AMBER,
                    ArmorItem.Type.BOOTS, new Item.Properties().durability(
                    ArmorItem.Type.BOOTS.getDurability(20))));

    // ── Mummified Amber Heart ──
    public static final DeferredItem<Item> MUMMIFIED_AMBER_HEART =
            ITEMS.register("mummified_amber_heart", () -> new Item(new Item.Properties().rarity(Rarity.RARE)));

    // ── Ancient Amber Mask ──
    public static final DeferredItem<AncientAmberMaskItem> ANCIENT_AMBER_MASK =
            ITEMS.register("ancient_amber_mask", () -> new AncientAmberMaskItem(new Item.Properties()));


    /**
     * A single stack. The mummified heart above is a plain RARE material, and the ancient mask
     * uses default properties.
     */
    public static final DeferredItem<TarSiphonItem> TAR_SIPHON =
            ITEMS.register("tar_siphon", () -> new TarSiphonItem(new Item.Properties().stacksTo(1)));


    // ─────────────────────────
    // Spawn eggs
    // ─────────────────────────

    public static final DeferredItem<SpawnEggItem> BARROW_WATCHER_SPAWN_EGG =
            ITEMS.register("barrow_watcher_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.BARROW_WATCHER, 0x6E7855, 0xD4872C,
                            new Item.Properties()));

    /**
     * DeferredSpawnEggItem takes the ModEntities holder rather than the entity type, so the type
     * does not need to be registered yet when this item is. The two ints are the egg's base and
     * spot colours written as 0xRRGGBB. The barrow watcher egg above and every egg below follow
     * this shape.
     */
    public static final DeferredItem<SpawnEggItem> PEAT_MUMMY_SPAWN_EGG =
            ITEMS.register("peat_mummy_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.PEAT_MUMMY, 0x2E241A, 0xDF9A28,
                            new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> AMBER_TRADER_SPAWN_EGG =
            ITEMS.register("amber_trader_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.AMBER_TRADER, 0x3E2817, 0xE59B24,
                            new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> RESIN_BADGER_SPAWN_EGG =
            ITEMS.register("resin_badger_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.RESIN_BADGER, 0x383532, 0xE8A638,
                            new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> RESIN_STALKER_SPAWN_EGG =
            ITEMS.register("resin_stalker_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.RESIN_STALKER, 0x2A1C10, 0xE89E24,
                            new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> FLYING_SQUIRREL_SPAWN_EGG =
            ITEMS.register("flying_squirrel_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.FLYING_SQUIRREL, 0x8A5B32, 0xF0DFC0,
                            new Item.Properties()));

    /**
     * The elk egg shares its spot colour 0xDF9A28 with the peat mummy egg, so the two differ only
     * in their base colour.
     */
    public static final DeferredItem<SpawnEggItem> PEAT_ELK_SPAWN_EGG =
            ITEMS.register("peat_elk_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.PEAT_ELK, 0x483424, 0xDF9A28,
                            new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> AMBER_OWL_SPAWN_EGG =
            ITEMS.register("amber_owl_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.AMBER_OWL, 0x604430, 0xFFB418,
                            new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> AMBER_MIRE_BEAR_SPAWN_EGG =
            ITEMS.register("amber_mire_bear_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.AMBER_MIRE_BEAR, 0x3B2416, 0xD4881C,
                            new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> AMBER_BEETLE_SPAWN_EGG =
            ITEMS.register("amber_beetle_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.AMBER_BEETLE, 0x231C18, 0xF09A1F,
                            new Item.Properties()));

    // ── Bog entities ──────────────────────────────────────────────────────────

    public static final DeferredItem<SpawnEggItem> BOG_BOGGART_SPAWN_EGG =
            ITEMS.register("bog_boggart_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.BOG_BOGGART, 0x223018, 0x5A7D30,
                            new Item.Properties()));

    public static final DeferredItem<SpawnEggItem> BOG_CARTOGRAPHER_SPAWN_EGG =
            ITEMS.register("bog_cartographer_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.BOG_CARTOGRAPHER, 0x422F1D, 0xDA9428,
                            new Item.Properties()));

    /**
     * The bog skeleton's spot colour 0x6E7855 is the same value as the barrow watcher egg's base
     * colour.
     */
    public static final DeferredItem<SpawnEggItem> BOG_SKELETON_SPAWN_EGG =
            ITEMS.register("bog_skeleton_spawn_egg",
                    () -> new DeferredSpawnEggItem(ModEntities.BOG_SKELETON, 0x3D382E, 0x6E7855,
                            new Item.Properties()));

    // ─────────────────────────
    // Wood family
    // ─────────────────────────

    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_PINE_LOG =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_PINE_LOG);
    /**
     * Block items in this run take their ids from their ModBlocks holders. Renaming a block there
     * renames its item as well, and item ids already stored in worlds would then no longer match.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> STRIPPED_RESIN_PINE_LOG =
            ITEMS.registerSimpleBlockItem(ModBlocks.STRIPPED_RESIN_PINE_LOG);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_PINE_WOOD =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_PINE_WOOD);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> STRIPPED_RESIN_PINE_WOOD =
            ITEMS.registerSimpleBlockItem(ModBlocks.STRIPPED_RESIN_PINE_WOOD);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> SAPWOOD_LOG =
            ITEMS.registerSimpleBlockItem(ModBlocks.SAPWOOD_LOG);
    /**
     * The tapped log and the old log each get their own placeable item beside the regular and
     * stripped logs.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> TAPPED_RESIN_PINE_LOG =
            ITEMS.registerSimpleBlockItem(ModBlocks.TAPPED_RESIN_PINE_LOG);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> OLD_RESIN_PINE_LOG =
            ITEMS.registerSimpleBlockItem(ModBlocks.OLD_RESIN_PINE_LOG);

    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_PINE_PLANKS =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_PINE_PLANKS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_PINE_STAIRS =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_PINE_STAIRS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_PINE_SLAB =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_PINE_SLAB);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_PINE_FENCE =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_PINE_FENCE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_PINE_FENCE_GATE =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_PINE_FENCE_GATE);
    /**
     * Doors use DoubleHighBlockItem: before placing, it sets the position above to air, or to
     * water when water is there, so the upper half has room. The id is written out here instead of
     * being taken from the block holder.
     */
    public static final DeferredItem<net.minecraft.world.item.DoubleHighBlockItem> RESIN_PINE_DOOR =
            ITEMS.register("resin_pine_door", () -> new net.minecraft.world.item.DoubleHighBlockItem(
                    ModBlocks.RESIN_PINE_DOOR.get(), new Item.Properties()));
    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_PINE_TRAPDOOR =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_PINE_TRAPDOOR);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_PINE_PRESSURE_PLATE =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_PINE_PRESSURE_PLATE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_PINE_BUTTON =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_PINE_BUTTON);

    /**
     * Both leaf variants and the sapling are ordinary block items with default properties.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_PINE_LEAVES =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_PINE_LEAVES);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> WEATHERED_RESIN_PINE_LEAVES =
            ITEMS.registerSimpleBlockItem(ModBlocks.WEATHERED_RESIN_PINE_LEAVES);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_PINE_SAPLING =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_PINE_SAPLING);

    // ─────────────────────────
    // Bog Willow wood family
    // ─────────────────────────

    public static final DeferredItem<net.minecraft.world.item.BlockItem> STRIPPED_BOG_WILLOW_LOG =
            ITEMS.registerSimpleBlockItem(ModBlocks.STRIPPED_BOG_WILLOW_LOG);
    /**
     * The same set as the resin pine family, but the stripped log is declared before the plain
     * log. ITEMS queues entries in declaration order, so the registration order follows this
     * listing.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> BOG_WILLOW_LOG =
            ITEMS.registerSimpleBlockItem(ModBlocks.BOG_WILLOW_LOG);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> STRIPPED_BOG_WILLOW_WOOD =
            ITEMS.registerSimpleBlockItem(ModBlocks.STRIPPED_BOG_WILLOW_WOOD);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> BOG_WILLOW_WOOD =
            ITEMS.registerSimpleBlockItem(ModBlocks.BOG_WILLOW_WOOD);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> BOG_WILLOW_PLANKS =
            ITEMS.registerSimpleBlockItem(ModBlocks.BOG_WILLOW_PLANKS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> BOG_WILLOW_STAIRS =
            ITEMS.registerSimpleBlockItem(ModBlocks.BOG_WILLOW_STAIRS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> BOG_WILLOW_SLAB =
            ITEMS.registerSimpleBlockItem(ModBlocks.BOG_WILLOW_SLAB);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> BOG_WILLOW_FENCE =
            ITEMS.registerSimpleBlockItem(ModBlocks.BOG_WILLOW_FENCE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> BOG_WILLOW_FENCE_GATE =
            ITEMS.registerSimpleBlockItem(ModBlocks.BOG_WILLOW_FENCE_GATE);
    /**
     * Uses the same DoubleHighBlockItem handling as the resin pine door, with its id again written
     * out by hand.
     */
    public static final DeferredItem<net.minecraft.world.item.DoubleHighBlockItem> BOG_WILLOW_DOOR =
            ITEMS.register("bog_willow_door", () -> new net.minecraft.world.item.DoubleHighBlockItem(
                    ModBlocks.BOG_WILLOW_DOOR.get(), new Item.Properties()));
    public static final DeferredItem<net.minecraft.world.item.BlockItem> BOG_WILLOW_TRAPDOOR =
            ITEMS.registerSimpleBlockItem(ModBlocks.BOG_WILLOW_TRAPDOOR);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> BOG_WILLOW_PRESSURE_PLATE =
            ITEMS.registerSimpleBlockItem(ModBlocks.BOG_WILLOW_PRESSURE_PLATE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> BOG_WILLOW_BUTTON =
            ITEMS.registerSimpleBlockItem(ModBlocks.BOG_WILLOW_BUTTON);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> BOG_WILLOW_LEAVES =
            ITEMS.registerSimpleBlockItem(ModBlocks.BOG_WILLOW_LEAVES);
    /**
     * The fronds sit in the bog willow set but get a plain block item, like the leaves.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> WEEPING_WILLOW_FRONDS =
            ITEMS.registerSimpleBlockItem(ModBlocks.WEEPING_WILLOW_FRONDS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> BOG_WILLOW_SAPLING =
            ITEMS.registerSimpleBlockItem(ModBlocks.BOG_WILLOW_SAPLING);

    // ─────────────────────────
    // Core blocks
    // ─────────────────────────

    // ── Cloudberry Mead ──
    public static final DeferredItem<CloudberryMeadItem> CLOUDBERRY_MEAD =
            ITEMS.register("cloudberry_mead", () -> new CloudberryMeadItem(new Item.Properties().stacksTo(16).craftRemainder(Items.GLASS_BOTTLE)));

    /**
     * CLOUDBERRY_MEAD, just above, shares the glass bottle remainder and the cap of 16 with the
     * varnish. The terrain block items start here.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_TURF =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_TURF);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_DIRT =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_DIRT);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_STONE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_STONE);
    /**
     * An amber ore set in amber stone, registered beside the stone instead of with the other amber
     * stone ore variants further down.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_STONE_AMBER_ORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_STONE_AMBER_ORE);

    // ── Amber Stone core variants ─────────────────────────────────────────────

    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_COBBLESTONE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_COBBLESTONE);
    /**
     * The cobblestone and stone brick families each follow the order stairs, slab, wall.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_COBBLESTONE_STAIRS =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_COBBLESTONE_STAIRS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_COBBLESTONE_SLAB =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_COBBLESTONE_SLAB);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_COBBLESTONE_WALL =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_COBBLESTONE_WALL);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_STONE_BRICKS =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_STONE_BRICKS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_STONE_BRICK_STAIRS =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_STONE_BRICK_STAIRS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_STONE_BRICK_SLAB =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_STONE_BRICK_SLAB);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_STONE_BRICK_WALL =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_STONE_BRICK_WALL);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> CHISELED_AMBER_STONE =
            ITEMS.registerSimpleBlockItem(ModBlocks.CHISELED_AMBER_STONE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_SLATE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_SLATE);
    /**
     * AMBER_CLUSTER and AMBER_CRYSTAL_CLUSTER, further down, come from different ModBlocks
     * holders, so they are separate items.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_CLUSTER =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_CLUSTER);

    public static final DeferredItem<net.minecraft.world.item.BlockItem> PINE_NEEDLE_CARPET =
            ITEMS.registerSimpleBlockItem(ModBlocks.PINE_NEEDLE_CARPET);

    // ── Mossy Slate block variants ────────────────────────────────────────────

    public static final DeferredItem<net.minecraft.world.item.BlockItem> MOSSY_SLATE =
            ITEMS.registerSimpleBlockItem(ModBlocks.MOSSY_SLATE);
    /**
     * The mossy slate set lists the base block, the bricks, then brick stairs, slab and wall.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> MOSSY_SLATE_BRICKS =
            ITEMS.registerSimpleBlockItem(ModBlocks.MOSSY_SLATE_BRICKS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> MOSSY_SLATE_BRICK_STAIRS =
            ITEMS.registerSimpleBlockItem(ModBlocks.MOSSY_SLATE_BRICK_STAIRS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> MOSSY_SLATE_BRICK_SLAB =
            ITEMS.registerSimpleBlockItem(ModBlocks.MOSSY_SLATE_BRICK_SLAB);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> MOSSY_SLATE_BRICK_WALL =
            ITEMS.registerSimpleBlockItem(ModBlocks.MOSSY_SLATE_BRICK_WALL);

    // ─────────────────────────
    // Utility blocks
    // ─────────────────────────

    /** Resin Torch: standing torch item that also places the wall variant. */
    public static final DeferredItem<StandingAndWallBlockItem> RESIN_TORCH =
            ITEMS.register("resin_torch", () -> new StandingAndWallBlockItem(
                    ModBlocks.RESIN_TORCH.get(),
                    ModBlocks.RESIN_WALL_TORCH.get(),
                    new Item.Properties(), Direction.DOWN));

    /**
     * A plain block item. The resin torch above pairs a standing block with a wall block and
     * passes Direction.DOWN, so it stands on floors and attaches to walls but is never placed
     * against a ceiling.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_LANTERN =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_LANTERN);

    /**
     * A plain BlockItem: the item only places the block, and whatever the block does belongs to
     * the block.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> SUSPICIOUS_PINE_DIRT =
            ITEMS.registerSimpleBlockItem(ModBlocks.SUSPICIOUS_PINE_DIRT);

    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_RESONATOR =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_RESONATOR);

    public static final DeferredItem<net.minecraft.world.item.BlockItem> PINE_WREATH =
            ITEMS.registerSimpleBlockItem(ModBlocks.PINE_WREATH);

    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_SEDGE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_SEDGE);

    /**
     * Pairs with the short sedge above. The tall form goes through DoubleHighBlockItem, so the
     * position above is cleared before the lower half is placed.
     */
    public static final DeferredItem<net.minecraft.world.item.DoubleHighBlockItem> TALL_AMBER_SEDGE =
            ITEMS.register("tall_amber_sedge", () -> new net.minecraft.world.item.DoubleHighBlockItem(
                    ModBlocks.TALL_AMBER_SEDGE.get(), new Item.Properties()));

    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_HEATHER =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_HEATHER);

    /** Water Pine Needles: placed on top of water. */
    public static final DeferredItem<net.minecraft.world.item.PlaceOnWaterBlockItem> WATER_PINE_NEEDLES =
            ITEMS.register("water_pine_needles", () -> new net.minecraft.world.item.PlaceOnWaterBlockItem(
                    ModBlocks.WATER_PINE_NEEDLES.get(), new Item.Properties()));

    /**
     * WATER_PINE_NEEDLES, above, uses PlaceOnWaterBlockItem. It places its block one position
     * above a fluid source the player targets, and used directly on a solid block it does nothing.
     * The pine hollow is an ordinary block item.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> PINE_HOLLOW =
            ITEMS.registerSimpleBlockItem(ModBlocks.PINE_HOLLOW);

    // ─────────────────────────
    // Advanced Build Blocks
    // ─────────────────────────

    public static final DeferredItem<net.minecraft.world.item.BlockItem> JEWELER_BENCH =
            ITEMS.registerSimpleBlockItem(ModBlocks.JEWELER_BENCH);

    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_CENSER =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_CENSER);

    public static final DeferredItem<net.minecraft.world.item.BlockItem> TAR_BLOCK =
            ITEMS.registerSimpleBlockItem(ModBlocks.TAR_BLOCK);

    /**
     * This is the placeable peat block, distinct from the DRIED_PEAT fuel item and the PEAT_BRICK
     * material item.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> PEAT =
            ITEMS.registerSimpleBlockItem(ModBlocks.PEAT);

    /**
     * The plural PEAT_BRICKS is a block item. The singular PEAT_BRICK near the top is a plain
     * material item.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> PEAT_BRICKS =
            ITEMS.registerSimpleBlockItem(ModBlocks.PEAT_BRICKS);

    /** Peat Brick Stairs. */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> PEAT_BRICK_STAIRS =
            ITEMS.registerSimpleBlockItem(ModBlocks.PEAT_BRICK_STAIRS);

    /** Peat Brick Slab. */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> PEAT_BRICK_SLAB =
            ITEMS.registerSimpleBlockItem(ModBlocks.PEAT_BRICK_SLAB);

    /** Peat Brick Wall. */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> PEAT_BRICK_WALL =
            ITEMS.registerSimpleBlockItem(ModBlocks.PEAT_BRICK_WALL);

    /**
     * The placeable lignite block has no burn time override here, unlike the LIGNITE_CHUNK fuel
     * item.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> LIGNITE =
            ITEMS.registerSimpleBlockItem(ModBlocks.LIGNITE);

    /**
     * AMBER_VEINED_QUARTZITE and AMBER_QUARTZITE, further down, come from different block holders
     * and are separate items.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_VEINED_QUARTZITE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_VEINED_QUARTZITE);

    /** Polished Quartzite. */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> POLISHED_QUARTZITE =
            ITEMS.registerSimpleBlockItem(ModBlocks.POLISHED_QUARTZITE);

    /** Quartzite Stairs. */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> QUARTZITE_STAIRS =
            ITEMS.registerSimpleBlockItem(ModBlocks.QUARTZITE_STAIRS);

    /** Quartzite Slab. */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> QUARTZITE_SLAB =
            ITEMS.registerSimpleBlockItem(ModBlocks.QUARTZITE_SLAB);

    /**
     * The glass block and its pane, declared next, are independent block items.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_GLASS =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_GLASS);

    /** Amber Glass Pane. */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_GLASS_PANE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_GLASS_PANE);

    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_MOSAIC =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_MOSAIC);

    /** Amber Mosaic Stairs. */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_MOSAIC_STAIRS =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_MOSAIC_STAIRS);

    /** Amber Mosaic Slab. */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_MOSAIC_SLAB =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_MOSAIC_SLAB);

    /**
     * A plain block item. Any fire or cooking behaviour comes from the campfire block.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_CAMPFIRE =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_CAMPFIRE);

    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_SHELF_FUNGUS =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_SHELF_FUNGUS);

    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_PINE_BRANCH =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_PINE_BRANCH);

    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_SNARE_MAT =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_SNARE_MAT);

    /**
     * Built with default properties, so the chisel stacks to 64 unless GeologistsChiselItem
     * changes that.
     */
    public static final DeferredItem<GeologistsChiselItem> GEOLOGISTS_CHISEL =
            ITEMS.register("geologists_chisel", () -> new GeologistsChiselItem(new Item.Properties()));

    // ─────────────────────────
    // Amber Ore variants
    // ─────────────────────────

    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_ORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_ORE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> DEEPSLATE_AMBER_ORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.DEEPSLATE_AMBER_ORE);

    // ── Amber Stone vanilla ore variants ──────────────────────────────────────

    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_STONE_COAL_ORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_STONE_COAL_ORE);
    /**
     * The amber stone set covers coal, iron, copper, gold, redstone and diamond. The slate set
     * below has no coal variant.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_STONE_IRON_ORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_STONE_IRON_ORE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_STONE_COPPER_ORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_STONE_COPPER_ORE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_STONE_GOLD_ORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_STONE_GOLD_ORE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_STONE_REDSTONE_ORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_STONE_REDSTONE_ORE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_STONE_DIAMOND_ORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_STONE_DIAMOND_ORE);

    // ── Slate vanilla ore variants ────────────────────────────────────────────

    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_SLATE_IRON_ORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_SLATE_IRON_ORE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_SLATE_COPPER_ORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_SLATE_COPPER_ORE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_SLATE_GOLD_ORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_SLATE_GOLD_ORE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_SLATE_REDSTONE_ORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_SLATE_REDSTONE_ORE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_SLATE_DIAMOND_ORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_SLATE_DIAMOND_ORE);

    // ─────────────────────────
    // Jet stone
    // ─────────────────────────

    public static final DeferredItem<net.minecraft.world.item.BlockItem> JET_STONE =
            ITEMS.registerSimpleBlockItem(ModBlocks.JET_STONE);
    /**
     * The jet family: raw stone, polished stone with its stairs, slab and wall, then bricks with
     * the same three shapes.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> POLISHED_JET =
            ITEMS.registerSimpleBlockItem(ModBlocks.POLISHED_JET);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> POLISHED_JET_STAIRS =
            ITEMS.registerSimpleBlockItem(ModBlocks.POLISHED_JET_STAIRS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> POLISHED_JET_SLAB =
            ITEMS.registerSimpleBlockItem(ModBlocks.POLISHED_JET_SLAB);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> POLISHED_JET_WALL =
            ITEMS.registerSimpleBlockItem(ModBlocks.POLISHED_JET_WALL);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> JET_BRICKS =
            ITEMS.registerSimpleBlockItem(ModBlocks.JET_BRICKS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> JET_BRICK_STAIRS =
            ITEMS.registerSimpleBlockItem(ModBlocks.JET_BRICK_STAIRS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> JET_BRICK_SLAB =
            ITEMS.registerSimpleBlockItem(ModBlocks.JET_BRICK_SLAB);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> JET_BRICK_WALL =
            ITEMS.registerSimpleBlockItem(ModBlocks.JET_BRICK_WALL);

    // ─────────────────────────
    // Resin Kiln & Peat Sarcophagus
    // ─────────────────────────

    public static final DeferredItem<net.minecraft.world.item.BlockItem> RESIN_KILN =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_KILN);

    /**
     * The sarcophagus and the kiln above are simple block items. Whatever they do belongs to their
     * blocks.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> PEAT_SARCOPHAGUS =
            ITEMS.registerSimpleBlockItem(ModBlocks.PEAT_SARCOPHAGUS);

    // ─────────────────────────
    // Resin Pine Boats
    // ─────────────────────────

    public static final DeferredItem<Item> RESIN_PINE_BOAT =
            ITEMS.register("resin_pine_boat", () -> new BoatItem(false,
                    net.minecraft.world.entity.vehicle.Boat.Type.SPRUCE,
                    new Item.Properties().stacksTo(1)));
    /**
     * BoatItem(true, ...) is the chest variant and the boat above is BoatItem(false, ...). Both
     * spawn the vanilla Boat.Type.SPRUCE, so the entity placed in the world is a spruce boat.
     * stacksTo(1) keeps one boat per slot.
     */
    public static final DeferredItem<Item> RESIN_PINE_CHEST_BOAT =
            ITEMS.register("resin_pine_chest_boat", () -> new BoatItem(true,
                    net.minecraft.world.entity.vehicle.Boat.Type.SPRUCE,
                    new Item.Properties().stacksTo(1)));

    // ─────────────────────────
    // Music discs
    // ─────────────────────────

    public static final ResourceKey<JukeboxSong> SONG_AMBER_PATH =
            ResourceKey.create(Registries.JUKEBOX_SONG,
                    ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber_path"));
    /**
     * Each ResourceKey names an entry in the JUKEBOX_SONG data registry under amber_barrens.
     * Creating one only builds a key and does no lookup, so these are made eagerly at class load
     * while the disc suppliers below only hold them.
     */
    public static final ResourceKey<JukeboxSong> SONG_RESIN_PULSE =
            ResourceKey.create(Registries.JUKEBOX_SONG,
                    ResourceLocation.fromNamespaceAndPath("amber_barrens", "resin_pulse"));
    public static final ResourceKey<JukeboxSong> SONG_PASTEL_DAWN =
            ResourceKey.create(Registries.JUKEBOX_SONG,
                    ResourceLocation.fromNamespaceAndPath("amber_barrens", "pastel_dawn"));
    public static final ResourceKey<JukeboxSong> SONG_GOLDEN_VEINS =
            ResourceKey.create(Registries.JUKEBOX_SONG,
                    ResourceLocation.fromNamespaceAndPath("amber_barrens", "golden_veins"));
    public static final ResourceKey<JukeboxSong> SONG_TOMB_WHISPERS =
            ResourceKey.create(Registries.JUKEBOX_SONG,
                    ResourceLocation.fromNamespaceAndPath("amber_barrens", "tomb_whispers"));
    public static final ResourceKey<JukeboxSong> SONG_CLAUSTROPHOBIC =
            ResourceKey.create(Registries.JUKEBOX_SONG,
                    ResourceLocation.fromNamespaceAndPath("amber_barrens", "claustrophobic"));

    /**
     * jukeboxPlayable attaches only the song key. The sound, length and comparator output come
     * from the data entry registered under that key. Every disc stacks to 1 and has RARE rarity.
     */
    public static final DeferredItem<Item> MUSIC_DISC_AMBER_PATH =
            ITEMS.register("music_disc_amber_path",
                    () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE)
                            .jukeboxPlayable(SONG_AMBER_PATH)));
    public static final DeferredItem<Item> MUSIC_DISC_RESIN_PULSE =
            ITEMS.register("music_disc_resin_pulse",
                    () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE)
                            .jukeboxPlayable(SONG_RESIN_PULSE)));
    public static final DeferredItem<Item> MUSIC_DISC_PASTEL_DAWN =
            ITEMS.register("music_disc_pastel_dawn",
                    () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE)
                            .jukeboxPlayable(SONG_PASTEL_DAWN)));
    public static final DeferredItem<Item> MUSIC_DISC_GOLDEN_VEINS =
            ITEMS.register("music_disc_golden_veins",
                    () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE)
                            .jukeboxPlayable(SONG_GOLDEN_VEINS)));
    public static final DeferredItem<Item> MUSIC_DISC_TOMB_WHISPERS =
            ITEMS.register("music_disc_tomb_whispers",
                    () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE)
                            .jukeboxPlayable(SONG_TOMB_WHISPERS)));
    public static final DeferredItem<Item> MUSIC_DISC_CLAUSTROPHOBIC =
            ITEMS.register("music_disc_claustrophobic",
                    () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.RARE)
                            .jukeboxPlayable(SONG_CLAUSTROPHOBIC)));

    // ─────────────────────────
    // Bog-born & Interaction items
    // ─────────────────────────

    public static final DeferredItem<ResinFirestrikerItem> RESIN_FIRESTRIKER =
            ITEMS.register("resin_firestriker", () -> new ResinFirestrikerItem(new Item.Properties()));

    /**
     * The hammer and the grenade below get default properties, so any durability or stack limit
     * they have comes from their own classes.
     */
    public static final DeferredItem<TarColossusHammerItem> TAR_COLOSSUS_HAMMER =
            ITEMS.register("tar_colossus_hammer", () -> new TarColossusHammerItem(new Item.Properties()));

    public static final DeferredItem<TarGrenadeItem> TAR_GRENADE =
            ITEMS.register("tar_grenade", () -> new TarGrenadeItem(new Item.Properties()));

    // ─────────────────────────
    // Bog-born structure blocks
    // ─────────────────────────

    public static final DeferredItem<BlockItem> RESIN_BRAZIER =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_BRAZIER);
    /**
     * The crypt altar and inclusion stand are simple block items named after their blocks.
     */
    public static final DeferredItem<BlockItem> ANCIENT_CRYPT_ALTAR =
            ITEMS.registerSimpleBlockItem(ModBlocks.ANCIENT_CRYPT_ALTAR);
    public static final DeferredItem<BlockItem> INCLUSION_STAND =
            ITEMS.registerSimpleBlockItem(ModBlocks.INCLUSION_STAND);

    // ─────────────────────────
    // Runic blocks
    // ─────────────────────────

    public static final DeferredItem<BlockItem> RESIN_RUNE_STONE =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_RUNE_STONE);
    /**
     * The active rune stone gets its own item, so it can be held and placed directly, apart from
     * the inactive stone.
     */
    public static final DeferredItem<BlockItem> RESIN_RUNE_STONE_ACTIVE =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_RUNE_STONE_ACTIVE);

    // ─────────────────────────
    // Peat bog blocks
    // ─────────────────────────

    public static final DeferredItem<BlockItem> PEAT_BOG_MUD =
            ITEMS.registerSimpleBlockItem(ModBlocks.PEAT_BOG_MUD);
    public static final DeferredItem<BlockItem> MARSH_REED =
            ITEMS.registerSimpleBlockItem(ModBlocks.MARSH_REED);
    public static final DeferredItem<BlockItem> PEAT_TUFT =
            ITEMS.registerSimpleBlockItem(ModBlocks.PEAT_TUFT);
    /**
     * Every peat bog block here is a simple block item with default properties.
     */
    public static final DeferredItem<BlockItem> PEAT_BILE =
            ITEMS.registerSimpleBlockItem(ModBlocks.PEAT_BILE);

    // ─────────────────────────
    // Refinery block
    // ─────────────────────────

    public static final DeferredItem<BlockItem> RESIN_DISTILLER =
            ITEMS.registerSimpleBlockItem(ModBlocks.RESIN_DISTILLER);
    /**
     * ResinPotionItem receives the effect holder from ModMobEffects, two ints and a colour int.
     * The numbers pass to its constructor as written, with no conversion here. The same argument
     * layout repeats for all nine potions.
     */
    public static final DeferredItem<ResinPotionItem> POTION_RESIN_VITALITY =
            ITEMS.register("potion_resin_vitality",
                    () -> new ResinPotionItem(new Item.Properties().stacksTo(16),
                            ModMobEffects.RESIN_VITALITY, 3600, 0, 0xF5B020));
    public static final DeferredItem<ResinPotionItem> POTION_BOGMIRE_ESSENCE =
            ITEMS.register("potion_bogmire_essence",
                    () -> new ResinPotionItem(new Item.Properties().stacksTo(16),
                            ModMobEffects.BOGMIRE_ESSENCE, 4800, 0, 0x2AB862));
    public static final DeferredItem<ResinPotionItem> POTION_BURNING_TAR =
            ITEMS.register("potion_burning_tar",
                    () -> new ResinPotionItem(new Item.Properties().stacksTo(16),
                            ModMobEffects.BURNING_TAR, 1600, 0, 0x3C2800));
    public static final DeferredItem<ResinPotionItem> POTION_STONE_FOG =
            ITEMS.register("potion_stone_fog",
                    () -> new ResinPotionItem(new Item.Properties().stacksTo(16),
                            ModMobEffects.STONE_FOG, 3600, 0, 0x85889E));
    public static final DeferredItem<ResinPotionItem> POTION_CEDAR_TINCTURE =
            ITEMS.register("potion_cedar_tincture",
                    () -> new ResinPotionItem(new Item.Properties().stacksTo(16),
                            ModMobEffects.CEDAR_TINCTURE, 6000, 0, 0x1E885A));
    /**
     * The id says seer_extract but the effect is SEER_SIGHT. Look for both names when tracing this
     * potion.
     */
    public static final DeferredItem<ResinPotionItem> POTION_SEER_EXTRACT =
            ITEMS.register("potion_seer_extract",
                    () -> new ResinPotionItem(new Item.Properties().stacksTo(16),
                            ModMobEffects.SEER_SIGHT, 6000, 0, 0x30E0D0));
    public static final DeferredItem<ResinPotionItem> POTION_BOG_BLOOD =
            ITEMS.register("potion_bog_blood",
                    () -> new ResinPotionItem(new Item.Properties().stacksTo(16),
                            ModMobEffects.BOG_BLOOD, 3600, 0, 0x8A1818));
    /**
     * The id says amber_mantle but the effect is AMBER_CARAPACE. A search for one name will not
     * find the other.
     */
    public static final DeferredItem<ResinPotionItem> POTION_AMBER_MANTLE =
            ITEMS.register("potion_amber_mantle",
                    () -> new ResinPotionItem(new Item.Properties().stacksTo(16),
                            ModMobEffects.AMBER_CARAPACE, 4800, 0, 0xE5A020));
    /**
     * The id says ancestor_ash but the effect is ANCESTRAL_VEIL.
     */
    public static final DeferredItem<ResinPotionItem> POTION_ANCESTOR_ASH =
            ITEMS.register("potion_ancestor_ash",
                    () -> new ResinPotionItem(new Item.Properties().stacksTo(16),
                            ModMobEffects.ANCESTRAL_VEIL, 3600, 0, 0x9090A0));
    /**
     * A second name for the same holder, not a new registration. No bog_requiem id exists, and
     * get() on either field returns the same Item. It must stay below MUSIC_DISC_TOMB_WHISPERS,
     * because Java rejects an initializer that reads a later static field by its simple name.
     */
    public static final DeferredItem<Item> DISC_BOG_REQUIEM = MUSIC_DISC_TOMB_WHISPERS;

    /**
     * Amber Compass V2, separate from the WayfinderCompass item.
     */
    public static final DeferredItem<AmberWayfinderCompassV2Item> AMBER_WAYFINDER_COMPASS_V2 =
            ITEMS.register("amber_wayfinder_compass_v2",
                    () -> new AmberWayfinderCompassV2Item(new Item.Properties().stacksTo(1)));

    /**
     * A simple block item, separate from AMBER_VEINED_QUARTZITE above.
     */
    public static final DeferredItem<BlockItem> AMBER_QUARTZITE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_QUARTZITE);

    // ── Amber Geode blocks ────────────────────────────────────────────────────
    public static final DeferredItem<BlockItem> AMBER_CRYSTAL_CLUSTER =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_CRYSTAL_CLUSTER);
    /**
     * The geode core and the crystal cluster above are simple block items.
     */
    public static final DeferredItem<BlockItem> AMBER_GEODE_CORE =
            ITEMS.registerSimpleBlockItem(ModBlocks.AMBER_GEODE_CORE);

    /**
     * A plain material, separate from the BOG_SKELETON_SPAWN_EGG above.
     */
    public static final DeferredItem<Item> BOG_SKELETON_BONE =
            ITEMS.register("bog_skeleton_bone", () -> new Item(new Item.Properties()));

    /**
     * stacksTo(1) is followed by durability(250), which sets the stack size to 1 again. The spear
     * ends up as a single stack with 250 durability either way.
     */
    public static final DeferredItem<EffigySpearItem> EFFIGY_SPEAR =
            ITEMS.register("effigy_spear", () -> new EffigySpearItem(
                    new Item.Properties().stacksTo(1).durability(250)));

    // ── Bog water bucket & waterlily ──────────────────────────────────────────
    public static final DeferredItem<Item> BOG_WATER_BUCKET =
            ITEMS.register("bog_water_bucket", () -> new BucketItem(
                    net.quaderia.amberbarrens.registry.ModFluids.BOG_WATER_SOURCE.get(),
                    new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1)));

    /**
     * The bog water bucket above places ModFluids.BOG_WATER_SOURCE, looked up when its supplier
     * runs, and leaves a bucket in the grid when consumed in crafting. The waterlily uses
     * PlaceOnWaterBlockItem, so it goes one position above a targeted fluid source and is not
     * placed on solid ground.
     */
    public static final DeferredItem<Item> BOG_WATERLILY =
            ITEMS.register("bog_waterlily", () -> new PlaceOnWaterBlockItem(
                    net.quaderia.amberbarrens.registry.ModBlocks.BOG_WATERLILY.get(),
                    new Item.Properties()));

    /**
     * The sundew is a simple block item. CATTAIL, next, is typed as plain Item although it builds
     * a DoubleHighBlockItem, so a cast is needed for the subtype.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> BOG_SUNDEW =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.BOG_SUNDEW);

    /** Cattail: double-high marsh plant. */
    public static final DeferredItem<net.minecraft.world.item.Item> CATTAIL =
            ITEMS.register("cattail", () -> new net.minecraft.world.item.DoubleHighBlockItem(
                    net.quaderia.amberbarrens.registry.ModBlocks.CATTAIL.get(),
                    new Item.Properties()));

    /**
     * durability(240) gives 240 uses and also forces a stack size of 1.
     */
    public static final DeferredItem<MireStridersItem> MIRE_STRIDERS =
            ITEMS.register("mire_striders", () -> new MireStridersItem(new Item.Properties().durability(240)));

    // ── Cedar wood family ─────────────────────────────────────────────────────
    public static final DeferredItem<net.minecraft.world.item.BlockItem> STRIPPED_CEDAR_LOG =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.STRIPPED_CEDAR_LOG);
    /**
     * The cedar family mirrors the bog willow layout, with the stripped log first. The ids come
     * from the ModBlocks holders.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> CEDAR_LOG =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.CEDAR_LOG);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> STRIPPED_CEDAR_WOOD =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.STRIPPED_CEDAR_WOOD);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> CEDAR_WOOD =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.CEDAR_WOOD);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> CEDAR_PLANKS =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.CEDAR_PLANKS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> CEDAR_STAIRS =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.CEDAR_STAIRS);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> CEDAR_SLAB =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.CEDAR_SLAB);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> CEDAR_FENCE =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.CEDAR_FENCE);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> CEDAR_FENCE_GATE =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.CEDAR_FENCE_GATE);
    /**
     * The door again goes through DoubleHighBlockItem with its id written out by hand.
     */
    public static final DeferredItem<net.minecraft.world.item.DoubleHighBlockItem> CEDAR_DOOR =
            ITEMS.register("cedar_door", () -> new net.minecraft.world.item.DoubleHighBlockItem(
                    net.quaderia.amberbarrens.registry.ModBlocks.CEDAR_DOOR.get(), new net.minecraft.world.item.Item.Properties()));
    public static final DeferredItem<net.minecraft.world.item.BlockItem> CEDAR_TRAPDOOR =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.CEDAR_TRAPDOOR);
    public static final DeferredItem<net.minecraft.world.item.BlockItem> CEDAR_LEAVES =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.CEDAR_LEAVES);
    /**
     * The cedar leaves and sapling are ordinary block items with default properties.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> CEDAR_SAPLING =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.CEDAR_SAPLING);

    // ── Puffball Fungus ───────────────────────────────────────────────────────

    public static final DeferredItem<net.minecraft.world.item.BlockItem> PUFFBALL_FUNGUS =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.PUFFBALL_FUNGUS);

    // ── Peat Sieve ────────────────────────────────────────────────────────────
    public static final DeferredItem<PeatSieveItem> PEAT_SIEVE =
            ITEMS.register("peat_sieve", () -> new PeatSieveItem(new Item.Properties()));

    // ── Bog Iron Chunk ────────────────────────────────────────────────────────
    public static final DeferredItem<Item> BOG_IRON_CHUNK =
            ITEMS.register("bog_iron_chunk", () -> new Item(new Item.Properties()));

    // ── Fossil Fish Tooth ─────────────────────────────────────────────────────
    public static final DeferredItem<Item> FOSSIL_FISH_TOOTH =
            ITEMS.register("fossil_fish_tooth", () -> new Item(new Item.Properties()));

    // ── Fossil Amber Egg ──────────────────────────────────────────────────────
    public static final DeferredItem<FossilAmberEggItem> FOSSIL_AMBER_EGG =
            ITEMS.register("fossil_amber_egg", () -> new FossilAmberEggItem(new Item.Properties()));

    // ── Vivified Amber Egg ────────────────────────────────────────────────────
    public static final DeferredItem<VivifiedAmberEggItem> VIVIFIED_AMBER_EGG =
            ITEMS.register("vivified_amber_egg", () -> new VivifiedAmberEggItem(new Item.Properties()));

    // ── Mire Leech Flask ──────────────────────────────────────────────────────
    public static final DeferredItem<MireLeechFlaskItem> MIRE_LEECH_FLASK =
            ITEMS.register("mire_leech_flask", () -> new MireLeechFlaskItem(new Item.Properties()));

    // ── Amber Buckler ─────────────────────────────────────────────────────────
    public static final DeferredItem<AmberBucklerItem> AMBER_BUCKLER =
            ITEMS.register("amber_buckler", () -> new AmberBucklerItem(new Item.Properties()));

    // ── Cedar Cone ────────────────────────────────────────────────────────────
    public static final DeferredItem<net.minecraft.world.item.BlockItem> CEDAR_CONE =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.CEDAR_CONE);

    // ── Amber Drake ────────────────────────────────────────────────────────────
    public static final DeferredItem<SpawnEggItem> AMBER_DRAKE_SPAWN_EGG =
            ITEMS.register("amber_drake_spawn_egg",
                    () -> new DeferredSpawnEggItem(net.quaderia.amberbarrens.registry.ModEntities.AMBER_DRAKE,
                            0xC8801C, 0xF8D030, new Item.Properties()));

    /**
     * An anonymous subclass that adds one gold description line under the RARE aqua name. The text
     * is looked up by the key item.amber_barrens.colossus_resin_core.desc, and a missing
     * translation shows the raw key string.
     */
    public static final DeferredItem<Item> COLOSSUS_RESIN_CORE =
            ITEMS.register("colossus_resin_core", () -> new Item(new Item.Properties().rarity(Rarity.RARE)) {
                // Runs each time the tooltip is built, so the line is added fresh each time.
                // Stack, context and flag are all ignored, so every copy shows the same line, with
                // or without advanced tooltips.
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext ctx,
                                             List<Component> tooltip, TooltipFlag flag) {
                    tooltip.add(Component.translatable("item.amber_barrens.colossus_resin_core.desc")
                            .withStyle(ChatFormatting.GOLD));
                }
            });

    /**
     * Same pattern as the resin core, but the description is YELLOW. That matches the yellow name
     * that Rarity.UNCOMMON gives, so name and description share a colour.
     */
    public static final DeferredItem<Item> SEER_LENS =
            ITEMS.register("seer_lens", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)) {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext ctx,
                                             List<Component> tooltip, TooltipFlag flag) {
                    tooltip.add(Component.translatable("item.amber_barrens.seer_lens.desc")
                            .withStyle(ChatFormatting.YELLOW));
                }
            });

    /**
     * Same tooltip pattern with a GRAY description under a yellow UNCOMMON name.
     */
    public static final DeferredItem<Item> FRACTURED_RUNIC_SEAL =
            ITEMS.register("fractured_runic_seal", () -> new Item(new Item.Properties().rarity(Rarity.UNCOMMON)) {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext ctx,
                                             List<Component> tooltip, TooltipFlag flag) {
                    tooltip.add(Component.translatable("item.amber_barrens.fractured_runic_seal.desc")
                            .withStyle(ChatFormatting.GRAY));
                }
            });

    /**
     * Rarity.EPIC gives a light purple name. This is the only EPIC item registered here, and its
     * description line is GOLD.
     */
    public static final DeferredItem<Item> PRIMORDIAL_RESIN_EYE =
            ITEMS.register("primordial_resin_eye", () -> new Item(new Item.Properties().rarity(Rarity.EPIC)) {
                @Override
                public void appendHoverText(ItemStack stack, TooltipContext ctx,
                                             List<Component> tooltip, TooltipFlag flag) {
                    tooltip.add(Component.translatable("item.amber_barrens.primordial_resin_eye.desc")
                            .withStyle(ChatFormatting.GOLD));
                }
            });

    // ── Runic & primordial gateway blocks ─────────────────────────────────────
    public static final DeferredItem<net.minecraft.world.item.BlockItem> ANCIENT_RUNIC_SLATE =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.ANCIENT_RUNIC_SLATE);
    /**
     * The two runic slates and the primordial gateway frame, altar and brazier that follow are
     * simple block items.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> RUNIC_GATEWAY_SLATE =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.RUNIC_GATEWAY_SLATE);
    public static final DeferredItem<BlockItem> PRIMORDIAL_GATEWAY_FRAME =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.PRIMORDIAL_GATEWAY_FRAME);
    public static final DeferredItem<BlockItem> PRIMORDIAL_GATEWAY_ALTAR =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.PRIMORDIAL_GATEWAY_ALTAR);
    public static final DeferredItem<BlockItem> PRIMORDIAL_BRAZIER =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.PRIMORDIAL_BRAZIER);

    // ── Mineral & miscellaneous blocks ────────────────────────────────────────
    public static final DeferredItem<BlockItem> AMBER_CRYSTAL_BLOCK =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.AMBER_CRYSTAL_BLOCK);
    /**
     * The mineral blocks here each get a block item named after their block.
     */
    public static final DeferredItem<BlockItem> FOSSILIZED_AMBER_STEM =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.FOSSILIZED_AMBER_STEM);
    public static final DeferredItem<BlockItem> TAR_BONE_BLOCK =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.TAR_BONE_BLOCK);
    /**
     * Weeping resin is a simple block item. It is unrelated to the PINE_RESIN fuel item.
     */
    public static final DeferredItem<BlockItem> WEEPING_RESIN =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.WEEPING_RESIN);

    // ── Amber Golem Statue ────────────────────────────────────────────────────
    public static final DeferredItem<BlockItem> AMBER_GOLEM_STATUE =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.AMBER_GOLEM_STATUE);

    // ── Petrified terrain blocks ──────────────────────────────────────────────
    public static final DeferredItem<BlockItem> PETRIFIED_AMBER_TURF =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.PETRIFIED_AMBER_TURF);
    /**
     * The petrified turf, dirt and stone each mirror a block item from the core terrain set, under
     * their own ids.
     */
    public static final DeferredItem<BlockItem> PETRIFIED_AMBER_DIRT =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.PETRIFIED_AMBER_DIRT);
    public static final DeferredItem<BlockItem> PETRIFIED_AMBER_STONE =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.PETRIFIED_AMBER_STONE);

    // ── Resin Balsam ──────────────────────────────────────────────────────────
    public static final DeferredItem<ResinBalsamItem> RESIN_BALSAM =
            ITEMS.register("resin_balsam", () -> new ResinBalsamItem(
                    new Item.Properties().stacksTo(16).rarity(net.minecraft.world.item.Rarity.RARE)));

    // ── Petrified Player Statue ───────────────────────────────────────────────
    public static final DeferredItem<BlockItem> PETRIFIED_PLAYER_STATUE =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.PETRIFIED_PLAYER_STATUE);

    // ── Fossil blocks & materials ─────────────────────────────────────────────
    public static final DeferredItem<Item> AMBER_BEETLE_CARAPACE =
            ITEMS.register("amber_beetle_carapace", () -> new Item(new Item.Properties()));

    /**
     * Its id comes from the fossil block holder. The carapace above is a plain material item.
     */
    public static final DeferredItem<net.minecraft.world.item.BlockItem> AMBER_FOSSIL_BLOCK =
            ITEMS.registerSimpleBlockItem(net.quaderia.amberbarrens.registry.ModBlocks.AMBER_FOSSIL_BLOCK);

    // ── Amber Encased items ───────────────────────────────────────────────────
    public static final DeferredItem<AmberEncasedMeatItem> AMBER_ENCASED_MEAT =
            ITEMS.register("amber_encased_meat", () -> new AmberEncasedMeatItem(
                    new Item.Properties().rarity(net.minecraft.world.item.Rarity.UNCOMMON)));
    /**
     * Built with default properties, while the encased meat above is marked UNCOMMON, so the two
     * show different name colours.
     */
    public static final DeferredItem<AmberEncasedFleshItem> AMBER_ENCASED_FLESH =
            ITEMS.register("amber_encased_flesh", () -> new AmberEncasedFleshItem(new Item.Properties()));

    // ── Encased material variants ──
    public static final DeferredItem<Item> AMBER_ENCASED_BONE =
            ITEMS.register("amber_encased_bone", () -> new Item(new Item.Properties()));
    /**
     * The encased bone, gunpowder and string are plain materials with a stack of 64 and no
     * behaviour of their own.
     */
    public static final DeferredItem<Item> AMBER_ENCASED_GUNPOWDER =
            ITEMS.register("amber_encased_gunpowder", () -> new Item(new Item.Properties()));
    /**
     * The last entry queued on ITEMS. New items added below it are queued after it, following
     * declaration order.
     */
    public static final DeferredItem<Item> AMBER_ENCASED_STRING =
            ITEMS.register("amber_encased_string", () -> new Item(new Item.Properties()));

}
