// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.neoforge.client;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.LayerDefinitions;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

// The loader's client phase (no such class in NeoForge). One process plays server and client: the client
// follows the first player that logs in, with a level of that player's dimension.
public final class StandInClientPhase {
    // Called by the loader after FMLClientSetupEvent: makes the client and posts the client registration events.
    // As the game does on loading resources, each renderer is made from its provider, then mods add layers.
    public static void run(IEventBus modBus) {
        Map<ModelLayerLocation, LayerDefinition> roots = LayerDefinitions.createRoots();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(roots));
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        Minecraft minecraft = new Minecraft(new EntityModelSet(roots));
        EntityRenderDispatcher dispatcher = minecraft.getEntityRenderDispatcher();
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(dispatcher, minecraft.getItemRenderer(), dispatcher.getItemInHandRenderer(), minecraft.getEntityModels());
        dispatcher.renderers = EntityRenderers.createEntityRenderers(context);
        dispatcher.playerRenderers = EntityRenderers.createPlayerRenderers(context);
        minecraft.getBlockEntityRenderDispatcher().renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(minecraft.getItemRenderer(), dispatcher, minecraft.getEntityModels()));
        modBus.post(new EntityRenderersEvent.AddLayers(dispatcher.getSkinMap(), context));
        modBus.post(new RegisterMenuScreensEvent());
        modBus.post(new RegisterGuiLayersEvent(minecraft.gui.layers));
        modBus.post(new RegisterDimensionSpecialEffectsEvent());
        NeoForge.EVENT_BUS.addListener(PlayerEvent.PlayerLoggedInEvent.class, event -> {
            if (Minecraft.getInstance().player == null && event.getEntity() instanceof ServerPlayer player) {
                join(player);
            }
        });
        NeoForge.EVENT_BUS.addListener(PlayerEvent.PlayerChangedDimensionEvent.class, event -> {
            LocalPlayer local = Minecraft.getInstance().player;
            if (local != null && event.getEntity().getUUID().equals(local.getUUID())) {
                enter(event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ());
            }
        });
    }

    private static void join(ServerPlayer joined) {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.setSingleplayerServer(joined.getServer());
        minecraft.gameMode = new MultiPlayerGameMode(minecraft);
        // The real client builds its level and local player from the server's login packets; here
        // they are made straight from the joined server player, with no connection between them.
        minecraft.level = new ClientLevel(joined.level().dimension(), joined.level().registryAccess());
        minecraft.player = new LocalPlayer(minecraft, minecraft.level, joined.getGameProfile());
        minecraft.gameMode.setLocalMode(joined.gameMode.getGameModeForPlayer());
        enter(joined.level(), joined.getX(), joined.getY(), joined.getZ());
    }

    private static void enter(Level serverLevel, double x, double y, double z) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level.dimension() != serverLevel.dimension()) {
            minecraft.level.removeEntity(minecraft.player);
            minecraft.level = new ClientLevel(serverLevel.dimension(), serverLevel.registryAccess());
        }
        minecraft.player.moveTo(x, y, z);
        minecraft.level.addFreshEntity(minecraft.player);
    }
}
