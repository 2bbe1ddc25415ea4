/*
 * Client-only wiring that connects the mod's content to the game's rendering and GUI during
 * loading. Each static handler answers one NeoForge registration event: menu screens, HUD layers,
 * entity and block-entity renderers, a dimension effects object, model layer definitions and extra
 * player render layers. The client setup handler then assigns block render layers and item model
 * predicates. The mod loader decides when each handler runs, not this class. Layer definitions are
 * keyed by constants held on the renderer classes, so the two sides meet only through those shared
 * keys.
 */
package net.quaderia.amberbarrens.client;

import net.quaderia.amberbarrens.client.gui.PetrificationHudOverlay;
import net.quaderia.amberbarrens.client.gui.ResinDistillerScreen;
import net.quaderia.amberbarrens.client.model.AmberBeetleModel;
import net.quaderia.amberbarrens.client.model.AmberDrakeModel;
import net.quaderia.amberbarrens.client.model.AmberGolemModel;
import net.quaderia.amberbarrens.client.model.AmberMireBearModel;
import net.quaderia.amberbarrens.client.model.AmberOwlModel;
import net.quaderia.amberbarrens.client.model.BogBoggartModel;
import net.quaderia.amberbarrens.client.model.BogRevenantModel;
import net.quaderia.amberbarrens.client.model.EffigySpearModel;
import net.quaderia.amberbarrens.client.model.FlyingSquirrelModel;
import net.quaderia.amberbarrens.client.model.PeatElkModel;
import net.quaderia.amberbarrens.client.model.PetrifiedSpikeModel;
import net.quaderia.amberbarrens.client.model.ResinBadgerModel;
import net.quaderia.amberbarrens.client.model.ResinStalkerModel;
import net.quaderia.amberbarrens.client.renderer.AmberBeetleRenderer;
import net.quaderia.amberbarrens.client.renderer.AmberDrakeRenderer;
import net.quaderia.amberbarrens.client.renderer.AmberFossilBlockEntityRenderer;
import net.quaderia.amberbarrens.client.renderer.AmberGolemRenderer;
import net.quaderia.amberbarrens.client.renderer.AmberMireBearRenderer;
import net.quaderia.amberbarrens.client.renderer.AmberOwlRenderer;
import net.quaderia.amberbarrens.client.renderer.AmberTraderRenderer;
import net.quaderia.amberbarrens.client.renderer.AmberVoidSpecialEffects;
import net.quaderia.amberbarrens.client.renderer.BarrowWatcherRenderer;
import net.quaderia.amberbarrens.client.renderer.BogBoggartRenderer;
import net.quaderia.amberbarrens.client.renderer.BogCartographerRenderer;
import net.quaderia.amberbarrens.client.renderer.BogRevenantRenderer;
import net.quaderia.amberbarrens.client.renderer.BogSkeletonRenderer;
import net.quaderia.amberbarrens.client.renderer.EffigySpearRenderer;
import net.quaderia.amberbarrens.client.renderer.FlyingSquirrelRenderer;
import net.quaderia.amberbarrens.client.renderer.InclusionStandRenderer;
import net.quaderia.amberbarrens.client.renderer.JewelerBenchRenderer;
import net.quaderia.amberbarrens.client.renderer.PeatElkRenderer;
import net.quaderia.amberbarrens.client.renderer.PeatMummyRenderer;
import net.quaderia.amberbarrens.client.renderer.PetrifiedPlayerStatueRenderer;
import net.quaderia.amberbarrens.client.renderer.PetrifiedSpikeRenderer;
import net.quaderia.amberbarrens.client.renderer.ResinBadgerRenderer;
import net.quaderia.amberbarrens.client.renderer.ResinStalkerRenderer;
import net.quaderia.amberbarrens.client.renderer.layer.AmberOwlShoulderLayer;
import net.quaderia.amberbarrens.client.renderer.layer.AmberPetrificationPlayerLayer;
import net.quaderia.amberbarrens.item.ShortbowItem;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModMenuTypes;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * The subscriber is bound to the mod event bus and only to the physical client, so none of these
 * render classes load on a dedicated server. Handlers must stay static, because the annotation
 * registers the class rather than an instance, and the modid has to match the mod's declared id.
 */
