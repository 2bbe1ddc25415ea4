/*
 * Registers the mod's block entity types under the amber_barrens namespace, each tying one block
 * entity class's constructor to the single block it belongs to. Every type is built inside a
 * supplier, so the ModBlocks holders are read only when the deferred register fires, not when this
 * class loads. The Rune Circle type is bound to ModBlocks.RESIN_RUNE_STONE_ACTIVE, so that block
 * is the only one listed for it. Each build(null) passes no data-fixer type.
 */
package net.quaderia.amberbarrens.registry;

import net.quaderia.amberbarrens.block.entity.AmberFossilBlockEntity;
import net.quaderia.amberbarrens.block.entity.AmberResonatorBlockEntity;
import net.quaderia.amberbarrens.block.entity.AncientCryptAltarBlockEntity;
import net.quaderia.amberbarrens.block.entity.InclusionStandBlockEntity;
import net.quaderia.amberbarrens.block.entity.JewelerBenchBlockEntity;
import net.quaderia.amberbarrens.block.entity.PetrifiedPlayerStatueBlockEntity;
import net.quaderia.amberbarrens.block.entity.PineHollowBlockEntity;
import net.quaderia.amberbarrens.block.entity.ResinCampfireBlockEntity;
import net.quaderia.amberbarrens.block.entity.ResinCenserBlockEntity;
import net.quaderia.amberbarrens.block.entity.ResinDistillerBlockEntity;
import net.quaderia.amberbarrens.block.entity.ResinKilnBlockEntity;
import net.quaderia.amberbarrens.block.entity.RuneCircleBlockEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds twelve static holders, one per block entity type. A holder's get() works only after
 * BLOCK_ENTITIES has run its registration; reading it earlier, such as from a static initializer
 * elsewhere, fails because the holder is not yet bound. A block that should host one of these
 * entities must be added to the block list in that type's Builder.of call, since each list here
 * names exactly one block.
 */
public class ModBlockEntities {
    /**
     * Entry names combine with the namespace into ids such as amber_barrens:amber_resonator, and
     * that id is what is saved with each block entity in chunk data, so renaming an entry leaves
     * block entities already saved under the old id unmatched.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "amber_barrens");

    // Amber Resonator
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AmberResonatorBlockEntity>> AMBER_RESONATOR =
            BLOCK_ENTITIES.register("amber_resonator", () -> BlockEntityType.Builder.of(
                    AmberResonatorBlockEntity::new,
                    ModBlocks.AMBER_RESONATOR.get()
            ).build(null));

    // Pine Hollow
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PineHollowBlockEntity>> PINE_HOLLOW =
            BLOCK_ENTITIES.register("pine_hollow", () -> BlockEntityType.Builder.of(
                    PineHollowBlockEntity::new,
                    ModBlocks.PINE_HOLLOW.get()
            ).build(null));

    // Jeweler Bench
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<JewelerBenchBlockEntity>> JEWELER_BENCH =
            BLOCK_ENTITIES.register("jeweler_bench", () -> BlockEntityType.Builder.of(
                    JewelerBenchBlockEntity::new,
                    ModBlocks.JEWELER_BENCH.get()
            ).build(null));

    // Resin Censer
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ResinCenserBlockEntity>> RESIN_CENSER =
            BLOCK_ENTITIES.register("resin_censer", () -> BlockEntityType.Builder.of(
                    ResinCenserBlockEntity::new,
                    ModBlocks.RESIN_CENSER.get()
            ).build(null));

    // Resin Campfire
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ResinCampfireBlockEntity>> RESIN_CAMPFIRE =
            BLOCK_ENTITIES.register("resin_campfire", () -> BlockEntityType.Builder.of(
                    ResinCampfireBlockEntity::new,
                    ModBlocks.RESIN_CAMPFIRE.get()
            ).build(null));

    // Resin Kiln
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ResinKilnBlockEntity>> RESIN_KILN =
            BLOCK_ENTITIES.register("resin_kiln", () -> BlockEntityType.Builder.of(
                    ResinKilnBlockEntity::new,
                    ModBlocks.RESIN_KILN.get()
            ).build(null));

    // Ancient Crypt Altar
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AncientCryptAltarBlockEntity>> ANCIENT_CRYPT_ALTAR =
            BLOCK_ENTITIES.register("ancient_crypt_altar", () -> BlockEntityType.Builder.of(
                    AncientCryptAltarBlockEntity::new,
                    ModBlocks.ANCIENT_CRYPT_ALTAR.get()
            ).build(null));

    // Rune Circle
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<RuneCircleBlockEntity>> RUNE_CIRCLE =
            BLOCK_ENTITIES.register("rune_circle", () -> BlockEntityType.Builder.of(
                    RuneCircleBlockEntity::new,
                    ModBlocks.RESIN_RUNE_STONE_ACTIVE.get()
            ).build(null));

    // Resin Distiller
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ResinDistillerBlockEntity>> RESIN_DISTILLER =
            BLOCK_ENTITIES.register("resin_distiller", () -> BlockEntityType.Builder.of(
                    ResinDistillerBlockEntity::new,
                    ModBlocks.RESIN_DISTILLER.get()
            ).build(null));

    // Inclusion Stand
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<InclusionStandBlockEntity>> INCLUSION_STAND =
            BLOCK_ENTITIES.register("inclusion_stand", () -> BlockEntityType.Builder.of(
                    InclusionStandBlockEntity::new,
                    ModBlocks.INCLUSION_STAND.get()
            ).build(null));

    // Petrified Player Statue
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PetrifiedPlayerStatueBlockEntity>> PETRIFIED_PLAYER_STATUE =
            BLOCK_ENTITIES.register("petrified_player_statue", () -> BlockEntityType.Builder.of(
                    PetrifiedPlayerStatueBlockEntity::new,
                    ModBlocks.PETRIFIED_PLAYER_STATUE.get()
            ).build(null));

    // Amber Fossil Block
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AmberFossilBlockEntity>> AMBER_FOSSIL =
            BLOCK_ENTITIES.register("amber_fossil", () -> BlockEntityType.Builder.of(
                    AmberFossilBlockEntity::new,
                    ModBlocks.AMBER_FOSSIL_BLOCK.get()
            ).build(null));
}
