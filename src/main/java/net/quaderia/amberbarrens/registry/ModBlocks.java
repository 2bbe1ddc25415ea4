/*
 * Declares the mod's blocks as DeferredBlock handles on one block register, grouped by material,
 * most with properties copied from a vanilla counterpart and then adjusted for light, occlusion,
 * collision or movement. Fields made with registerBlock build their Properties as soon as the
 * class loads and build the block later from those properties inside a supplier. Fields made with
 * BLOCKS.register build both inside the supplier, which is what lets them read another handle,
 * such as a stair's base, a pot's plant or the bog water fluid. Two helpers serve the fields:
 * treeFeature names configured-feature keys for the saplings, and registerStairs turns an earlier
 * base block into a stair. Some of these blocks are placed or changed by the items in this
 * document: the hammer slam and the siphon's resin shot place RESIN_PUDDLE, and the firestriker
 * lights RESIN_BRAZIER.
 */
package net.quaderia.amberbarrens.registry;

import java.util.Optional;

import net.quaderia.amberbarrens.block.AmberClusterBlock;
import net.quaderia.amberbarrens.block.AmberFossilBlock;
import net.quaderia.amberbarrens.block.AmberGlassBlock;
import net.quaderia.amberbarrens.block.AmberResonatorBlock;
import net.quaderia.amberbarrens.block.AmberSedgeBlock;
import net.quaderia.amberbarrens.block.AmberTurfBlock;
import net.quaderia.amberbarrens.block.AncientCryptAltarBlock;
import net.quaderia.amberbarrens.block.BogWaterBlock;
import net.quaderia.amberbarrens.block.CedarConeBlock;
import net.quaderia.amberbarrens.block.CloudberryBushBlock;
import net.quaderia.amberbarrens.block.InclusionStandBlock;
import net.quaderia.amberbarrens.block.JewelerBenchBlock;
import net.quaderia.amberbarrens.block.OldResinPineLogBlock;
import net.quaderia.amberbarrens.block.PetrifiedPlayerStatueBlock;
import net.quaderia.amberbarrens.block.PineHollowBlock;
import net.quaderia.amberbarrens.block.PineNeedleCarpetBlock;
import net.quaderia.amberbarrens.block.PrimordialPortalBlock;
import net.quaderia.amberbarrens.block.ResinBrazierBlock;
import net.quaderia.amberbarrens.block.ResinCampfireBlock;
import net.quaderia.amberbarrens.block.ResinCenserBlock;
import net.quaderia.amberbarrens.block.ResinDistillerBlock;
import net.quaderia.amberbarrens.block.ResinKilnBlock;
import net.quaderia.amberbarrens.block.ResinPineBranchBlock;
import net.quaderia.amberbarrens.block.ResinRuneStoneBlock;
import net.quaderia.amberbarrens.block.ResinShelfFungusBlock;
import net.quaderia.amberbarrens.block.ResinTorchBlock;
import net.quaderia.amberbarrens.block.RuneCircleBlock;
import net.quaderia.amberbarrens.block.SuspiciousPineDirtBlock;
import net.quaderia.amberbarrens.block.TarBlock;
import net.quaderia.amberbarrens.block.WeepingResinBlock;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.GlazedTerracottaBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RedStoneOreBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.WebBlock;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Every block of the mod, each registered under its field name in lower case. ModItems gives most
 * of them a block item by that same name.
 *
 * <p>ModItems and ModFluids read these fields from their own static initialisers, so nothing here
 * reads a ModItems or ModFluids field outside a supplier. Suppliers run at registration, in the
 * order the blocks are registered, so a stair or flower pot may read a block registered above it.
 * Most blocks copy the properties of the vanilla block they resemble.
 */