@EventBusSubscriber(modid = "amber_barrens", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {

    /**
     * Binds the distiller menu type to its screen constructor.
     */
    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // The method reference is a factory, so every time a menu of this type opens on the
        // client, a fresh ResinDistillerScreen is built from that menu, the player inventory and
        // the title.
        event.register(ModMenuTypes.RESIN_DISTILLER_MENU.get(), ResinDistillerScreen::new);
    }

    /**
     * Adds two HUD layers drawn by PetrificationHudOverlay, each placed relative to a vanilla
     * layer so the draw order follows from those anchors.
     */
    @SubscribeEvent
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        // The vignette sits just above the camera overlays, so it draws after them and under the
        // layers that come later in the stack, such as the hotbar.
        event.registerAbove(
                VanillaGuiLayers.CAMERA_OVERLAYS,
                ResourceLocation.fromNamespaceAndPath("amber_barrens", "petrification_vignette"),
                PetrificationHudOverlay::renderVignette
        );
        // The bar is anchored above the hotbar, so it draws on top of it; its id must differ from
        // the vignette's, since layers are identified by these locations.
        event.registerAbove(
                VanillaGuiLayers.HOTBAR,
                ResourceLocation.fromNamespaceAndPath("amber_barrens", "petrification_bar"),
                PetrificationHudOverlay::renderBar
        );
    }

    /**
     * Maps every mod entity type to a renderer factory; the game calls each factory once the
     * renderer context exists, not at this point.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // ThrownItemRenderer draws the entity as a flat billboard of the item it supplies. This is
        // reused for all four item-like projectiles registered here, so those entity classes have
        // to meet its item-supplier bound.
        event.registerEntityRenderer(ModEntities.TAR_FLASK_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.BARROW_WATCHER.get(), BarrowWatcherRenderer::new);
        event.registerEntityRenderer(ModEntities.AMBER_TRADER.get(), AmberTraderRenderer::new);
        event.registerEntityRenderer(ModEntities.RESIN_BADGER.get(), ResinBadgerRenderer::new);
        event.registerEntityRenderer(ModEntities.RESIN_STALKER.get(), ResinStalkerRenderer::new);
        event.registerEntityRenderer(ModEntities.FLYING_SQUIRREL.get(), FlyingSquirrelRenderer::new);
        event.registerEntityRenderer(ModEntities.PEAT_ELK.get(), PeatElkRenderer::new);
        event.registerEntityRenderer(ModEntities.AMBER_OWL.get(), AmberOwlRenderer::new);
        event.registerEntityRenderer(ModEntities.AMBER_MIRE_BEAR.get(), AmberMireBearRenderer::new);
        event.registerEntityRenderer(ModEntities.PEAT_MUMMY.get(), PeatMummyRenderer::new);
        event.registerEntityRenderer(ModEntities.TAR_GRENADE_PROJECTILE.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.PETRIFIED_SPIKE.get(), PetrifiedSpikeRenderer::new);
        event.registerEntityRenderer(ModEntities.AMBER_BEETLE.get(), AmberBeetleRenderer::new);
        event.registerEntityRenderer(ModEntities.BOG_REVENANT.get(), BogRevenantRenderer::new);
        event.registerEntityRenderer(ModEntities.BOG_CARTOGRAPHER.get(), BogCartographerRenderer::new);
        event.registerEntityRenderer(ModEntities.BOG_SKELETON.get(), BogSkeletonRenderer::new);
        event.registerEntityRenderer(ModEntities.BOG_BOGGART.get(), BogBoggartRenderer::new);
        event.registerEntityRenderer(ModEntities.EFFIGY_SPEAR_PROJECTILE.get(), EffigySpearRenderer::new);
        event.registerEntityRenderer(ModEntities.AMBER_DRAKE.get(), AmberDrakeRenderer::new);
        event.registerEntityRenderer(ModEntities.THROWN_LEECH_FLASK.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(ModEntities.AMBER_GOLEM.get(), AmberGolemRenderer::new);
        event.registerEntityRenderer(ModEntities.AMBER_SHARD_PROJECTILE.get(), ThrownItemRenderer::new);
        // Block entity renderers follow the same factory pattern; the four below add drawing
        // beyond the static block model for their block entities.
        event.registerBlockEntityRenderer(ModBlockEntities.JEWELER_BENCH.get(),
                JewelerBenchRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.INCLUSION_STAND.get(),
                InclusionStandRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.AMBER_FOSSIL.get(),
                AmberFossilBlockEntityRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.PETRIFIED_PLAYER_STATUE.get(),
                PetrifiedPlayerStatueRenderer::new);
    }

    /**
     * Registers the sky and fog behaviour for the amber void dimension.
     */
    @SubscribeEvent
    public static void registerDimensionEffects(RegisterDimensionSpecialEffectsEvent event) {
        // This location must equal the effects id named in the dimension type data, otherwise that
        // dimension falls back to the vanilla effects and this object is never used.
        event.register(
                ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber_void"),
                new AmberVoidSpecialEffects()
        );
    }

    /**
     * Each createBodyLayer supplier is called later, when layer definitions are baked, and its
     * result is stored under the renderer's layer-location constant.
     */
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // A renderer that asks for a layer location with no definition here fails when it is
        // constructed, so any model-based renderer added above needs a matching line in this
        // method.
        event.registerLayerDefinition(ResinBadgerRenderer.RESIN_BADGER_LAYER, ResinBadgerModel::createBodyLayer);
        event.registerLayerDefinition(ResinStalkerRenderer.RESIN_STALKER_LAYER, ResinStalkerModel::createBodyLayer);
        event.registerLayerDefinition(FlyingSquirrelRenderer.FLYING_SQUIRREL_LAYER, FlyingSquirrelModel::createBodyLayer);
        event.registerLayerDefinition(PeatElkRenderer.PEAT_ELK_LAYER, PeatElkModel::createBodyLayer);
        event.registerLayerDefinition(AmberOwlRenderer.AMBER_OWL_LAYER, AmberOwlModel::createBodyLayer);
        event.registerLayerDefinition(AmberMireBearRenderer.AMBER_MIRE_BEAR_LAYER, AmberMireBearModel::createBodyLayer);
        event.registerLayerDefinition(AmberBeetleRenderer.AMBER_BEETLE_LAYER, AmberBeetleModel::createBodyLayer);
        event.registerLayerDefinition(PetrifiedSpikeRenderer.PETRIFIED_SPIKE_LAYER, PetrifiedSpikeModel::createBodyLayer);
        event.registerLayerDefinition(BogRevenantRenderer.BOG_REVENANT_LAYER, BogRevenantModel::createBodyLayer);
        event.registerLayerDefinition(BogBoggartRenderer.BOG_BOGGART_LAYER, BogBoggartModel::createBodyLayer);
        event.registerLayerDefinition(EffigySpearRenderer.EFFIGY_SPEAR_LAYER, EffigySpearModel::createBodyLayer);
        event.registerLayerDefinition(AmberDrakeRenderer.AMBER_DRAKE_LAYER, AmberDrakeModel::createBodyLayer);
        event.registerLayerDefinition(AmberGolemRenderer.AMBER_GOLEM_LAYER, AmberGolemModel::createBodyLayer);
    }

    /**
     * Adds two extra render layers to the player renderer, once per skin model, since each skin
     * model has its own PlayerRenderer instance.
     */
    @SubscribeEvent
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // Iterating every skin model covers both the wide and slim arm variants; skipping one
        // would leave players with that skin without the owl or the petrification effect.
        for (PlayerSkin.Model skinModel : event.getSkins()) {
            // getSkin returns a general entity renderer, so the pattern match guards the addLayer
            // call and skips anything that is not a PlayerRenderer.
            if (event.getSkin(skinModel) instanceof PlayerRenderer playerRenderer) {
                // The raw RenderLayerParent cast bridges the generic mismatch between
                // PlayerRenderer's model type and the layer constructors, which is why unchecked
                // and raw warnings are suppressed. Layers render in the order they are added, so
                // the shoulder owl draws before the petrification layer.
                playerRenderer.addLayer(new AmberOwlShoulderLayer<>((RenderLayerParent) playerRenderer, event.getEntityModels()));
                playerRenderer.addLayer(new AmberPetrificationPlayerLayer((RenderLayerParent) playerRenderer));
            }
        }
    }

    /**
     * Runs once during client setup to assign block render layers and item property predicates.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Setup handlers may run off the main thread, while the render-type and item-property
        // tables are plain shared maps. enqueueWork defers the whole block to the main thread
        // after the parallel phase.
        event.enqueueWork(() -> {
            // Cutout renders each pixel as either fully opaque or fully clear, which suits leaves,
            // plants, doors and torches. Without this, their transparent pixels would draw as
            // solid.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WATER_PINE_NEEDLES.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RESIN_PINE_SAPLING.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_RESIN_PINE_SAPLING.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RESIN_PINE_DOOR.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RESIN_PINE_TRAPDOOR.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CEDAR_SAPLING.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CEDAR_DOOR.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CEDAR_TRAPDOOR.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PUFFBALL_FUNGUS.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CLOUDBERRY_BUSH.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RESIN_TORCH.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RESIN_WALL_TORCH.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RESIN_LANTERN.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.AMBER_CLUSTER.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RESIN_CENSER.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.JEWELER_BENCH.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PINE_WREATH.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.AMBER_SEDGE.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.TALL_AMBER_SEDGE.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.AMBER_HEATHER.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WEATHERED_RESIN_PINE_LEAVES.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.POTTED_AMBER_HEATHER.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RESIN_PINE_BRANCH.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RESIN_SHELF_FUNGUS.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RESIN_SNARE_MAT.get(), RenderType.cutout());
            // Translucent blends partly see-through pixels with what lies behind, used here for
            // liquids-like puddles, glass, crystal, the portal and the statue and fossil blocks.
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RESIN_PUDDLE.get(), RenderType.translucent());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PEAT_BILE.get(), RenderType.translucent());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.AMBER_GLASS.get(), RenderType.translucent());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.AMBER_GLASS_PANE.get(), RenderType.translucent());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.RESIN_BRAZIER.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.INCLUSION_STAND.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.ANCIENT_CRYPT_ALTAR.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.MARSH_REED.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PEAT_TUFT.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.AMBER_CRYSTAL_CLUSTER.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BOG_WILLOW_DOOR.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BOG_WILLOW_TRAPDOOR.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BOG_WILLOW_LEAVES.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WEEPING_WILLOW_FRONDS.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.BOG_WILLOW_SAPLING.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CEDAR_DOOR.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CEDAR_TRAPDOOR.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CEDAR_CONE.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CEDAR_SAPLING.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.CEDAR_LEAVES.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PRIMORDIAL_PORTAL.get(), RenderType.translucent());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PRIMORDIAL_GATEWAY_ALTAR.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PRIMORDIAL_BRAZIER.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.AMBER_CRYSTAL_BLOCK.get(), RenderType.translucent());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.FOSSILIZED_AMBER_STEM.get(), RenderType.translucent());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.WEEPING_RESIN.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.AMBER_GOLEM_STATUE.get(), RenderType.cutout());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.PETRIFIED_PLAYER_STATUE.get(), RenderType.translucent());
            ItemBlockRenderTypes.setRenderLayer(ModBlocks.AMBER_FOSSIL_BLOCK.get(), RenderType.translucent());

            // The shortbow's "pull" drives its draw-stage model overrides. It is the number of
            // ticks the bow has been held, divided by ShortbowItem.FULL_DRAW_TICKS.
            ItemProperties.register(ModItems.SHORTBOW.get(), ResourceLocation.withDefaultNamespace("pull"), (stack, localWorld, livingEntity, seed) -> {
                // Reference equality means only the exact stack being used reports a charge; a
                // second bow in the other hand stays at 0.
                if (livingEntity != null && livingEntity.getUseItem() == stack) {
                    // Use duration minus remaining ticks equals the ticks elapsed since use began;
                    // for example, a duration of 72000 with 71990 remaining gives 10.
                    int charge = stack.getUseDuration(livingEntity) - livingEntity.getUseItemRemainingTicks();
                    // With a full-draw constant of 20, ten held ticks give 0.5. The value is not
                    // capped, so holding past full draw yields more than 1.0, which still selects
                    // the highest override because overrides match when the value is at least
                    // their threshold.
                    return (float) charge / ShortbowItem.FULL_DRAW_TICKS;
                }
                return 0.0f;
            });
            // "pulling" is a 0/1 flag that tells the model whether to use the draw-stage overrides
            // at all; it requires the entity to be mid-use with this same stack.
            ItemProperties.register(ModItems.SHORTBOW.get(), ResourceLocation.withDefaultNamespace("pulling"), (stack, localWorld, livingEntity, seed) -> {
                return livingEntity != null && livingEntity.isUsingItem() && livingEntity.getUseItem() == stack ? 1.0f : 0.0f;
            });
            // The buckler reports "blocking" as 1 only while this exact stack is being used, the
            // same rule as the bow's pulling flag, so its raised-shield model shows only for the
            // stack in use.
            ItemProperties.register(ModItems.AMBER_BUCKLER.get(), ResourceLocation.withDefaultNamespace("blocking"), (stack, localWorld, livingEntity, seed) -> {
                return livingEntity != null && livingEntity.isUsingItem() && livingEntity.getUseItem() == stack ? 1.0f : 0.0f;
            });

            // Returns the compass needle as a fraction of a full turn, 0 to just under 1, which
            // the model overrides turn into needle frames.
            ItemProperties.register(ModItems.AMBER_WAYFINDER_COMPASS.get(), ResourceLocation.withDefaultNamespace("angle"), (stack, clientLevel, livingEntity, seed) -> {
                // Item frames and inventories can pass no level, so the holder's level is tried
                // next; with neither, the needle rests at 0.
                Level level = clientLevel != null ? clientLevel : (livingEntity != null ? livingEntity.level() : null);
                if (level == null) return 0.0f;
                // The target comes from the vanilla lodestone tracker component, so the needle has
                // a target only when that component holds a position.
                var tracker = stack.get(DataComponents.LODESTONE_TRACKER);
                if (tracker != null && tracker.target().isPresent()) {
                    GlobalPos target = tracker.target().get();
                    // A target in another dimension falls through to the spinning needle below,
                    // the same as having no target at all.
                    if (level.dimension().equals(target.dimension())) {
                        BlockPos pos = target.pos();
                        // With no holder, for example an item frame render, the calculation uses
                        // the world origin and a yaw of 0 instead of a real position and facing.
                        double posX = livingEntity != null ? livingEntity.getX() : 0.0;
                        double posZ = livingEntity != null ? livingEntity.getZ() : 0.0;
                        float rotation = livingEntity != null ? livingEntity.getYRot() : 0.0f;

                        // The +0.5 aims at the centre of the target block rather than its corner.
                        double x = pos.getX() + 0.5 - posX;
                        double z = pos.getZ() + 0.5 - posZ;
                        // atan2(-x, z) in degrees matches the game's yaw convention, where 0 faces
                        // +Z and 90 faces -X, so the angle is the yaw a player would need to face
                        // the target.
                        double angle = Math.toDegrees(Math.atan2(-x, z));
                        // Subtracting the holder's yaw turns the absolute bearing into one
                        // relative to where they face. Java's % keeps the sign of the left
                        // operand, so negative results need the +360 below.
                        double relativeAngle = (angle - rotation) % 360.0;
                        // For a target straight south (x=0, z=10) seen by a holder with yaw 90:
                        // angle 0, relative -90, shifted to 270, returning 0.75.
                        if (relativeAngle < 0.0) relativeAngle += 360.0;
                        return (float) (relativeAngle / 360.0);
                    }
                }
                // No target in this dimension: spin the needle over time
                long time = level.getGameTime();
                // The fraction steps by 1/64 each tick and completes one turn every 64 ticks; for
                // example, game time 100 gives 36/64 = 0.5625.
                return (float)(time % 64L / 64.0);
            });

            // The second compass item gets its own lambda with the same calculation as the first.
            // Changing one leaves the other untouched.
            ItemProperties.register(ModItems.AMBER_WAYFINDER_COMPASS_V2.get(), ResourceLocation.withDefaultNamespace("angle"), (stack, clientLevel, livingEntity, seed) -> {
                Level level = clientLevel != null ? clientLevel : (livingEntity != null ? livingEntity.level() : null);
                if (level == null) return 0.0f;
                var tracker = stack.get(DataComponents.LODESTONE_TRACKER);
                if (tracker != null && tracker.target().isPresent()) {
                    GlobalPos target = tracker.target().get();
                    if (level.dimension().equals(target.dimension())) {
                        BlockPos pos = target.pos();
                        double posX = livingEntity != null ? livingEntity.getX() : 0.0;
                        double posZ = livingEntity != null ? livingEntity.getZ() : 0.0;
                        float rotation = livingEntity != null ? livingEntity.getYRot() : 0.0f;

                        // Same conversion as the first compass: the vector to the block centre is
                        // turned into a yaw-style bearing, then made relative to the holder's yaw
                        // and wrapped into 0 to 360.
                        double x = pos.getX() + 0.5 - posX;
                        double z = pos.getZ() + 0.5 - posZ;
                        double angle = Math.toDegrees(Math.atan2(-x, z));
                        double relativeAngle = (angle - rotation) % 360.0;
                        if (relativeAngle < 0.0) relativeAngle += 360.0;
                        return (float) (relativeAngle / 360.0);
                    }
                }
                // No target in this dimension: spin the needle over time
                long time = level.getGameTime();
                // Without a same-dimension target, the needle cycles through 64 steps per 64 game
                // ticks.
                return (float)(time % 64L / 64.0);
            });

            // The effigy spear's "throwing" flag reports 1 while the entity is using a spear.
            ItemProperties.register(ModItems.EFFIGY_SPEAR.get(), ResourceLocation.withDefaultNamespace("throwing"), (stack, level, livingEntity, seed) -> {
                // isSameItem compares only the item type, ignoring count and components. So while
                // the entity uses any effigy spear, every effigy spear stack rendered for that
                // entity, such as one in the other hand, also reports 1.0.
                return livingEntity != null && livingEntity.isUsingItem() && (livingEntity.getUseItem() == stack || ItemStack.isSameItem(livingEntity.getUseItem(), stack)) ? 1.0f : 0.0f;
            });
        });
    }
}
