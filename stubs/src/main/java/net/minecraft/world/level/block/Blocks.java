// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block AIR = register("air", new AirBlock(BlockBehaviour.Properties.of().noCollission().replaceable()));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block GRANITE = register("granite", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block DIORITE = register("diorite", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block ANDESITE = register("andesite", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block TUFF = register("tuff", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block COBBLESTONE = register("cobblestone", new Block(BlockBehaviour.Properties.of().strength(2F, 6F).requiresCorrectToolForDrops()));
    public static final Block STONE_BRICKS = register("stone_bricks", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block CHISELED_STONE_BRICKS = register("chiseled_stone_bricks", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block COBBLED_DEEPSLATE = register("cobbled_deepslate", new Block(BlockBehaviour.Properties.of().strength(3.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block DEEPSLATE_BRICKS = register("deepslate_bricks", new Block(BlockBehaviour.Properties.of().strength(3.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block DEEPSLATE_TILES = register("deepslate_tiles", new Block(BlockBehaviour.Properties.of().strength(3.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block BLACKSTONE = register("blackstone", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block POLISHED_BLACKSTONE = register("polished_blackstone", new Block(BlockBehaviour.Properties.of().strength(2F, 6F).requiresCorrectToolForDrops()));
    public static final Block POLISHED_BLACKSTONE_BRICKS = register("polished_blackstone_bricks", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block MUD_BRICKS = register("mud_bricks", new Block(BlockBehaviour.Properties.of().strength(1.5F, 3F).requiresCorrectToolForDrops()));
    public static final Block QUARTZ_BLOCK = register("quartz_block", new Block(BlockBehaviour.Properties.of().strength(0.8F, 0.8F).requiresCorrectToolForDrops()));
    public static final Block SMOOTH_QUARTZ = register("smooth_quartz", new Block(BlockBehaviour.Properties.of().strength(2F, 6F).requiresCorrectToolForDrops()));
    public static final Block OBSIDIAN = register("obsidian", new Block(BlockBehaviour.Properties.of().strength(50F, 1200F).requiresCorrectToolForDrops()));
    public static final Block COAL_BLOCK = register("coal_block", new Block(BlockBehaviour.Properties.of().strength(5F, 6F).requiresCorrectToolForDrops()));
    public static final Block COPPER_BLOCK = register("copper_block", new Block(BlockBehaviour.Properties.of().strength(3F, 6F).requiresCorrectToolForDrops()));
    public static final Block DEEPSLATE = register("deepslate", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(3F, 6F).requiresCorrectToolForDrops()));
    public static final Block AMETHYST_BLOCK = register("amethyst_block", new Block(BlockBehaviour.Properties.of().strength(1.5F)));
    public static final Block BONE_BLOCK = register("bone_block", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(2F, 2F).requiresCorrectToolForDrops()));
    /**
     * A plain Block here, not vanilla's CraftingTableBlock, so it has none of that class's
     * crafting menu.
     */
    public static final Block CRAFTING_TABLE = register("crafting_table", new Block(BlockBehaviour.Properties.of().strength(2.5F).ignitedByLava()));
    /**
     * Furnace and smoker are plain Blocks here, without vanilla's FACING and LIT properties or
     * block entity, so litBlockEmission always gives them light 0.
     */
    public static final Block FURNACE = register("furnace", new Block(BlockBehaviour.Properties.of().strength(3.5F, 3.5F).requiresCorrectToolForDrops().lightLevel(litBlockEmission(13))));
    public static final Block SMOKER = register("smoker", new Block(BlockBehaviour.Properties.of().strength(3.5F).requiresCorrectToolForDrops().lightLevel(litBlockEmission(13))));
    /**
     * A plain Block here, not vanilla's HoneyBlock, so only the speed and jump factors carry over,
     * without its wall-sliding behaviour.
     */
    public static final Block HONEY_BLOCK = register("honey_block", new Block(BlockBehaviour.Properties.of().speedFactor(0.4F).jumpFactor(0.5F).noOcclusion()));
    public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    public static final Block PODZOL = register("podzol", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    public static final Block ROOTED_DIRT = register("rooted_dirt", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    /**
     * A plain Block here, not vanilla's MossBlock, so bonemeal does not spread moss from it.
     */
    public static final Block MOSS_BLOCK = register("moss_block", new Block(BlockBehaviour.Properties.of().strength(0.1F)));
    public static final Block MUD = register("mud", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    /**
     * Sand and gravel are plain Blocks here; in vanilla they are falling blocks that drop when
     * unsupported.
     */
    public static final Block SAND = register("sand", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    public static final Block GRAVEL = register("gravel", new Block(BlockBehaviour.Properties.of().strength(0.6F)));
    public static final Block SOUL_SOIL = register("soul_soil", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    /**
     * Grass block, mycelium and podzol are plain Blocks here, so their states have no SNOWY
     * property, which vanilla's versions carry.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(BlockBehaviour.Properties.of().randomTicks().strength(0.6F)));
    public static final Block MYCELIUM = register("mycelium", new Block(BlockBehaviour.Properties.of().randomTicks().strength(0.6F)));
    public static final Block SOUL_SAND = register("soul_sand", new Block(BlockBehaviour.Properties.of().strength(0.5F).speedFactor(0.4F)));
    public static final Block MUDDY_MANGROVE_ROOTS = register("muddy_mangrove_roots", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(0.7F)));
    /**
     * The snow layer is a plain Block here, with no LAYERS property. It also lacks randomTicks,
     * which vanilla's snow layer has for melting.
     */
    public static final Block SNOW = register("snow", new Block(BlockBehaviour.Properties.of().replaceable().strength(0.1F).requiresCorrectToolForDrops()));
    public static final Block COAL_ORE = register("coal_ore", new DropExperienceBlock(UniformInt.of(0, 2), BlockBehaviour.Properties.of().strength(3F, 3F).requiresCorrectToolForDrops()));
    public static final Block IRON_ORE = register("iron_ore", new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.of().strength(3F, 3F).requiresCorrectToolForDrops()));
    public static final Block COPPER_ORE = register("copper_ore", new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.of().strength(3F, 3F).requiresCorrectToolForDrops()));
    public static final Block GOLD_ORE = register("gold_ore", new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.of().strength(3F, 3F).requiresCorrectToolForDrops()));
    public static final Block DIAMOND_ORE = register("diamond_ore", new DropExperienceBlock(UniformInt.of(3, 7), BlockBehaviour.Properties.of().strength(3F, 3F).requiresCorrectToolForDrops()));
    public static final Block REDSTONE_ORE = register("redstone_ore", new RedStoneOreBlock(BlockBehaviour.Properties.of().strength(3F, 3F).requiresCorrectToolForDrops().randomTicks().lightLevel(litBlockEmission(9))));
    public static final Block DEEPSLATE_IRON_ORE = register("deepslate_iron_ore", new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.of().strength(4.5F, 3F).requiresCorrectToolForDrops()));
    public static final Block DEEPSLATE_COPPER_ORE = register("deepslate_copper_ore", new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.of().strength(4.5F, 3F).requiresCorrectToolForDrops()));
    public static final Block DEEPSLATE_GOLD_ORE = register("deepslate_gold_ore", new DropExperienceBlock(ConstantInt.of(0), BlockBehaviour.Properties.of().strength(4.5F, 3F).requiresCorrectToolForDrops()));
    public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore", new DropExperienceBlock(UniformInt.of(3, 7), BlockBehaviour.Properties.of().strength(4.5F, 3F).requiresCorrectToolForDrops()));
    public static final Block DEEPSLATE_REDSTONE_ORE = register("deepslate_redstone_ore", new RedStoneOreBlock(BlockBehaviour.Properties.of().strength(4.5F, 3F).requiresCorrectToolForDrops().randomTicks().lightLevel(litBlockEmission(9))));
    public static final Block SPRUCE_LOG = register("spruce_log", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(2.0F).ignitedByLava()));
    public static final Block STRIPPED_SPRUCE_LOG = register("stripped_spruce_log", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(2.0F).ignitedByLava()));
    public static final Block SPRUCE_WOOD = register("spruce_wood", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(2.0F).ignitedByLava()));
    public static final Block STRIPPED_SPRUCE_WOOD = register("stripped_spruce_wood", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(2.0F).ignitedByLava()));
    public static final Block SPRUCE_PLANKS = register("spruce_planks", new Block(BlockBehaviour.Properties.of().strength(2.0F, 3.0F).ignitedByLava()));
    public static final Block SPRUCE_STAIRS = register("spruce_stairs", new StairBlock(SPRUCE_PLANKS.defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SPRUCE_PLANKS)));
    public static final Block SPRUCE_SLAB = register("spruce_slab", new SlabBlock(BlockBehaviour.Properties.of().strength(2.0F, 3.0F).ignitedByLava()));
    public static final Block SPRUCE_FENCE = register("spruce_fence", new FenceBlock(BlockBehaviour.Properties.of().strength(2.0F, 3.0F).ignitedByLava()));
    public static final Block SPRUCE_FENCE_GATE = register("spruce_fence_gate", new FenceGateBlock(WoodType.SPRUCE, BlockBehaviour.Properties.of().strength(2.0F, 3.0F).ignitedByLava()));
    public static final Block SPRUCE_DOOR = register("spruce_door", new DoorBlock(BlockSetType.SPRUCE, BlockBehaviour.Properties.of().strength(3.0F).noOcclusion().ignitedByLava()));
    public static final Block SPRUCE_TRAPDOOR = register("spruce_trapdoor", new TrapDoorBlock(BlockSetType.SPRUCE, BlockBehaviour.Properties.of().strength(3.0F).noOcclusion().ignitedByLava()));
    public static final Block SPRUCE_PRESSURE_PLATE = register("spruce_pressure_plate", new PressurePlateBlock(BlockSetType.SPRUCE, BlockBehaviour.Properties.of().noCollission().strength(0.5F).ignitedByLava()));
    public static final Block SPRUCE_BUTTON = register("spruce_button", new ButtonBlock(BlockSetType.SPRUCE, 30, BlockBehaviour.Properties.of().noCollission().strength(0.5F)));
    public static final Block SPRUCE_LEAVES = register("spruce_leaves", new LeavesBlock(BlockBehaviour.Properties.of().strength(0.2F).randomTicks().noOcclusion().ignitedByLava()));
    public static final Block MANGROVE_LOG = register("mangrove_log", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(2.0F).ignitedByLava()));
    public static final Block STRIPPED_MANGROVE_LOG = register("stripped_mangrove_log", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(2.0F).ignitedByLava()));
    public static final Block MANGROVE_WOOD = register("mangrove_wood", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(2.0F).ignitedByLava()));
    public static final Block STRIPPED_MANGROVE_WOOD = register("stripped_mangrove_wood", new RotatedPillarBlock(BlockBehaviour.Properties.of().strength(2.0F).ignitedByLava()));
    public static final Block MANGROVE_PLANKS = register("mangrove_planks", new Block(BlockBehaviour.Properties.of().strength(2.0F, 3.0F).ignitedByLava()));
    public static final Block MANGROVE_STAIRS = register("mangrove_stairs", new StairBlock(MANGROVE_PLANKS.defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(MANGROVE_PLANKS)));
    public static final Block MANGROVE_SLAB = register("mangrove_slab", new SlabBlock(BlockBehaviour.Properties.of().strength(2.0F, 3.0F).ignitedByLava()));
    public static final Block MANGROVE_FENCE = register("mangrove_fence", new FenceBlock(BlockBehaviour.Properties.of().strength(2.0F, 3.0F).ignitedByLava()));
    public static final Block MANGROVE_FENCE_GATE = register("mangrove_fence_gate", new FenceGateBlock(WoodType.MANGROVE, BlockBehaviour.Properties.of().strength(2.0F, 3.0F).ignitedByLava()));
    public static final Block MANGROVE_DOOR = register("mangrove_door", new DoorBlock(BlockSetType.MANGROVE, BlockBehaviour.Properties.of().strength(3.0F).noOcclusion().ignitedByLava()));
    public static final Block MANGROVE_TRAPDOOR = register("mangrove_trapdoor", new TrapDoorBlock(BlockSetType.MANGROVE, BlockBehaviour.Properties.of().strength(3.0F).noOcclusion().ignitedByLava()));
    public static final Block MANGROVE_PRESSURE_PLATE = register("mangrove_pressure_plate", new PressurePlateBlock(BlockSetType.MANGROVE, BlockBehaviour.Properties.of().noCollission().strength(0.5F).ignitedByLava()));
    public static final Block MANGROVE_BUTTON = register("mangrove_button", new ButtonBlock(BlockSetType.MANGROVE, 30, BlockBehaviour.Properties.of().noCollission().strength(0.5F)));
    public static final Block MANGROVE_LEAVES = register("mangrove_leaves", new LeavesBlock(BlockBehaviour.Properties.of().strength(0.2F).randomTicks().noOcclusion().ignitedByLava()));
    public static final Block SPRUCE_SAPLING = register("spruce_sapling", new SaplingBlock(TreeGrower.SPRUCE, BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak()));
    public static final Block OAK_SAPLING = register("oak_sapling", new SaplingBlock(TreeGrower.OAK, BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak()));
    public static final Block COBBLESTONE_STAIRS = register("cobblestone_stairs", new StairBlock(COBBLESTONE.defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(COBBLESTONE)));
    public static final Block COBBLESTONE_SLAB = register("cobblestone_slab", new SlabBlock(BlockBehaviour.Properties.of().strength(2F, 6F).requiresCorrectToolForDrops()));
    public static final Block COBBLESTONE_WALL = register("cobblestone_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(COBBLESTONE)));
    public static final Block STONE_BRICK_STAIRS = register("stone_brick_stairs", new StairBlock(STONE_BRICKS.defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(STONE_BRICKS)));
    public static final Block STONE_BRICK_SLAB = register("stone_brick_slab", new SlabBlock(BlockBehaviour.Properties.of().strength(1.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block STONE_BRICK_WALL = register("stone_brick_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(STONE_BRICKS)));
    public static final Block DEEPSLATE_BRICK_STAIRS = register("deepslate_brick_stairs", new StairBlock(DEEPSLATE_BRICKS.defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(DEEPSLATE_BRICKS)));
    public static final Block DEEPSLATE_BRICK_SLAB = register("deepslate_brick_slab", new SlabBlock(BlockBehaviour.Properties.of().strength(3.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block DEEPSLATE_BRICK_WALL = register("deepslate_brick_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(DEEPSLATE_BRICKS)));
    public static final Block POLISHED_BLACKSTONE_STAIRS = register("polished_blackstone_stairs", new StairBlock(POLISHED_BLACKSTONE.defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(POLISHED_BLACKSTONE)));
    public static final Block POLISHED_BLACKSTONE_SLAB = register("polished_blackstone_slab", new SlabBlock(BlockBehaviour.Properties.of().strength(2F, 6F).requiresCorrectToolForDrops()));
    public static final Block POLISHED_BLACKSTONE_WALL = register("polished_blackstone_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_BLACKSTONE)));
    public static final Block POLISHED_BLACKSTONE_BRICK_STAIRS = register("polished_blackstone_brick_stairs", new StairBlock(POLISHED_BLACKSTONE_BRICKS.defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(POLISHED_BLACKSTONE_BRICKS)));
    public static final Block POLISHED_BLACKSTONE_BRICK_SLAB = register("polished_blackstone_brick_slab", new SlabBlock(BlockBehaviour.Properties.of().strength(1.5F, 6F).requiresCorrectToolForDrops()));
    public static final Block POLISHED_BLACKSTONE_BRICK_WALL = register("polished_blackstone_brick_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(POLISHED_BLACKSTONE_BRICKS)));
    public static final Block MUD_BRICK_STAIRS = register("mud_brick_stairs", new StairBlock(MUD_BRICKS.defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(MUD_BRICKS)));
    public static final Block MUD_BRICK_SLAB = register("mud_brick_slab", new SlabBlock(BlockBehaviour.Properties.of().strength(1.5F, 3F).requiresCorrectToolForDrops()));
    public static final Block MUD_BRICK_WALL = register("mud_brick_wall", new WallBlock(BlockBehaviour.Properties.ofFullCopy(MUD_BRICKS)));
    public static final Block SMOOTH_QUARTZ_STAIRS = register("smooth_quartz_stairs", new StairBlock(SMOOTH_QUARTZ.defaultBlockState(), BlockBehaviour.Properties.ofFullCopy(SMOOTH_QUARTZ)));
    public static final Block SMOOTH_QUARTZ_SLAB = register("smooth_quartz_slab", new SlabBlock(BlockBehaviour.Properties.of().strength(2F, 6F).requiresCorrectToolForDrops()));
    /**
     * Short grass and fern are plain Blocks here, not vanilla's TallGrassBlock, so they lack its
     * bonemeal growth.
     */
    public static final Block SHORT_GRASS = register("short_grass", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak().ignitedByLava()));
    public static final Block FERN = register("fern", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak().ignitedByLava()));
    public static final Block TALL_GRASS = register("tall_grass", new DoublePlantBlock(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak().ignitedByLava()));
    public static final Block LARGE_FERN = register("large_fern", new DoublePlantBlock(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak().ignitedByLava()));
    public static final Block POPPY = register("poppy", new FlowerBlock(MobEffects.NIGHT_VISION, 5.0F, BlockBehaviour.Properties.of().noCollission().instabreak()));
    /**
     * A plain Block here, not vanilla's MushroomBlock, which spreads on random ticks.
     */
    public static final Block BROWN_MUSHROOM = register("brown_mushroom", new Block(BlockBehaviour.Properties.of().noCollission().randomTicks().instabreak().lightLevel(state -> 1)));
    /**
     * A plain Block here, so it has none of the AGE and FACING properties of vanilla's CocoaBlock.
     */
    public static final Block COCOA = register("cocoa", new Block(BlockBehaviour.Properties.of().randomTicks().strength(0.2F, 3.0F).noOcclusion()));
    /**
     * A plain Block here; vanilla's hanging roots also have WATERLOGGED.
     */
    public static final Block HANGING_ROOTS = register("hanging_roots", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak()));
    public static final Block LILY_PAD = register("lily_pad", new WaterlilyBlock(BlockBehaviour.Properties.of().instabreak().noOcclusion()));
    public static final Block SWEET_BERRY_BUSH = register("sweet_berry_bush", new SweetBerryBushBlock(BlockBehaviour.Properties.of().randomTicks().noCollission()));
    public static final Block MOSS_CARPET = register("moss_carpet", new CarpetBlock(BlockBehaviour.Properties.of().strength(0.1F)));
    public static final Block BROWN_CARPET = register("brown_carpet", new CarpetBlock(BlockBehaviour.Properties.of().strength(0.1F).ignitedByLava()));
    public static final Block GLASS = register("glass", new TransparentBlock(BlockBehaviour.Properties.of().strength(0.3F).noOcclusion()));
    public static final Block GLASS_PANE = register("glass_pane", new IronBarsBlock(BlockBehaviour.Properties.of().strength(0.3F).noOcclusion()));
    public static final Block IRON_BARS = register("iron_bars", new IronBarsBlock(BlockBehaviour.Properties.of().strength(5F, 6F).requiresCorrectToolForDrops().noOcclusion()));
    public static final Block CHAIN = register("chain", new RotatedPillarBlock(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(5F, 6F).noOcclusion()));
    public static final Block LADDER = register("ladder", new LadderBlock(BlockBehaviour.Properties.of().strength(0.4F).noOcclusion()));
    public static final Block LANTERN = register("lantern", new LanternBlock(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(3.5F).lightLevel(state -> 15).noOcclusion()));
    public static final Block TORCH = register("torch", new TorchBlock(ParticleTypes.FLAME, BlockBehaviour.Properties.of().noCollission().instabreak().lightLevel(state -> 14)));
    public static final Block WALL_TORCH = register("wall_torch", new WallTorchBlock(ParticleTypes.FLAME, BlockBehaviour.Properties.of().noCollission().instabreak().lightLevel(state -> 14)));
    public static final Block SOUL_TORCH = register("soul_torch", new TorchBlock(ParticleTypes.SOUL_FIRE_FLAME, BlockBehaviour.Properties.of().noCollission().instabreak().lightLevel(state -> 10)));
    public static final Block SOUL_WALL_TORCH = register("soul_wall_torch", new WallTorchBlock(ParticleTypes.SOUL_FIRE_FLAME, BlockBehaviour.Properties.of().noCollission().instabreak().lightLevel(state -> 10)));
    public static final Block COBWEB = register("cobweb", new WebBlock(BlockBehaviour.Properties.of().noCollission().requiresCorrectToolForDrops().strength(4.0F)));
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(true, 1, BlockBehaviour.Properties.of().strength(2.0F).lightLevel(litBlockEmission(15)).noOcclusion().ignitedByLava()));
    public static final Block FIRE = register("fire", new FireBlock(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak().lightLevel(state -> 15)));
    public static final Block SOUL_FIRE = register("soul_fire", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().instabreak().lightLevel(state -> 10)));
    /**
     * A plain Block here, so it lacks the AXIS property and the portal behaviour of vanilla's
     * NetherPortalBlock.
     */
    public static final Block NETHER_PORTAL = register("nether_portal", new Block(BlockBehaviour.Properties.of().noCollission().randomTicks().strength(-1.0F).lightLevel(state -> 11)));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, BlockBehaviour.Properties.of().replaceable().noCollission().strength(100.0F)));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, BlockBehaviour.Properties.of().replaceable().noCollission().randomTicks().strength(100.0F).lightLevel(state -> 15)));
    public static final Block FLOWER_POT = register("flower_pot", new FlowerPotBlock(AIR, BlockBehaviour.Properties.of().instabreak().noOcclusion()));
    public static final Block POTTED_POPPY = register("potted_poppy", new FlowerPotBlock(POPPY, BlockBehaviour.Properties.of().instabreak().noOcclusion()));
    public static final Block POTTED_SPRUCE_SAPLING = register("potted_spruce_sapling", new FlowerPotBlock(SPRUCE_SAPLING, BlockBehaviour.Properties.of().instabreak().noOcclusion()));
    public static final Block DISPENSER = register("dispenser", new DispenserBlock(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(3.5F)));
    public static final Block AMETHYST_CLUSTER = register("amethyst_cluster", new AmethystClusterBlock(7.0F, 3.0F, BlockBehaviour.Properties.of().noOcclusion().strength(1.5F).lightLevel(state -> 5)));

    // The game's block tags (from its built-in data pack), for the vanilla blocks above.
    static {
        // These tags are bound once into the built-in registry at class load. In the game, block
        // tags come from data packs at load and reload, and the vanilla logs and leaves tags hold
        // many more blocks than the ones listed.
        bindVanillaTag(BlockTags.DIRT, DIRT, GRASS_BLOCK, PODZOL, COARSE_DIRT, MYCELIUM, ROOTED_DIRT, MOSS_BLOCK, MUD, MUDDY_MANGROVE_ROOTS);
        bindVanillaTag(BlockTags.LOGS, SPRUCE_LOG, STRIPPED_SPRUCE_LOG, SPRUCE_WOOD, STRIPPED_SPRUCE_WOOD, MANGROVE_LOG, STRIPPED_MANGROVE_LOG, MANGROVE_WOOD, STRIPPED_MANGROVE_WOOD);
        bindVanillaTag(BlockTags.LEAVES, SPRUCE_LEAVES, MANGROVE_LEAVES);
        bindVanillaTag(BlockTags.PLANKS, SPRUCE_PLANKS, MANGROVE_PLANKS);
        bindVanillaTag(BlockTags.WOODEN_STAIRS, SPRUCE_STAIRS, MANGROVE_STAIRS);
        bindVanillaTag(BlockTags.WOODEN_SLABS, SPRUCE_SLAB, MANGROVE_SLAB);
        bindVanillaTag(BlockTags.WOODEN_FENCES, SPRUCE_FENCE, MANGROVE_FENCE);
    }

    /** Adds the blocks to the tag, keeping what it already holds. */
    private static void bindVanillaTag(TagKey<Block> tag, Block... blocks) {
        List<Holder<Block>> holders = new ArrayList<>(BuiltInRegistries.BLOCK.getTagOrEmpty(tag));
        for (Block b : blocks) holders.add(b.builtInRegistryHolder());
        BuiltInRegistries.BLOCK.bindTag(tag, holders);
    }

    /** The light of a block that glows only while LIT. */
    private static ToIntFunction<BlockState> litBlockEmission(int level) {
        // A state without LIT gives 0 here. Vanilla's version reads LIT unconditionally, which
        // throws for a block lacking that property.
        return state -> state.hasProperty(BlockStateProperties.LIT) && state.getValue(BlockStateProperties.LIT) ? level : 0;
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
