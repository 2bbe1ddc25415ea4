/*
 * Drives the client through ticks, GUI and screen renders, fog events and item properties, and
 * checks what the mod contributes to each. Rendered output is captured by RecordingGraphics or by
 * a buffer source that records render types. Tests share the one Minecraft instance and its level,
 * so tests that change the level, game mode, screen or entities put them back when they finish.
 */
package net.quaderia.amberbarrens.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.quaderia.amberbarrens.client.data.ClientPetrificationData;
import net.quaderia.amberbarrens.client.gui.PetrificationHudOverlay;
import net.quaderia.amberbarrens.client.gui.ResinDistillerScreen;
import net.quaderia.amberbarrens.entity.boss.BogRevenantEntity;
import net.quaderia.amberbarrens.registry.ModDimensions;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModMenuTypes;
import org.junit.jupiter.api.Test;

class ClientRenderingTest {
    /**
     * HOST is static, so it is initialized before the instance field mc, which puts the host boot
     * ahead of Minecraft.getInstance().
     */
    private static final StandInLauncher.Host HOST = StandInLauncher.boot();
    private final Minecraft mc = Minecraft.getInstance();

    @Test
    void eachClientTickMovesTheShownPetrificationTowardTheSyncedValue() {
        // Resetting first makes the shown value start at 0; resetting at the end keeps the synced
        // 50 out of other tests.
        ClientPetrificationData.reset();
        ClientPetrificationData.setClientData(50f, false, false, 0);
        mc.tick();
        // The expected values fit closing 15% of the remaining gap on each tick: 0 + 0.15 × 50 =
        // 7.5, then 7.5 + 0.15 × (50 − 7.5) = 13.875.
        assertEquals(7.5f, ClientPetrificationData.getDisplayedPetrification(), 1e-4f);
        mc.tick();
        assertEquals(13.875f, ClientPetrificationData.getDisplayedPetrification(), 1e-4f);
        ClientPetrificationData.reset();
    }

    /**
     * Renders the whole GUI into a RecordingGraphics and reports whether any recorded blit used
     * the petrification bar texture.
     */
    private boolean barDrawn() {
        RecordingGraphics g = new RecordingGraphics();
        mc.gui.render(g, partial -> 1f);
        return g.blits.stream().anyMatch(b -> b.texture().equals(PetrificationHudOverlay.BAR_TEXTURE));
    }

    @Test
    void thePetrificationBarShowsInTheAmberVoidButNotInCreative() {
        ClientLevel overworld = mc.level;
        GameType mode = mc.gameMode.getPlayerMode();
        // The finally block restores the original level and game mode, which later tests render
        // with.
        try {
            mc.gameMode.setLocalMode(GameType.SURVIVAL);
            assertFalse(barDrawn());
            // Replacing only mc.level with a ClientLevel of the amber void dimension must turn the
            // bar on while the mode stays survival.
            mc.level = new ClientLevel(ModDimensions.AMBER_VOID_LEVEL, overworld.registryAccess());
            assertTrue(barDrawn());
            mc.gameMode.setLocalMode(GameType.CREATIVE);
            assertFalse(barDrawn());
        } finally {
            mc.gameMode.setLocalMode(mode);
            mc.level = overworld;
        }
    }

    /**
     * Posts the fog colour event five times, 60 ms apart, and returns the last result. The spacing
     * gives a colour that follows wall-clock time about 300 ms to move. Starting from 0.8 grey
     * lets callers detect a tint by comparing each channel with 0.8.
     */
    private static float[] fogColor(Camera camera) throws InterruptedException {
        ViewportEvent.ComputeFogColor e = null;
        for (int i = 0; i < 5; i++) {
            Thread.sleep(60);
            e = NeoForge.EVENT_BUS.post(new ViewportEvent.ComputeFogColor(camera, 0.8f, 0.8f, 0.8f));
        }
        return new float[] {e.getRed(), e.getGreen(), e.getBlue()};
    }

    @Test
    void theFogDarkensNearALiveBogRevenant() throws InterruptedException {
        mc.setScreen(null);
        mc.level.setDayTime(6000); // noon, so the barrens' peat smog does not tint the fog
        // The owl only gives the camera a viewpoint, 10 blocks west of where the boss is placed.
        Entity viewer = ModEntities.AMBER_OWL.get().create(mc.level);
        viewer.moveTo(70500.5, 64, 500.5);
        Camera camera = new Camera();
        camera.setup(mc.level, viewer, false, false, 1f);
        BogRevenantEntity boss = ModEntities.BOG_REVENANT.get().create(mc.level);
        boss.moveTo(70510.5, 64, 500.5);
        // With the boss at 0 health the colour must stay exactly 0.8. Restoring full health must
        // then lower all three channels.
        boss.setHealth(0);
        mc.level.addFreshEntity(boss);
        try {
            float[] c = fogColor(camera);
            assertTrue(c[0] == 0.8f && c[1] == 0.8f && c[2] == 0.8f);
            boss.setHealth(boss.getMaxHealth());
            c = fogColor(camera);
            assertTrue(c[0] < 0.8f && c[1] < 0.8f && c[2] < 0.8f);
            // With a live boss, a fog render with far plane 192 is expected to be canceled with a
            // shorter far plane.
            ViewportEvent.RenderFog fog = NeoForge.EVENT_BUS.post(new ViewportEvent.RenderFog(camera, 0f, 192f));
            assertTrue(fog.isCanceled() && fog.getFarPlaneDistance() < 192f);
        } finally {
            // Discarding in finally removes the boss even when an assertion fails, so it cannot
            // tint fog in later tests.
            boss.discard();
        }
    }