public class ModBlocks {
    /**
     * Every field below goes through this one register, so each id is amber_barrens:<name>. No
     * block exists until this register has been added to the mod event bus and the registry event
     * has fired, so calling get() on a field before then fails.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("amber_barrens");

    /**
     * Builds only a key in the configured-feature registry and looks nothing up, so
     * treeFeature("resin_pine") is just the name amber_barrens:resin_pine. The feature behind the
     * key is resolved only when a sapling tries to grow.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> treeFeature(String name) {
        // The namespace is written out here rather than taken from BLOCKS, so it has to be kept in
        // step with the register's namespace by hand.
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("amber_barrens", name));
    }

    // ─────────────────────────
    // Resin pine
    // ─────────────────────────

    public static final DeferredBlock<RotatedPillarBlock> RESIN_PINE_LOG =
            BLOCKS.registerBlock("resin_pine_log", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LOG));
    /**
     * The stripped log copies stripped spruce. Like the other logs it is a RotatedPillarBlock,
     * whose only state is the axis, which placement takes from the clicked face.
     */
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_RESIN_PINE_LOG =
            BLOCKS.registerBlock("stripped_resin_pine_log", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_SPRUCE_LOG));
    /**
     * The all-bark wood block shares the log's class and its spruce-based properties, and differs
     * only in the vanilla block it copies.
     */
    public static final DeferredBlock<RotatedPillarBlock> RESIN_PINE_WOOD =
            BLOCKS.registerBlock("resin_pine_wood", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_WOOD));
    /**
     * Copies stripped spruce wood. RotatedPillarBlock itself does nothing when an axe is used on
     * any of these logs or woods.
     */
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_RESIN_PINE_WOOD =
            BLOCKS.registerBlock("stripped_resin_pine_wood", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_SPRUCE_WOOD));
    /**
     * A plain axis block with spruce log properties. RotatedPillarBlock adds nothing but the axis,
     * so it has no resin or sap behaviour of its own.
     */
    public static final DeferredBlock<RotatedPillarBlock> SAPWOOD_LOG =
            BLOCKS.registerBlock("sapwood_log", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LOG));
    /**
     * Same class and same copied properties as SAPWOOD_LOG, so only the registry id tells the two
     * apart.
     */
    public static final DeferredBlock<RotatedPillarBlock> TAPPED_RESIN_PINE_LOG =
            BLOCKS.registerBlock("tapped_resin_pine_log", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LOG));
    /**
     * Unlike the logs above, this one has a class of its own, while its hardness, sound and tool
     * come from the copied spruce log properties.
     */
    public static final DeferredBlock<OldResinPineLogBlock> OLD_RESIN_PINE_LOG =
            BLOCKS.registerBlock("old_resin_pine_log", OldResinPineLogBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LOG));
    /**
     * Also has its own class on top of spruce log properties. The copied properties make it break
     * like a log no matter what the class adds.
     */
    public static final DeferredBlock<PineHollowBlock> PINE_HOLLOW =
            BLOCKS.registerBlock("pine_hollow", PineHollowBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LOG));
    /**
     * This is the base of RESIN_PINE_STAIRS. registerStairs reads its default state inside the
     * stair's supplier, so it must stay registered above the stair.
     */
    public static final DeferredBlock<Block> RESIN_PINE_PLANKS =
            BLOCKS.registerBlock("resin_pine_planks", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_PLANKS));
    /**
     * Made through registerStairs rather than registerBlock because StairBlock needs a base state,
     * here the planks' default state, in addition to the spruce stairs properties.
     */
    public static final DeferredBlock<StairBlock> RESIN_PINE_STAIRS =
            registerStairs("resin_pine_stairs", RESIN_PINE_PLANKS, Blocks.SPRUCE_STAIRS);
    /**
     * SlabBlock supplies the bottom, top and double states. The copied spruce slab properties
     * supply hardness and sound.
     */
    public static final DeferredBlock<SlabBlock> RESIN_PINE_SLAB =
            BLOCKS.registerBlock("resin_pine_slab", SlabBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_SLAB));
    /**
     * The fences and walls a FenceBlock joins are chosen through block tags kept in data, so this
     * field alone does not decide which neighbours it connects to.
     */
    public static final DeferredBlock<FenceBlock> RESIN_PINE_FENCE =
            BLOCKS.registerBlock("resin_pine_fence", FenceBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_FENCE));
    /**
     * WoodType.SPRUCE gives the gate spruce's open and close sounds. The properties are a separate
     * copy of the spruce fence gate.
     */
    public static final DeferredBlock<FenceGateBlock> RESIN_PINE_FENCE_GATE =
            BLOCKS.registerBlock("resin_pine_fence_gate",
                    properties -> new FenceGateBlock(WoodType.SPRUCE, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_FENCE_GATE));
    /**
     * BlockSetType.SPRUCE gives the door its sounds and lets a hand open it, as with any wooden
     * set. DoorBlock keeps the upper and lower halves together.
     */
    public static final DeferredBlock<DoorBlock> RESIN_PINE_DOOR =
            BLOCKS.registerBlock("resin_pine_door",
                    properties -> new DoorBlock(BlockSetType.SPRUCE, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_DOOR));
    /**
     * The trapdoor takes the same spruce set as the door, so it opens by hand and makes the same
     * sounds.
     */
    public static final DeferredBlock<TrapDoorBlock> RESIN_PINE_TRAPDOOR =
            BLOCKS.registerBlock("resin_pine_trapdoor",
                    properties -> new TrapDoorBlock(BlockSetType.SPRUCE, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_TRAPDOOR));
    /**
     * With a wooden block set, the pressure plate's sensitivity means any entity presses it, not
     * only mobs.
     */
    public static final DeferredBlock<PressurePlateBlock> RESIN_PINE_PRESSURE_PLATE =
            BLOCKS.registerBlock("resin_pine_pressure_plate",
                    properties -> new PressurePlateBlock(BlockSetType.SPRUCE, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_PRESSURE_PLATE));
    /** Stays pressed for 30 ticks, as wooden buttons do. */
    public static final DeferredBlock<ButtonBlock> RESIN_PINE_BUTTON =
            BLOCKS.registerBlock("resin_pine_button",
                    properties -> new ButtonBlock(BlockSetType.SPRUCE, 30, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_BUTTON));
    /**
     * LeavesBlock measures its distance to the nearest block in the logs tag. These leaves
     * therefore stay only near resin pine logs if data puts those logs in that tag.
     */
    public static final DeferredBlock<LeavesBlock> RESIN_PINE_LEAVES =
            BLOCKS.registerBlock("resin_pine_leaves", LeavesBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LEAVES));
    /**
     * The same class and spruce leaves properties as RESIN_PINE_LEAVES, so the weathered leaves
     * decay under the same rule.
     */
    public static final DeferredBlock<LeavesBlock> WEATHERED_RESIN_PINE_LEAVES =
            BLOCKS.registerBlock("weathered_resin_pine_leaves", LeavesBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LEAVES));
    /** Grows the mod's resin pine (configured feature amber_barrens:resin_pine). */
    public static final DeferredBlock<SaplingBlock> RESIN_PINE_SAPLING =
            BLOCKS.registerBlock("resin_pine_sapling",
                    properties -> new SaplingBlock(new TreeGrower("amber_barrens:resin_pine",
                            Optional.empty(), Optional.of(treeFeature("resin_pine")), Optional.empty()), properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_SAPLING));
    /**
     * noOcclusion keeps a shape that is not a full cube from hiding the faces of the blocks beside
     * it, which the copied spruce log properties would otherwise allow.
     */
    public static final DeferredBlock<ResinPineBranchBlock> RESIN_PINE_BRANCH =
            BLOCKS.registerBlock("resin_pine_branch", ResinPineBranchBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LOG).noOcclusion());
    /**
     * lightLevel replaces the light copied from the brown mushroom with 9 for every state of the
     * fungus.
     */
    public static final DeferredBlock<ResinShelfFungusBlock> RESIN_SHELF_FUNGUS =
            BLOCKS.registerBlock("resin_shelf_fungus", ResinShelfFungusBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.BROWN_MUSHROOM).lightLevel(state -> 9));
    /**
     * Only the moss carpet's properties are copied. What the block does comes from its own class.
     */
    public static final DeferredBlock<PineNeedleCarpetBlock> PINE_NEEDLE_CARPET =
            BLOCKS.registerBlock("pine_needle_carpet", PineNeedleCarpetBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_CARPET));
    /** Floats on water like a lily pad. */
    public static final DeferredBlock<WaterlilyBlock> WATER_PINE_NEEDLES =
            BLOCKS.registerBlock("water_pine_needles", WaterlilyBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.LILY_PAD));
    /** Wall-hung: a ladder shape that is not in the climbable tag. */
    public static final DeferredBlock<LadderBlock> PINE_WREATH =
            BLOCKS.registerBlock("pine_wreath", LadderBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.LADDER));

    // ─────────────────────────
    // Bog willow
    // ─────────────────────────

    public static final DeferredBlock<RotatedPillarBlock> BOG_WILLOW_LOG =
            BLOCKS.registerBlock("bog_willow_log", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MANGROVE_LOG));
    /**
     * The bog willow set copies mangrove rather than spruce, so its logs, planks and doors break
     * and sound like mangrove.
     */
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_BOG_WILLOW_LOG =
            BLOCKS.registerBlock("stripped_bog_willow_log", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_MANGROVE_LOG));
    /**
     * An all-bark wood with mangrove wood properties, in the same pillar class as the logs.
     */
    public static final DeferredBlock<RotatedPillarBlock> BOG_WILLOW_WOOD =
            BLOCKS.registerBlock("bog_willow_wood", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MANGROVE_WOOD));
    /**
     * Copies stripped mangrove wood. Its axis is the only state it has.
     */
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_BOG_WILLOW_WOOD =
            BLOCKS.registerBlock("stripped_bog_willow_wood", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_MANGROVE_WOOD));
    /**
     * This is the base of BOG_WILLOW_STAIRS, and it is registered above the stair so that the
     * stair's supplier finds it.
     */
    public static final DeferredBlock<Block> BOG_WILLOW_PLANKS =
            BLOCKS.registerBlock("bog_willow_planks", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MANGROVE_PLANKS));
    /**
     * A stair modelled on the bog willow planks' default state, with mangrove stair properties.
     */
    public static final DeferredBlock<StairBlock> BOG_WILLOW_STAIRS =
            registerStairs("bog_willow_stairs", BOG_WILLOW_PLANKS, Blocks.MANGROVE_STAIRS);
    /**
     * Copies the mangrove slab. The slab's halves and double form come from SlabBlock.
     */
    public static final DeferredBlock<SlabBlock> BOG_WILLOW_SLAB =
            BLOCKS.registerBlock("bog_willow_slab", SlabBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MANGROVE_SLAB));
    /**
     * Mangrove fence properties. Its connections follow fence tags, as on RESIN_PINE_FENCE.
     */
    public static final DeferredBlock<FenceBlock> BOG_WILLOW_FENCE =
            BLOCKS.registerBlock("bog_willow_fence", FenceBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MANGROVE_FENCE));
    /**
     * WoodType.MANGROVE makes the gate sound like a mangrove gate, matching the copied properties.
     */
    public static final DeferredBlock<FenceGateBlock> BOG_WILLOW_FENCE_GATE =
            BLOCKS.registerBlock("bog_willow_fence_gate",
                    properties -> new FenceGateBlock(WoodType.MANGROVE, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MANGROVE_FENCE_GATE));
    /**
     * Mangrove block set: the door opens by hand and makes mangrove door sounds.
     */
    public static final DeferredBlock<DoorBlock> BOG_WILLOW_DOOR =
            BLOCKS.registerBlock("bog_willow_door",
                    properties -> new DoorBlock(BlockSetType.MANGROVE, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MANGROVE_DOOR));
    /**
     * The same mangrove set as the door, for the trapdoor's sounds and opening by hand.
     */
    public static final DeferredBlock<TrapDoorBlock> BOG_WILLOW_TRAPDOOR =
            BLOCKS.registerBlock("bog_willow_trapdoor",
                    properties -> new TrapDoorBlock(BlockSetType.MANGROVE, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MANGROVE_TRAPDOOR));
    /**
     * A mangrove wooden set, so any entity presses the plate.
     */
    public static final DeferredBlock<PressurePlateBlock> BOG_WILLOW_PRESSURE_PLATE =
            BLOCKS.registerBlock("bog_willow_pressure_plate",
                    properties -> new PressurePlateBlock(BlockSetType.MANGROVE, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MANGROVE_PRESSURE_PLATE));
    /** Stays pressed for 30 ticks, as wooden buttons do. */
    public static final DeferredBlock<ButtonBlock> BOG_WILLOW_BUTTON =
            BLOCKS.registerBlock("bog_willow_button",
                    properties -> new ButtonBlock(BlockSetType.MANGROVE, 30, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MANGROVE_BUTTON));
    /**
     * Plain LeavesBlock with mangrove leaves properties. The propagule-growing behaviour of
     * vanilla mangrove leaves belongs to their own class and does not come with the copied
     * properties.
     */
    public static final DeferredBlock<LeavesBlock> BOG_WILLOW_LEAVES =
            BLOCKS.registerBlock("bog_willow_leaves", LeavesBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MANGROVE_LEAVES));
    /** Hangs in chains below willow leaves with no support rule of its own. */
    public static final DeferredBlock<Block> WEEPING_WILLOW_FRONDS =
            BLOCKS.registerBlock("weeping_willow_fronds", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.HANGING_ROOTS));
    /** Grows as a vanilla oak. */
    public static final DeferredBlock<SaplingBlock> BOG_WILLOW_SAPLING =
            BLOCKS.registerBlock("bog_willow_sapling",
                    properties -> new SaplingBlock(TreeGrower.OAK, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING));

    // ─────────────────────────
    // Cedar
    // ─────────────────────────

    public static final DeferredBlock<RotatedPillarBlock> CEDAR_LOG =
            BLOCKS.registerBlock("cedar_log", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LOG));
    /**
     * The cedar set borrows spruce properties throughout, just as the resin pine set does.
     */
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_CEDAR_LOG =
            BLOCKS.registerBlock("stripped_cedar_log", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_SPRUCE_LOG));
    /**
     * Cedar wood with spruce wood properties, in the usual pillar class.
     */
    public static final DeferredBlock<RotatedPillarBlock> CEDAR_WOOD =
            BLOCKS.registerBlock("cedar_wood", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_WOOD));
    /**
     * Stripped cedar wood copies stripped spruce wood.
     */
    public static final DeferredBlock<RotatedPillarBlock> STRIPPED_CEDAR_WOOD =
            BLOCKS.registerBlock("stripped_cedar_wood", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STRIPPED_SPRUCE_WOOD));
    /**
     * Base of CEDAR_STAIRS, registered before it so that the stair's supplier can read its default
     * state.
     */
    public static final DeferredBlock<Block> CEDAR_PLANKS =
            BLOCKS.registerBlock("cedar_planks", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_PLANKS));
    /**
     * Cedar stairs modelled on the cedar planks' state, with spruce stair properties.
     */
    public static final DeferredBlock<StairBlock> CEDAR_STAIRS =
            registerStairs("cedar_stairs", CEDAR_PLANKS, Blocks.SPRUCE_STAIRS);
    /**
     * A spruce-slab copy. No cedar-specific behaviour is added.
     */
    public static final DeferredBlock<SlabBlock> CEDAR_SLAB =
            BLOCKS.registerBlock("cedar_slab", SlabBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_SLAB));
    /**
     * Spruce fence properties. Which neighbours it joins depends on tag data.
     */
    public static final DeferredBlock<FenceBlock> CEDAR_FENCE =
            BLOCKS.registerBlock("cedar_fence", FenceBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_FENCE));
    /**
     * Cedar reuses WoodType.SPRUCE, so its gate sounds are the same as those of the resin pine
     * gate.
     */
    public static final DeferredBlock<FenceGateBlock> CEDAR_FENCE_GATE =
            BLOCKS.registerBlock("cedar_fence_gate",
                    properties -> new FenceGateBlock(WoodType.SPRUCE, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_FENCE_GATE));
    /**
     * The spruce block set again: the door opens by hand and has spruce sounds.
     */
    public static final DeferredBlock<DoorBlock> CEDAR_DOOR =
            BLOCKS.registerBlock("cedar_door",
                    properties -> new DoorBlock(BlockSetType.SPRUCE, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_DOOR));
    /**
     * The trapdoor matches the cedar door's spruce set.
     */
    public static final DeferredBlock<TrapDoorBlock> CEDAR_TRAPDOOR =
            BLOCKS.registerBlock("cedar_trapdoor",
                    properties -> new TrapDoorBlock(BlockSetType.SPRUCE, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_TRAPDOOR));
    /**
     * LeavesBlock decay counts the distance to blocks in the logs tag, so cedar logs keep these
     * leaves alive only if data tags them.
     */
    public static final DeferredBlock<LeavesBlock> CEDAR_LEAVES =
            BLOCKS.registerBlock("cedar_leaves", LeavesBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LEAVES));
    /** Grows the mega cedar from four saplings in a 2x2 square. */
    public static final DeferredBlock<SaplingBlock> CEDAR_SAPLING =
            BLOCKS.registerBlock("cedar_sapling",
                    properties -> new SaplingBlock(new TreeGrower("amber_barrens:cedar",
                            Optional.of(treeFeature("mega_cedar_tree")), Optional.empty(), Optional.empty()), properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_SAPLING));
    /**
     * Copying cocoa brings over its random-tick flag and its breaking and sound behaviour.
     * Everything else about the cone is in CedarConeBlock.
     */
    public static final DeferredBlock<CedarConeBlock> CEDAR_CONE =
            BLOCKS.registerBlock("cedar_cone", CedarConeBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.COCOA));

    // ─────────────────────────
    // Soil and plants
    // ─────────────────────────

    public static final DeferredBlock<AmberTurfBlock> AMBER_TURF =
            BLOCKS.registerBlock("amber_turf", AmberTurfBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK));
    /**
     * A plain Block, so it does no more than a dirt cube's hardness and shovel sound: no grass
     * spreads onto it through this class.
     */
    public static final DeferredBlock<Block> AMBER_DIRT =
            BLOCKS.registerBlock("amber_dirt", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT));
    /**
     * Only dirt properties are copied here. Any brushing or loot behaviour belongs to
     * SuspiciousPineDirtBlock.
     */
    public static final DeferredBlock<SuspiciousPineDirtBlock> SUSPICIOUS_PINE_DIRT =
            BLOCKS.registerBlock("suspicious_pine_dirt", SuspiciousPineDirtBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT));
    /**
     * Peat is a plain Block with dirt's hardness and sounds.
     */
    public static final DeferredBlock<Block> PEAT =
            BLOCKS.registerBlock("peat", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT));
    /**
     * The sunken collision box of vanilla mud belongs to MudBlock, not to its properties, so this
     * plain Block keeps a full cube while taking mud's sounds and hardness.
     */
    public static final DeferredBlock<Block> PEAT_BOG_MUD =
            BLOCKS.registerBlock("peat_bog_mud", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MUD));
    /**
     * Short grass properties make the sedge replaceable, without collision and instantly broken.
     */
    public static final DeferredBlock<AmberSedgeBlock> AMBER_SEDGE =
            BLOCKS.registerBlock("amber_sedge", AmberSedgeBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS));
    /**
     * DoublePlantBlock takes two blocks of height and removes both halves together.
     */
    public static final DeferredBlock<DoublePlantBlock> TALL_AMBER_SEDGE =
            BLOCKS.registerBlock("tall_amber_sedge", DoublePlantBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.TALL_GRASS));
    /** The effect is the one a suspicious stew made from the flower gives. */
    public static final DeferredBlock<FlowerBlock> AMBER_HEATHER =
            BLOCKS.registerBlock("amber_heather",
                    properties -> new FlowerBlock(MobEffects.SATURATION, 0.35F, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY));
    /** Grows and pricks as the vanilla berry bush does; picking it gives cloudberries. */
    public static final DeferredBlock<CloudberryBushBlock> CLOUDBERRY_BUSH =
            BLOCKS.registerBlock("cloudberry_bush", CloudberryBushBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SWEET_BERRY_BUSH));
    /**
     * The float is seconds of stew effect: 7.0 × 20 = 140 ticks of nausea.
     */
    public static final DeferredBlock<FlowerBlock> PUFFBALL_FUNGUS =
            BLOCKS.registerBlock("puffball_fungus",
                    properties -> new FlowerBlock(MobEffects.CONFUSION, 7.0F, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.BROWN_MUSHROOM));
    /**
     * Five seconds of water breathing, 5.0 × 20 = 100 ticks, in a suspicious stew.
     */
    public static final DeferredBlock<FlowerBlock> MARSH_REED =
            BLOCKS.registerBlock("marsh_reed",
                    properties -> new FlowerBlock(MobEffects.WATER_BREATHING, 5.0F, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS));
    /**
     * The same saturation and 0.35 seconds as AMBER_HEATHER: 0.35 × 20 = 7 ticks.
     */
    public static final DeferredBlock<FlowerBlock> PEAT_TUFT =
            BLOCKS.registerBlock("peat_tuft",
                    properties -> new FlowerBlock(MobEffects.SATURATION, 0.35F, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SHORT_GRASS));
    /**
     * Poison for 12 seconds, 12.0 × 20 = 240 ticks, in a suspicious stew.
     */
    public static final DeferredBlock<FlowerBlock> BOG_SUNDEW =
            BLOCKS.registerBlock("bog_sundew",
                    properties -> new FlowerBlock(MobEffects.POISON, 12.0F, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.POPPY));
    /**
     * A two-block plant like TALL_AMBER_SEDGE, so placing it needs the block above free as well.
     */
    public static final DeferredBlock<DoublePlantBlock> CATTAIL =
            BLOCKS.registerBlock("cattail", DoublePlantBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.TALL_GRASS));
    /**
     * WaterlilyBlock can only be placed on top of water or ice, like the vanilla lily pad.
     */
    public static final DeferredBlock<WaterlilyBlock> BOG_WATERLILY =
            BLOCKS.registerBlock("bog_waterlily", WaterlilyBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.LILY_PAD));
    /** A thin puddle: a player standing in it is inside its block. */
    public static final DeferredBlock<CarpetBlock> PEAT_BILE =
            BLOCKS.registerBlock("peat_bile", CarpetBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_CARPET));
    /**
     * Fluids are registered before blocks, so the supplier can take the source fluid. As a
     * DeferredBlock of BogWaterBlock it is the Supplier of a LiquidBlock that ModFluids needs.
     */
    public static final DeferredBlock<BogWaterBlock> BOG_WATER =
            BLOCKS.register("bog_water", () -> new BogWaterBlock(ModFluids.BOG_WATER_SOURCE.get(),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WATER)));

    // ─────────────────────────
    // Flower pots
    // ─────────────────────────

    /** AmberBarrens maps each plant to its pot with addPlant, which takes these as Suppliers. */
    public static final DeferredBlock<FlowerPotBlock> POTTED_RESIN_PINE_SAPLING =
            BLOCKS.register("potted_resin_pine_sapling", () -> new FlowerPotBlock(
                    () -> (FlowerPotBlock) Blocks.FLOWER_POT, RESIN_PINE_SAPLING,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_SPRUCE_SAPLING)));
    /**
     * The empty pot supplier casts Blocks.FLOWER_POT, which is typed as Block, back to
     * FlowerPotBlock. AMBER_HEATHER is registered above, so it exists when this supplier runs.
     */
    public static final DeferredBlock<FlowerPotBlock> POTTED_AMBER_HEATHER =
            BLOCKS.register("potted_amber_heather", () -> new FlowerPotBlock(
                    () -> (FlowerPotBlock) Blocks.FLOWER_POT, AMBER_HEATHER,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_POPPY)));

    // ─────────────────────────
    // Amber stone and slate
    // ─────────────────────────

    public static final DeferredBlock<Block> AMBER_STONE =
            BLOCKS.registerBlock("amber_stone", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STONE));
    /**
     * A plain cobblestone copy, used as the base of the cobblestone stairs below.
     */
    public static final DeferredBlock<Block> AMBER_COBBLESTONE =
            BLOCKS.registerBlock("amber_cobblestone", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE));
    /**
     * The stair is built from AMBER_COBBLESTONE's default state.
     */
    public static final DeferredBlock<StairBlock> AMBER_COBBLESTONE_STAIRS =
            registerStairs("amber_cobblestone_stairs", AMBER_COBBLESTONE, Blocks.COBBLESTONE_STAIRS);
    /**
     * The cobblestone slab has cobblestone slab properties.
     */
    public static final DeferredBlock<SlabBlock> AMBER_COBBLESTONE_SLAB =
            BLOCKS.registerBlock("amber_cobblestone_slab", SlabBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE_SLAB));
    /**
     * WallBlock picks its posts and sides from its neighbours; the amber cobblestone wall copies
     * the vanilla cobblestone wall.
     */
    public static final DeferredBlock<WallBlock> AMBER_COBBLESTONE_WALL =
            BLOCKS.registerBlock("amber_cobblestone_wall", WallBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.COBBLESTONE_WALL));
    /**
     * These bricks are the base of AMBER_STONE_BRICK_STAIRS.
     */
    public static final DeferredBlock<Block> AMBER_STONE_BRICKS =
            BLOCKS.registerBlock("amber_stone_bricks", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS));
    /**
     * A stair modelled on the amber stone bricks.
     */
    public static final DeferredBlock<StairBlock> AMBER_STONE_BRICK_STAIRS =
            registerStairs("amber_stone_brick_stairs", AMBER_STONE_BRICKS, Blocks.STONE_BRICK_STAIRS);
    /**
     * A stone brick slab copy.
     */
    public static final DeferredBlock<SlabBlock> AMBER_STONE_BRICK_SLAB =
            BLOCKS.registerBlock("amber_stone_brick_slab", SlabBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICK_SLAB));
    /**
     * A stone brick wall copy.
     */
    public static final DeferredBlock<WallBlock> AMBER_STONE_BRICK_WALL =
            BLOCKS.registerBlock("amber_stone_brick_wall", WallBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICK_WALL));
    /**
     * A plain Block with chiseled stone brick properties.
     */
    public static final DeferredBlock<Block> CHISELED_AMBER_STONE =
            BLOCKS.registerBlock("chiseled_amber_stone", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.CHISELED_STONE_BRICKS));
    /**
     * Vanilla deepslate is an axis block, but this is a plain Block, so amber slate takes
     * deepslate's hardness and sounds and has no axis.
     */
    public static final DeferredBlock<Block> AMBER_SLATE =
            BLOCKS.registerBlock("amber_slate", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE));
    /**
     * Mossy slate is also a plain Block over deepslate properties, with no axis state.
     */
    public static final DeferredBlock<Block> MOSSY_SLATE =
            BLOCKS.registerBlock("mossy_slate", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE));
    /**
     * Base of MOSSY_SLATE_BRICK_STAIRS.
     */
    public static final DeferredBlock<Block> MOSSY_SLATE_BRICKS =
            BLOCKS.registerBlock("mossy_slate_bricks", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_BRICKS));
    /**
     * A stair modelled on the mossy slate bricks, with deepslate brick stair properties.
     */
    public static final DeferredBlock<StairBlock> MOSSY_SLATE_BRICK_STAIRS =
            registerStairs("mossy_slate_brick_stairs", MOSSY_SLATE_BRICKS, Blocks.DEEPSLATE_BRICK_STAIRS);
    /**
     * A deepslate brick slab copy.
     */
    public static final DeferredBlock<SlabBlock> MOSSY_SLATE_BRICK_SLAB =
            BLOCKS.registerBlock("mossy_slate_brick_slab", SlabBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_BRICK_SLAB));
    /**
     * A deepslate brick wall copy.
     */
    public static final DeferredBlock<WallBlock> MOSSY_SLATE_BRICK_WALL =
            BLOCKS.registerBlock("mossy_slate_brick_wall", WallBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_BRICK_WALL));
    /**
     * Both quartzite blocks copy the quartz block, so they share its hardness and sound.
     */
    public static final DeferredBlock<Block> AMBER_VEINED_QUARTZITE =
            BLOCKS.registerBlock("amber_veined_quartzite", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.QUARTZ_BLOCK));
    /**
     * The same quartz block properties as AMBER_VEINED_QUARTZITE.
     */
    public static final DeferredBlock<Block> AMBER_QUARTZITE =
            BLOCKS.registerBlock("amber_quartzite", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.QUARTZ_BLOCK));
    /**
     * Smooth quartz properties. This block is the base of QUARTZITE_STAIRS.
     */
    public static final DeferredBlock<Block> POLISHED_QUARTZITE =
            BLOCKS.registerBlock("polished_quartzite", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SMOOTH_QUARTZ));
    /**
     * The stair is modelled on POLISHED_QUARTZITE, not on either unpolished quartzite.
     */
    public static final DeferredBlock<StairBlock> QUARTZITE_STAIRS =
            registerStairs("quartzite_stairs", POLISHED_QUARTZITE, Blocks.SMOOTH_QUARTZ_STAIRS);
    /**
     * A smooth quartz slab copy.
     */
    public static final DeferredBlock<SlabBlock> QUARTZITE_SLAB =
            BLOCKS.registerBlock("quartzite_slab", SlabBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SMOOTH_QUARTZ_SLAB));
    /**
     * Only coal block properties are copied here, hardness and sound. Any use as fuel is decided
     * outside the block.
     */
    public static final DeferredBlock<Block> LIGNITE =
            BLOCKS.registerBlock("lignite", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.COAL_BLOCK));

    // ─────────────────────────
    // Ores
    // ─────────────────────────

    public static final DeferredBlock<DropExperienceBlock> AMBER_ORE =
            BLOCKS.registerBlock("amber_ore",
                    properties -> new DropExperienceBlock(UniformInt.of(2, 5), properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE));
    /**
     * The experience range is inclusive: mining this ore without Silk Touch drops 2, 3, 4 or 5
     * experience, the same as AMBER_ORE.
     */
    public static final DeferredBlock<DropExperienceBlock> DEEPSLATE_AMBER_ORE =
            BLOCKS.registerBlock("deepslate_amber_ore",
                    properties -> new DropExperienceBlock(UniformInt.of(2, 5), properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_IRON_ORE));
    /**
     * This ore breaks like iron ore but drops UniformInt 2 to 5 experience rather than iron ore's
     * 0.
     */
    public static final DeferredBlock<DropExperienceBlock> AMBER_STONE_AMBER_ORE =
            BLOCKS.registerBlock("amber_stone_amber_ore",
                    properties -> new DropExperienceBlock(UniformInt.of(2, 5), properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE));
    /**
     * Drops 0 to 2 experience, the vanilla coal ore range.
     */
    public static final DeferredBlock<DropExperienceBlock> AMBER_STONE_COAL_ORE =
            BLOCKS.registerBlock("amber_stone_coal_ore",
                    properties -> new DropExperienceBlock(UniformInt.of(0, 2), properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.COAL_ORE));
    /**
     * ConstantInt 0, as on vanilla iron ore: the experience from iron comes from smelting, not
     * from mining.
     */
    public static final DeferredBlock<DropExperienceBlock> AMBER_STONE_IRON_ORE =
            BLOCKS.registerBlock("amber_stone_iron_ore",
                    properties -> new DropExperienceBlock(ConstantInt.of(0), properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_ORE));
    /**
     * Copper ore also gives 0 experience when mined.
     */
    public static final DeferredBlock<DropExperienceBlock> AMBER_STONE_COPPER_ORE =
            BLOCKS.registerBlock("amber_stone_copper_ore",
                    properties -> new DropExperienceBlock(ConstantInt.of(0), properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.COPPER_ORE));
    /**
     * Gold ore also gives 0 experience when mined.
     */
    public static final DeferredBlock<DropExperienceBlock> AMBER_STONE_GOLD_ORE =
            BLOCKS.registerBlock("amber_stone_gold_ore",
                    properties -> new DropExperienceBlock(ConstantInt.of(0), properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.GOLD_ORE));
    /**
     * RedStoneOreBlock has the LIT state that the copied redstone ore light reads, so the ore
     * glows at 9 while it is lit and 0 otherwise.
     */
    public static final DeferredBlock<RedStoneOreBlock> AMBER_STONE_REDSTONE_ORE =
            BLOCKS.registerBlock("amber_stone_redstone_ore", RedStoneOreBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.REDSTONE_ORE));
    /**
     * Drops 3 to 7 experience inclusive, as vanilla diamond ore does.
     */
    public static final DeferredBlock<DropExperienceBlock> AMBER_STONE_DIAMOND_ORE =
            BLOCKS.registerBlock("amber_stone_diamond_ore",
                    properties -> new DropExperienceBlock(UniformInt.of(3, 7), properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DIAMOND_ORE));
    /**
     * The slate ores repeat the stone ores above with deepslate ore properties, so they are harder
     * to break.
     */
    public static final DeferredBlock<DropExperienceBlock> AMBER_SLATE_IRON_ORE =
            BLOCKS.registerBlock("amber_slate_iron_ore",
                    properties -> new DropExperienceBlock(ConstantInt.of(0), properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_IRON_ORE));
    /**
     * 0 experience, with deepslate copper ore properties.
     */
    public static final DeferredBlock<DropExperienceBlock> AMBER_SLATE_COPPER_ORE =
            BLOCKS.registerBlock("amber_slate_copper_ore",
                    properties -> new DropExperienceBlock(ConstantInt.of(0), properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_COPPER_ORE));
    /**
     * 0 experience, with deepslate gold ore properties.
     */
    public static final DeferredBlock<DropExperienceBlock> AMBER_SLATE_GOLD_ORE =
            BLOCKS.registerBlock("amber_slate_gold_ore",
                    properties -> new DropExperienceBlock(ConstantInt.of(0), properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_GOLD_ORE));
    /**
     * It has the same LIT-driven glow as AMBER_STONE_REDSTONE_ORE: 9 while lit.
     */
    public static final DeferredBlock<RedStoneOreBlock> AMBER_SLATE_REDSTONE_ORE =
            BLOCKS.registerBlock("amber_slate_redstone_ore", RedStoneOreBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_REDSTONE_ORE));
    /**
     * Drops 3 to 7 experience, with deepslate diamond ore properties.
     */
    public static final DeferredBlock<DropExperienceBlock> AMBER_SLATE_DIAMOND_ORE =
            BLOCKS.registerBlock("amber_slate_diamond_ore",
                    properties -> new DropExperienceBlock(UniformInt.of(3, 7), properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_DIAMOND_ORE));

    // ─────────────────────────
    // Jet
    // ─────────────────────────

    public static final DeferredBlock<Block> JET_STONE =
            BLOCKS.registerBlock("jet_stone", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.BLACKSTONE));
    /**
     * Base of POLISHED_JET_STAIRS, with polished blackstone properties.
     */
    public static final DeferredBlock<Block> POLISHED_JET =
            BLOCKS.registerBlock("polished_jet", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.POLISHED_BLACKSTONE));
    /**
     * A stair modelled on the polished jet block.
     */
    public static final DeferredBlock<StairBlock> POLISHED_JET_STAIRS =
            registerStairs("polished_jet_stairs", POLISHED_JET, Blocks.POLISHED_BLACKSTONE_STAIRS);
    /**
     * A polished blackstone slab copy.
     */
    public static final DeferredBlock<SlabBlock> POLISHED_JET_SLAB =
            BLOCKS.registerBlock("polished_jet_slab", SlabBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.POLISHED_BLACKSTONE_SLAB));
    /**
     * A polished blackstone wall copy.
     */
    public static final DeferredBlock<WallBlock> POLISHED_JET_WALL =
            BLOCKS.registerBlock("polished_jet_wall", WallBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.POLISHED_BLACKSTONE_WALL));
    /**
     * Base of JET_BRICK_STAIRS.
     */
    public static final DeferredBlock<Block> JET_BRICKS =
            BLOCKS.registerBlock("jet_bricks", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.POLISHED_BLACKSTONE_BRICKS));
    /**
     * A stair modelled on the jet bricks.
     */
    public static final DeferredBlock<StairBlock> JET_BRICK_STAIRS =
            registerStairs("jet_brick_stairs", JET_BRICKS, Blocks.POLISHED_BLACKSTONE_BRICK_STAIRS);
    /**
     * A blackstone brick slab copy.
     */
    public static final DeferredBlock<SlabBlock> JET_BRICK_SLAB =
            BLOCKS.registerBlock("jet_brick_slab", SlabBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.POLISHED_BLACKSTONE_BRICK_SLAB));
    /**
     * A blackstone brick wall copy.
     */
    public static final DeferredBlock<WallBlock> JET_BRICK_WALL =
            BLOCKS.registerBlock("jet_brick_wall", WallBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.POLISHED_BLACKSTONE_BRICK_WALL));

    // ─────────────────────────
    // Peat bricks
    // ─────────────────────────

    public static final DeferredBlock<Block> PEAT_BRICKS =
            BLOCKS.registerBlock("peat_bricks", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MUD_BRICKS));
    /**
     * A stair modelled on PEAT_BRICKS, with mud brick stair properties.
     */
    public static final DeferredBlock<StairBlock> PEAT_BRICK_STAIRS =
            registerStairs("peat_brick_stairs", PEAT_BRICKS, Blocks.MUD_BRICK_STAIRS);
    /**
     * A mud brick slab copy.
     */
    public static final DeferredBlock<SlabBlock> PEAT_BRICK_SLAB =
            BLOCKS.registerBlock("peat_brick_slab", SlabBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MUD_BRICK_SLAB));
    /**
     * A mud brick wall copy.
     */
    public static final DeferredBlock<WallBlock> PEAT_BRICK_WALL =
            BLOCKS.registerBlock("peat_brick_wall", WallBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MUD_BRICK_WALL));

    // ─────────────────────────
    // Amber crystal and glass
    // ─────────────────────────

    /** Height 7 and offset 3, the shape of the amethyst cluster; light 10, as the chronicle gives. */
    public static final DeferredBlock<AmberClusterBlock> AMBER_CLUSTER =
            BLOCKS.register("amber_cluster", () -> new AmberClusterBlock(7.0F, 3.0F,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER).lightLevel(state -> 10)));
    /**
     * The same AmberClusterBlock arguments as AMBER_CLUSTER, but with no lightLevel override, so
     * it keeps the light copied from the amethyst cluster.
     */
    public static final DeferredBlock<AmberClusterBlock> AMBER_CRYSTAL_CLUSTER =
            BLOCKS.register("amber_crystal_cluster", () -> new AmberClusterBlock(7.0F, 3.0F,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_CLUSTER)));
    /**
     * TransparentBlock hides the faces between two blocks of its own kind. noOcclusion stops it
     * from hiding the faces of other neighbours.
     */
    public static final DeferredBlock<TransparentBlock> AMBER_CRYSTAL_BLOCK =
            BLOCKS.registerBlock("amber_crystal_block", TransparentBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion());
    /** Light 12, as the chronicle gives the geode's core. */
    public static final DeferredBlock<Block> AMBER_GEODE_CORE =
            BLOCKS.registerBlock("amber_geode_core", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).lightLevel(state -> 12));
    /**
     * An axis block built on amethyst properties. noOcclusion lets the faces next to it show.
     */
    public static final DeferredBlock<RotatedPillarBlock> FOSSILIZED_AMBER_STEM =
            BLOCKS.registerBlock("fossilized_amber_stem", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion());
    /**
     * noCollission lets entities pass through it, so the honey properties it copies give sound and
     * hardness but no stickiness from standing on it.
     */
    public static final DeferredBlock<WeepingResinBlock> WEEPING_RESIN =
            BLOCKS.registerBlock("weeping_resin", WeepingResinBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.HONEY_BLOCK).noCollission());
    /**
     * Amethyst properties without occlusion. Everything else comes from AmberFossilBlock.
     */
    public static final DeferredBlock<AmberFossilBlock> AMBER_FOSSIL_BLOCK =
            BLOCKS.registerBlock("amber_fossil_block", AmberFossilBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion());
    /**
     * Glass properties carry over glass's see-through, non-suffocating settings.
     */
    public static final DeferredBlock<AmberGlassBlock> AMBER_GLASS =
            BLOCKS.registerBlock("amber_glass", AmberGlassBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS));
    /**
     * IronBarsBlock is also the class of the vanilla glass pane, so this pane connects to its
     * neighbours in the same way.
     */
    public static final DeferredBlock<IronBarsBlock> AMBER_GLASS_PANE =
            BLOCKS.registerBlock("amber_glass_pane", IronBarsBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.GLASS_PANE));
    /**
     * A plain Block with stone brick properties, and the base of AMBER_MOSAIC_STAIRS.
     */
    public static final DeferredBlock<Block> AMBER_MOSAIC =
            BLOCKS.registerBlock("amber_mosaic", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS));
    /**
     * A stair modelled on the mosaic.
     */
    public static final DeferredBlock<StairBlock> AMBER_MOSAIC_STAIRS =
            registerStairs("amber_mosaic_stairs", AMBER_MOSAIC, Blocks.STONE_BRICK_STAIRS);
    /**
     * A stone brick slab copy.
     */
    public static final DeferredBlock<SlabBlock> AMBER_MOSAIC_SLAB =
            BLOCKS.registerBlock("amber_mosaic_slab", SlabBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICK_SLAB));

    // ─────────────────────────
    // Petrified land and tar
    // ─────────────────────────

    public static final DeferredBlock<Block> PETRIFIED_AMBER_TURF =
            BLOCKS.registerBlock("petrified_amber_turf", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.GRASS_BLOCK));
    /**
     * Like the petrified turf above, a plain Block: the grass properties copied there include
     * random ticks, but Block's random tick does nothing, so the turf never spreads or decays.
     */
    public static final DeferredBlock<Block> PETRIFIED_AMBER_DIRT =
            BLOCKS.registerBlock("petrified_amber_dirt", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DIRT));
    /**
     * Petrified stone is a plain stone copy.
     */
    public static final DeferredBlock<Block> PETRIFIED_AMBER_STONE =
            BLOCKS.registerBlock("petrified_amber_stone", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STONE));
    /** Walking on tar is slow and jumps are weak, as on honey. */
    public static final DeferredBlock<TarBlock> TAR_BLOCK =
            BLOCKS.registerBlock("tar_block", TarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MUD).speedFactor(0.4F).jumpFactor(0.5F));
    /**
     * An axis block with bone block properties.
     */
    public static final DeferredBlock<RotatedPillarBlock> TAR_BONE_BLOCK =
            BLOCKS.registerBlock("tar_bone_block", RotatedPillarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.BONE_BLOCK));
    /** Slows like a cobweb. */
    public static final DeferredBlock<WebBlock> RESIN_PUDDLE =
            BLOCKS.registerBlock("resin_puddle", WebBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.COBWEB));

    // ─────────────────────────
    // Primordial gateway
    // ─────────────────────────

    public static final DeferredBlock<Block> ANCIENT_RUNIC_SLATE =
            BLOCKS.registerBlock("ancient_runic_slate", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_TILES));
    /**
     * Another plain deepslate tile copy, with no behaviour beyond its properties.
     */
    public static final DeferredBlock<Block> RUNIC_GATEWAY_SLATE =
            BLOCKS.registerBlock("runic_gateway_slate", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_TILES));
    /**
     * Obsidian properties give the frame obsidian's very high hardness and blast resistance.
     */
    public static final DeferredBlock<Block> PRIMORDIAL_GATEWAY_FRAME =
            BLOCKS.registerBlock("primordial_gateway_frame", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN));
    /**
     * The same obsidian properties as the frame, with noOcclusion so that faces beside it stay
     * visible.
     */
    public static final DeferredBlock<Block> PRIMORDIAL_GATEWAY_ALTAR =
            BLOCKS.registerBlock("primordial_gateway_altar", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.OBSIDIAN).noOcclusion());
    /**
     * Unlike RESIN_BRAZIER, this brazier gives light 15 for every state, with no lit or unlit
     * form.
     */
    public static final DeferredBlock<Block> PRIMORDIAL_BRAZIER =
            BLOCKS.registerBlock("primordial_brazier", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion().lightLevel(state -> 15));
    /**
     * Nether portal properties carry over its lack of collision and its unbreakable strength.
     */
    public static final DeferredBlock<PrimordialPortalBlock> PRIMORDIAL_PORTAL =
            BLOCKS.registerBlock("primordial_portal", PrimordialPortalBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.NETHER_PORTAL));
    /** Faces away from the player who places it. */
    public static final DeferredBlock<GlazedTerracottaBlock> AMBER_GOLEM_STATUE =
            BLOCKS.registerBlock("amber_golem_statue", GlazedTerracottaBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion());

    // ─────────────────────────
    // Lights and decoration
    // ─────────────────────────

    public static final DeferredBlock<ResinTorchBlock> RESIN_TORCH =
            BLOCKS.registerBlock("resin_torch", ResinTorchBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.TORCH));
    /**
     * The wall torch is a vanilla WallTorchBlock, not a ResinTorchBlock. FLAME is the particle it
     * shows at its tip alongside the smoke.
     */
    public static final DeferredBlock<WallTorchBlock> RESIN_WALL_TORCH =
            BLOCKS.registerBlock("resin_wall_torch",
                    properties -> new WallTorchBlock(ParticleTypes.FLAME, properties),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.WALL_TORCH));
    /**
     * LanternBlock provides the hanging and standing states. The light comes from the copied
     * lantern properties.
     */
    public static final DeferredBlock<LanternBlock> RESIN_LANTERN =
            BLOCKS.registerBlock("resin_lantern", LanternBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.LANTERN));
    /**
     * A plain carpet with brown carpet properties.
     */
    public static final DeferredBlock<CarpetBlock> BEAR_FUR_RUG =
            BLOCKS.registerBlock("bear_fur_rug", CarpetBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.BROWN_CARPET));
    /**
     * CarpetBlock by itself does nothing to entities, so this mat only has the moss carpet's
     * properties.
     */
    public static final DeferredBlock<CarpetBlock> RESIN_SNARE_MAT =
            BLOCKS.registerBlock("resin_snare_mat", CarpetBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_CARPET));
    /**
     * Mud brick properties without occlusion, for a shape that may not fill the cube.
     */
    public static final DeferredBlock<Block> PEAT_SARCOPHAGUS =
            BLOCKS.registerBlock("peat_sarcophagus", Block::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.MUD_BRICKS).noOcclusion());

    // ─────────────────────────
    // Workstations and ritual blocks
    // ─────────────────────────

    public static final DeferredBlock<AmberResonatorBlock> AMBER_RESONATOR =
            BLOCKS.registerBlock("amber_resonator", AmberResonatorBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.AMETHYST_BLOCK).noOcclusion());
    /**
     * Crafting table properties without occlusion. Any screen or recipe behaviour belongs to
     * JewelerBenchBlock.
     */
    public static final DeferredBlock<JewelerBenchBlock> JEWELER_BENCH =
            BLOCKS.registerBlock("jeweler_bench", JewelerBenchBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.CRAFTING_TABLE).noOcclusion());
    /** The furnace's light reads LIT, which the distiller has too. */
    public static final DeferredBlock<ResinDistillerBlock> RESIN_DISTILLER =
            BLOCKS.registerBlock("resin_distiller", ResinDistillerBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.FURNACE).noOcclusion());
    /** The smoker's light reads LIT, which the kiln has too. */
    public static final DeferredBlock<ResinKilnBlock> RESIN_KILN =
            BLOCKS.registerBlock("resin_kiln", ResinKilnBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SMOKER));
    /**
     * Copper block properties bring over copper's hardness and sound, but not weathering, which
     * belongs to vanilla's copper class.
     */
    public static final DeferredBlock<ResinCenserBlock> RESIN_CENSER =
            BLOCKS.registerBlock("resin_censer", ResinCenserBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.COPPER_BLOCK).noOcclusion());
    /** The campfire's light reads LIT, which the resin campfire inherits. */
    public static final DeferredBlock<ResinCampfireBlock> RESIN_CAMPFIRE =
            BLOCKS.registerBlock("resin_campfire", ResinCampfireBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.CAMPFIRE));
    /**
     * Stone brick properties without occlusion.
     */
    public static final DeferredBlock<InclusionStandBlock> INCLUSION_STAND =
            BLOCKS.registerBlock("inclusion_stand", InclusionStandBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS).noOcclusion());
    /**
     * The inactive rune stone and its active form are separate blocks in different classes with
     * the same deepslate brick properties.
     */
    public static final DeferredBlock<ResinRuneStoneBlock> RESIN_RUNE_STONE =
            BLOCKS.registerBlock("resin_rune_stone", ResinRuneStoneBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_BRICKS));
    /**
     * The active form is a RuneCircleBlock. Changing between the two forms means replacing one
     * block with the other.
     */
    public static final DeferredBlock<RuneCircleBlock> RESIN_RUNE_STONE_ACTIVE =
            BLOCKS.registerBlock("resin_rune_stone_active", RuneCircleBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.DEEPSLATE_BRICKS));
    /**
     * Stone brick properties without occlusion.
     */
    public static final DeferredBlock<AncientCryptAltarBlock> ANCIENT_CRYPT_ALTAR =
            BLOCKS.registerBlock("ancient_crypt_altar", AncientCryptAltarBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STONE_BRICKS).noOcclusion());
    /**
     * The light is worked out for each state: 15 when ResinBrazierBlock.LIT is true, 0 when it is
     * false. The firestriker's useOn is what sets a lit state on this block.
     */
    public static final DeferredBlock<ResinBrazierBlock> RESIN_BRAZIER =
            BLOCKS.registerBlock("resin_brazier", ResinBrazierBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion()
                            .lightLevel(state -> state.getValue(ResinBrazierBlock.LIT) ? 15 : 0));
    /**
     * Stone properties without occlusion.
     */
    public static final DeferredBlock<PetrifiedPlayerStatueBlock> PETRIFIED_PLAYER_STATUE =
            BLOCKS.registerBlock("petrified_player_statue", PetrifiedPlayerStatueBlock::new,
                    BlockBehaviour.Properties.ofFullCopy(Blocks.STONE).noOcclusion());

    /**
     * The stair takes its base block's default state when the supplier runs, by which time the
     * base block, registered above it, exists.
     */
    private static DeferredBlock<StairBlock> registerStairs(String name, DeferredBlock<? extends Block> base,
                                                            Block copyOf) {
        // The copyOf properties are built inside the supplier as well, so a stair field's
        // properties are made at registration, not when the class loads, unlike registerBlock
        // fields.
        return BLOCKS.register(name, () -> new StairBlock(base.get().defaultBlockState(),
                BlockBehaviour.Properties.ofFullCopy(copyOf)));
    }
}
