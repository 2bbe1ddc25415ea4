/*
 * Entry point of the Amber Barrens mod on NeoForge. The constructor receives the mod event bus,
 * attaches every deferred register to it, adds the lifecycle and registration listeners, and
 * registers this instance on the game bus. Common setup queues main-thread work that depends on
 * the registered blocks and items: flower pot entries, fire behaviour, dispenser behaviour and
 * TerraBlender regions. Separate listeners give the loader attributes and spawn placement rules
 * for the mod's entity types. The registers must be attached here in the constructor so their
 * entries exist before later setup code calls get() on them.
 */
package net.quaderia.amberbarrens;

import com.mojang.logging.LogUtils;

import net.quaderia.amberbarrens.entity.AmberBeetleEntity;
import net.quaderia.amberbarrens.entity.AmberDrakeEntity;
import net.quaderia.amberbarrens.entity.AmberGolemEntity;
import net.quaderia.amberbarrens.entity.AmberMireBearEntity;
import net.quaderia.amberbarrens.entity.AmberOwlEntity;
import net.quaderia.amberbarrens.entity.AmberTraderEntity;
import net.quaderia.amberbarrens.entity.BarrowWatcherEntity;
import net.quaderia.amberbarrens.entity.BogBoggartEntity;
import net.quaderia.amberbarrens.entity.BogCartographerEntity;
import net.quaderia.amberbarrens.entity.BogSkeletonEntity;
import net.quaderia.amberbarrens.entity.FlyingSquirrelEntity;
import net.quaderia.amberbarrens.entity.PeatElkEntity;
import net.quaderia.amberbarrens.entity.PeatMummyEntity;
import net.quaderia.amberbarrens.entity.ResinBadgerEntity;
import net.quaderia.amberbarrens.entity.ResinStalkerEntity;
import net.quaderia.amberbarrens.entity.boss.BogRevenantEntity;
import net.quaderia.amberbarrens.event.ModBestiaryEvents;
import net.quaderia.amberbarrens.event.ModQuestEvents;
import net.quaderia.amberbarrens.registry.ModArmorMaterials;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModCreativeModeTabs;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModFeatures;
import net.quaderia.amberbarrens.registry.ModFluidTypes;
import net.quaderia.amberbarrens.registry.ModFluids;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModMenuTypes;
import net.quaderia.amberbarrens.registry.ModMobEffects;
import net.quaderia.amberbarrens.registry.ModSounds;
import net.quaderia.amberbarrens.registry.ModStructureTypes;
import net.quaderia.amberbarrens.worldgen.structure.BogDugoutStructure;
import net.quaderia.amberbarrens.worldgen.terrablender.AmberBarrensTerraBlender;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

/**
 * The loader finds this class through the annotation, matches it to the mod whose id is MODID, and
 * constructs it with that mod's event bus.
 */
@Mod(AmberBarrens.MODID)
public class AmberBarrens {

    public static final String MODID = "amber_barrens";
    /**
     * A single static logger shared by this class, which uses it for the startup and server-start
     * messages.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Every deferred register and mod-bus listener is attached inside this constructor, before the
     * loader fires the registry and setup events that they rely on.
     */
    public AmberBarrens(IEventBus modEventBus) {
        LOGGER.info("Initializing Amber Barrens (NeoForge 1.21.1)...");

        // Register DeferredRegisters
        ModBlocks.BLOCKS.register(modEventBus);
        // Each register call adds the register's own listener to the mod bus, so its entries are
        // created when the loader fires the matching registry event.
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModCreativeModeTabs.TABS.register(modEventBus);
        ModSounds.SOUNDS.register(modEventBus);
        ModFeatures.FEATURES.register(modEventBus);
        ModStructureTypes.STRUCTURE_TYPES.register(modEventBus);
        // The structure pieces register is declared on the structure class rather than in the
        // registry package, but it is attached to the bus in the same way.
        BogDugoutStructure.STRUCTURE_PIECES.register(modEventBus);
        ModArmorMaterials.ARMOR_MATERIALS.register(modEventBus);
        ModMobEffects.MOB_EFFECTS.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
        ModFluidTypes.FLUID_TYPES.register(modEventBus);
        ModFluids.FLUIDS.register(modEventBus);

        // Register setup listeners on the mod event bus
        modEventBus.addListener(this::commonSetup);
        // addListener works out which event to handle from the parameter type of the referenced
        // method, so these private methods need no @SubscribeEvent annotation.
        modEventBus.addListener(this::clientSetup);
        modEventBus.addListener(this::registerAttributes);
        modEventBus.addListener(this::registerSpawnPlacements);
        modEventBus.addListener(this::addCreative);
        // The bestiary and quest classes hook their payload registration onto the mod bus through
        // static method references.
        modEventBus.addListener(ModBestiaryEvents::registerPayloads);
        modEventBus.addListener(ModQuestEvents::registerPayloads);

        // Register events on the game event bus
        NeoForge.EVENT_BUS.register(this);
    }

