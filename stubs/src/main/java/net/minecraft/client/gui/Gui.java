// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

// The HUD: its layers in drawing order by id (RegisterGuiLayersEvent inserts the mod's); vanilla layers draw nothing.
public class Gui {
    public final List<Map.Entry<ResourceLocation, LayeredDraw.Layer>> layers = new ArrayList<>(List.of(
            Map.entry(VanillaGuiLayers.CAMERA_OVERLAYS, (LayeredDraw.Layer) (g, d) -> {}),
            Map.entry(VanillaGuiLayers.HOTBAR, (LayeredDraw.Layer) (g, d) -> {})));

    public Gui(Minecraft minecraft) {
    }

    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        for (Map.Entry<ResourceLocation, LayeredDraw.Layer> layer : layers) {
            layer.getValue().render(guiGraphics, deltaTracker);
        }
    }
}