    @Test
    void everyModEntityRendersThroughItsRegisteredRenderer() {
        var dispatcher = mc.getEntityRenderDispatcher();
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE) {
            ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
            // Only types in the amber_barrens namespace are checked. Each one is created in the
            // client level and placed before the dispatcher is asked for its renderer.
            if (!id.getNamespace().equals("amber_barrens")) continue;
            Entity e = type.create(mc.level);
            e.moveTo(70500.5, 64, 500.5);
            var renderer = dispatcher.getRenderer(e);
            assertNotNull(renderer, id::toString);
            // Thrown items are drawn by the host's item renderer, which draws nothing in the stand-in.
            if (renderer instanceof ThrownItemRenderer) continue;
            List<String> drawn = new ArrayList<>();
            // The buffer source records each requested render type's string and returns a fresh
            // BufferBuilder, so the types are kept while the vertices go nowhere. 0xF000F0 is
            // full-bright packed light.
            dispatcher.render(e, 0, 0, 0, 0, 1f, new PoseStack(), rt -> {
                drawn.add(rt.toString());
                return new BufferBuilder(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);
            }, 0xF000F0);
            ResourceLocation texture = renderer.getTextureLocation(e);
            assertEquals("amber_barrens", texture.getNamespace(), id::toString);
            // Seeing the texture inside a recorded render type string shows the renderer actually
            // drew with its own texture.
            assertTrue(drawn.stream().anyMatch(rt -> rt.contains(texture.toString())), id::toString);
        }
    }

    /**
     * Renders the screen and returns the widths of blits at offset (96, 34) from the first blit,
     * which is taken as the panel. An empty list means nothing was drawn at that spot.
     */
    private static List<Integer> arrowWidths(Screen screen) {
        RecordingGraphics g = new RecordingGraphics();
        screen.render(g, 0, 0, 0);
        RecordingGraphics.Blit panel = g.blits.get(0);
        return g.blits.stream().filter(b -> b.x() == panel.x() + 96 && b.y() == panel.y() + 34).map(RecordingGraphics.Blit::width).toList();
    }

    @Test
    void theDistillerScreenDrawsTheMenusCookProgress() {
        // MenuScreens.create opens the screen into mc.screen, which the cast then reads.
        MenuScreens.create(ModMenuTypes.RESIN_DISTILLER_MENU.get(), mc, 1, Component.literal("distiller"));
        ResinDistillerScreen screen = (ResinDistillerScreen) mc.screen;
        assertEquals(List.of(), arrowWidths(screen));
        // 150 of 200 is 0.75, and the expected width 18 is 0.75 of 24 pixels.
        screen.getMenu().setData(0, 150);
        screen.getMenu().setData(1, 200);
        assertEquals(List.of(18), arrowWidths(screen));
        // Closing the screen keeps it from being rendered in later tests.
        mc.setScreen(null);
    }

    @Test
    void theCompassAnglePointsAtItsTarget() {
        ServerPlayer p = new ServerPlayer(HOST.server(), HOST.overworld(), new GameProfile(UUID.randomUUID(), "t8compass"), ClientInformation.createDefault());
        HOST.server().getPlayerList().placeNewPlayer(p);
        p.teleportTo(70500.5, 64, 500.5);
        ItemStack v2 = new ItemStack(ModItems.AMBER_WAYFINDER_COMPASS_V2.get());
        p.setItemInHand(InteractionHand.MAIN_HAND, v2);
        p.setShiftKeyDown(true);
        // The sneaking use is expected to store a lodestone tracker on v2. Copying it onto v1
        // gives both compasses the same target, so the loop checks that they read it alike.
        p.gameMode.useItem(p, p.level(), v2, InteractionHand.MAIN_HAND);
        ItemStack v1 = new ItemStack(ModItems.AMBER_WAYFINDER_COMPASS.get());
        v1.set(DataComponents.LODESTONE_TRACKER, v2.get(DataComponents.LODESTONE_TRACKER));
        p.teleportTo(70490.5, 64, 500.5);
        for (ItemStack compass : List.of(v1, v2)) {
            ItemPropertyFunction angle = ItemProperties.getProperty(compass, ResourceLocation.withDefaultNamespace("angle"));
            // At yaw −90 the player faces +x, and the expected 0 fits a target 10 blocks ahead, at
            // the spot of the use. Turning to yaw 0, a quarter turn, changes the angle to 0.75.
            p.setYRot(-90f);
            assertEquals(0f, angle.call(compass, mc.level, p, 0), 1e-4f);
            p.setYRot(0f);
            assertEquals(0.75f, angle.call(compass, mc.level, p, 0), 1e-4f);
        }
        p.discard();
    }
}