    /**
     * Common setup can run alongside the setup of other mods, so everything that changes shared
     * vanilla state is wrapped in enqueueWork.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        // The queued work runs on the main thread after registration, which is what makes the
        // get() calls and the changes to the vanilla flower pot and fire maps workable. Each
        // addPlant call maps a block's registry id to its potted variant, so placing that block in
        // an empty pot produces the potted block.
        event.enqueueWork(() -> {
            // Flower pot treatment
            ((FlowerPotBlock) Blocks.FLOWER_POT).addPlant(
                    BuiltInRegistries.BLOCK.getKey(ModBlocks.RESIN_PINE_SAPLING.get()),
                    ModBlocks.POTTED_RESIN_PINE_SAPLING);
            
            ((FlowerPotBlock) Blocks.FLOWER_POT).addPlant(
                    BuiltInRegistries.BLOCK.getKey(ModBlocks.AMBER_HEATHER.get()),
                    ModBlocks.POTTED_AMBER_HEATHER);

            // Flammability of wood, foliage and peat blocks
            FireBlock fire = (FireBlock) Blocks.FIRE;
            // The first number controls how readily fire spreads onto the block and the second how
            // quickly it burns away; logs and wood use 5/5, so they are slow both to catch and to
            // be consumed.
            fire.setFlammable(ModBlocks.RESIN_PINE_LOG.get(), 5, 5);
            fire.setFlammable(ModBlocks.STRIPPED_RESIN_PINE_LOG.get(), 5, 5);
            fire.setFlammable(ModBlocks.RESIN_PINE_WOOD.get(), 5, 5);
            fire.setFlammable(ModBlocks.STRIPPED_RESIN_PINE_WOOD.get(), 5, 5);
            fire.setFlammable(ModBlocks.SAPWOOD_LOG.get(), 5, 5);
            fire.setFlammable(ModBlocks.TAPPED_RESIN_PINE_LOG.get(), 5, 5);
            fire.setFlammable(ModBlocks.OLD_RESIN_PINE_LOG.get(), 5, 5);
            fire.setFlammable(ModBlocks.PINE_HOLLOW.get(), 5, 5);

            // Planks and their shapes use 5/20: they catch as slowly as logs but burn away four
            // times as fast (20 against 5).
            fire.setFlammable(ModBlocks.RESIN_PINE_PLANKS.get(), 5, 20);
            fire.setFlammable(ModBlocks.RESIN_PINE_STAIRS.get(), 5, 20);
            fire.setFlammable(ModBlocks.RESIN_PINE_SLAB.get(), 5, 20);
            fire.setFlammable(ModBlocks.RESIN_PINE_FENCE.get(), 5, 20);
            fire.setFlammable(ModBlocks.RESIN_PINE_FENCE_GATE.get(), 5, 20);
            fire.setFlammable(ModBlocks.RESIN_PINE_PRESSURE_PLATE.get(), 5, 20);
            fire.setFlammable(ModBlocks.RESIN_PINE_BUTTON.get(), 5, 20);
            // The snare mat uses 15 as its first value, so fire spreads to it three times as
            // readily as to planks, while it burns away at the plank rate of 20.
            fire.setFlammable(ModBlocks.RESIN_SNARE_MAT.get(), 15, 20);

            // Leaf-type blocks use 30/60, which puts them in the range where fire spreads easily.
            fire.setFlammable(ModBlocks.RESIN_PINE_LEAVES.get(), 30, 60);
            fire.setFlammable(ModBlocks.WEATHERED_RESIN_PINE_LEAVES.get(), 30, 60);
            // The needle carpet catches as readily as the sedges (60) but burns away at only 20, a
            // third of the sedge rate of 100.
            fire.setFlammable(ModBlocks.PINE_NEEDLE_CARPET.get(), 60, 20);
            fire.setFlammable(ModBlocks.PINE_WREATH.get(), 30, 60);
            fire.setFlammable(ModBlocks.RESIN_PINE_BRANCH.get(), 30, 60);
            
            // Plants use 60/100, the highest pair set in this method, so they catch and burn away
            // fastest.
            fire.setFlammable(ModBlocks.AMBER_SEDGE.get(), 60, 100);
            fire.setFlammable(ModBlocks.TALL_AMBER_SEDGE.get(), 60, 100);
            fire.setFlammable(ModBlocks.AMBER_HEATHER.get(), 60, 100);
            fire.setFlammable(ModBlocks.CLOUDBERRY_BUSH.get(), 60, 100);
            
            // Raw peat uses 15/40 against 10/20 for peat bricks, so it catches 1.5 times as
            // readily and burns away twice as fast.
            fire.setFlammable(ModBlocks.PEAT.get(), 15, 40);
            fire.setFlammable(ModBlocks.PEAT_BRICKS.get(), 10, 20);
            fire.setFlammable(ModBlocks.PEAT_BRICK_STAIRS.get(), 10, 20);
            fire.setFlammable(ModBlocks.PEAT_BRICK_SLAB.get(), 10, 20);
            fire.setFlammable(ModBlocks.PEAT_BRICK_WALL.get(), 10, 20);

            // This registers projectile dispense behaviour for both flask items, so a dispenser
            // launches them as projectiles instead of using the default behaviour of dropping the
            // item.
            DispenserBlock.registerProjectileBehavior(ModItems.TAR_FLASK.get());
            DispenserBlock.registerProjectileBehavior(ModItems.TAR_GRENADE.get());

            // Regions are registered inside the queued work, after the blocks and features they
            // may refer to already exist.
            AmberBarrensTerraBlender.registerRegions();
        });
    }

    private void clientSetup(final FMLClientSetupEvent event) {
    }

    /**
     * The game needs an attribute set for each living entity type, or that type cannot be spawned.
     * Each entry builds the entity's own supplier, and a type left out of this list would not be
     * given attributes here.
     */
    private void registerAttributes(final EntityAttributeCreationEvent event) {
        event.put(ModEntities.BARROW_WATCHER.get(), BarrowWatcherEntity.createAttributes().build());
        event.put(ModEntities.AMBER_TRADER.get(), AmberTraderEntity.createAttributes().build());
        event.put(ModEntities.RESIN_BADGER.get(), ResinBadgerEntity.createAttributes().build());
        event.put(ModEntities.RESIN_STALKER.get(), ResinStalkerEntity.createAttributes().build());
        event.put(ModEntities.FLYING_SQUIRREL.get(), FlyingSquirrelEntity.createAttributes().build());
        event.put(ModEntities.PEAT_ELK.get(), PeatElkEntity.createAttributes().build());
        event.put(ModEntities.AMBER_OWL.get(), AmberOwlEntity.createAttributes().build());
        event.put(ModEntities.AMBER_MIRE_BEAR.get(), AmberMireBearEntity.createAttributes().build());
        event.put(ModEntities.PEAT_MUMMY.get(), PeatMummyEntity.createAttributes().build());
        event.put(ModEntities.AMBER_BEETLE.get(), AmberBeetleEntity.createAttributes().build());
        // The boss is registered the same way as the ordinary mobs, using its class from the boss
        // package.
        event.put(ModEntities.BOG_REVENANT.get(), BogRevenantEntity.createAttributes().build());
        event.put(ModEntities.BOG_BOGGART.get(), BogBoggartEntity.createAttributes().build());
        event.put(ModEntities.BOG_CARTOGRAPHER.get(), BogCartographerEntity.createAttributes().build());
        event.put(ModEntities.BOG_SKELETON.get(), BogSkeletonEntity.createAttributes().build());
        event.put(ModEntities.AMBER_DRAKE.get(), AmberDrakeEntity.createAttributes().build());
        event.put(ModEntities.AMBER_GOLEM.get(), AmberGolemEntity.createAttributes().build());
    }

