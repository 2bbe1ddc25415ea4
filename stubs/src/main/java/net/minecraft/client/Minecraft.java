// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.SkinManager;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

// The one client; StandInClientPhase makes it and joins its player and level.
public class Minecraft {
    private static Minecraft instance;

    public final Options options = new Options();
    public final Font font = new Font();
    @Nullable
    public MultiPlayerGameMode gameMode;
    @Nullable
    public ClientLevel level;
    @Nullable
    public LocalPlayer player;
    @Nullable
    public Screen screen;
    public final Gui gui = new Gui(this);
    private final EntityModelSet entityModels;
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(itemRenderer);
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final SkinManager skinManager = new SkinManager();

    // The server of this process (StandInClientPhase sets it when the client joins).
    @Nullable
    private net.minecraft.server.MinecraftServer singleplayerServer;

    @Nullable
    public net.minecraft.server.MinecraftServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public void setSingleplayerServer(net.minecraft.server.MinecraftServer server) {
        singleplayerServer = server;
    }

    // The layer definitions: vanilla ones and those the mod registered.
    public Minecraft(EntityModelSet entityModels) {
        instance = this;
        this.entityModels = entityModels;
    }

    // A client tick: the events the mod listens for around it, and the level's time moves on (its entities are ticked by the server).
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (level != null) level.tick(() -> true);
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    // One process plays server and client, as in single player: a pausing screen pauses the game.
    public boolean isPaused() {
        return screen != null && screen.isPauseScreen();
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
        return blockEntityRenderDispatcher;
    }

    public SkinManager getSkinManager() {
        return skinManager;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    // The screen keeps its state until another replaces it; it is laid out for the default 854x480 window at GUI scale 2.
    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 427, 240);
    }
}