    /**
     * Each entry places the entity on the ground at the heightmap surface and runs that entity's
     * own predicate to approve natural spawns. REPLACE discards any placement already registered
     * for the type.
     */
    private void registerSpawnPlacements(final RegisterSpawnPlacementsEvent event) {
        // MOTION_BLOCKING_NO_LEAVES ignores leaves when finding the surface, so the spawn height
        // is the ground under the canopy.
        event.register(ModEntities.RESIN_BADGER.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ResinBadgerEntity::checkBadgerSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);

        event.register(ModEntities.RESIN_STALKER.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ResinStalkerEntity::checkStalkerSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);

        // The squirrel, like the owl below, uses MOTION_BLOCKING, which counts leaves; the surface
        // height can therefore be the top of the canopy rather than the forest floor.
        event.register(ModEntities.FLYING_SQUIRREL.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING,
                FlyingSquirrelEntity::checkSquirrelSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);

        event.register(ModEntities.PEAT_ELK.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                PeatElkEntity::checkElkSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);

        event.register(ModEntities.AMBER_OWL.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING,
                AmberOwlEntity::checkOwlSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);

        event.register(ModEntities.AMBER_MIRE_BEAR.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                AmberMireBearEntity::checkMireBearSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);

        event.register(ModEntities.BOG_BOGGART.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                BogBoggartEntity::checkBoggartSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);

        event.register(ModEntities.BOG_CARTOGRAPHER.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                BogCartographerEntity::checkCartographerSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);

        event.register(ModEntities.BOG_SKELETON.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                BogSkeletonEntity::checkBogSkeletonSpawnRules,
                RegisterSpawnPlacementsEvent.Operation.REPLACE);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
    }

    /**
     * This is found through NeoForge.EVENT_BUS.register(this) in the constructor and fires once
     * each time a server starts.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Amber Barrens world data loaded on server.");
    }
}
