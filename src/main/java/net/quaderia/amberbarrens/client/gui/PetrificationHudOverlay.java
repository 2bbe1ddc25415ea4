package net.quaderia.amberbarrens.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.quaderia.amberbarrens.client.data.ClientPetrificationData;
import net.quaderia.amberbarrens.registry.ModDimensions;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class PetrificationHudOverlay {

    public static final ResourceLocation VIGNETTE_TEXTURE = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/misc/amber_crystal_vignette.png");
    public static final ResourceLocation BAR_TEXTURE = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/gui/petrification_bar.png");

    public static void renderVignette(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.options.hideGui) return;

        float petrification = ClientPetrificationData.getDisplayedPetrification();
        // Values are percent, so this shows the vignette only above 1%.
        if (petrification <= 1.0f) return; // Do not show vignette at or below 1%

        int width = guiGraphics.guiWidth();
        int height = guiGraphics.guiHeight();

        // Dynamic Alpha Calculation: scales with petrification, capped at 85% alpha
        float alpha = Math.min(0.85f, (petrification / 100.0f) * 0.90f);

        // Turn off depth test so it draws over everything in perspective
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, alpha);

        // Render full screen Amber-Crystal Vignette
        guiGraphics.blit(VIGNETTE_TEXTURE, 0, 0, -90, 0, 0, width, height, width, height);

        // Restores colour, blend and depth so later HUD layers are not tinted or hidden.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();
        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
    }

    public static void renderBar(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft mc = Minecraft.getInstance();
        // Hidden in creative and spectator. It is drawn only in the amber void dimension.
        if (mc.player == null || mc.options.hideGui || mc.player.isCreative() || mc.player.isSpectator()) return;
        if (mc.level == null || mc.level.dimension() != ModDimensions.AMBER_VOID_LEVEL) return;

        float petrification = ClientPetrificationData.getDisplayedPetrification();
        boolean hasWard = ClientPetrificationData.hasWard();

        int screenWidth = guiGraphics.guiWidth();
        int screenHeight = guiGraphics.guiHeight();

        // Bar dimensions - Amber Petrification Bar
        int barWidth = 110;
        int barHeight = 12;

        // We place it right above the vanilla health/armor row
        int x = (screenWidth - barWidth) / 2;
        int y;

        // Calculate occupied rows:
        // Row 1: Health/Armor
        int leftRows = 1;
        float maxHealth = mc.player.getMaxHealth();
        float absorption = mc.player.getAbsorptionAmount();
        // One row holds 20 health. For example, 20 max plus 4 absorption gives 1.2, rounded up to
        // 2 rows.
        leftRows = Mth.ceil((maxHealth + absorption) / 2.0F / 10.0F);
        if (mc.player.getArmorValue() > 0) {
            leftRows++;
        }

        // Row 2: Food/Air Breath bubbles (if submerged underwater)
        int rightRows = 1;
        // Air below maximum means the bubble row is showing above the food bar.
        if (mc.player.getAirSupply() < mc.player.getMaxAirSupply()) {
            rightRows++;
        }

        int maxRows = Math.max(leftRows, rightRows);

        // Position it above vertical limit (39 = height of health/food offset from screen bottom)
        y = screenHeight - 39 - (maxRows * 10) - 6;

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Pulse red/amber color if petrification is above 70% to indicate crystallization imminent
        float pulseColor = 1.0f;
        if (petrification >= 70.0f) {
            // One pulse per 20 ticks. Green and blue swing between 0.4 and 1.0 while red stays 1,
            // so the bar flashes red.
            float pulseTime = (mc.player.tickCount % 20) / 20.0f;
            pulseColor = 0.7f + 0.3f * Mth.sin(pulseTime * Mth.PI * 2);
            RenderSystem.setShaderColor(1.0f, pulseColor, pulseColor, 1.0f);
        }

        // Draw bar background frame
        guiGraphics.blit(BAR_TEXTURE, x, y, 0, 0, barWidth, barHeight, 256, 256);

        // Draw filling progress (max inner usable width is 92 pixels)
        int fillMax = 92;
        // At 50% the fill is 46 px. Truncation means the fill grows in whole pixels.
        int fillW = (int) ((petrification / 100.0f) * fillMax);
        if (fillW > 0) {
            // Render the inner mineral fill bar, dynamically growing
            guiGraphics.blit(BAR_TEXTURE, x + 14, y + 2, 0, 16, fillW, 8, 256, 256);
        }

        // Reset color if not already reset
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

        // Render ward icon when a ward is active
        if (hasWard) {
            // Draw shield icon on the right side of the bar
            guiGraphics.blit(BAR_TEXTURE, x + barWidth + 4, y - 2, 120, 0, 16, 16, 256, 256);
        }

        // Render critical warning indicator if petrification >= 70%
        if (petrification >= 70.0f) {
            // Warning indicator left of the bar
            guiGraphics.blit(BAR_TEXTURE, x - 18, y - 1, 140, 0, 14, 14, 256, 256);
        }

        // Percentage text, shown from 1% upwards
        if (petrification >= 1.0f) {
            // Truncates, so 69.9 shows "69%".
            String pct = (int) petrification + "%";
            // Past the ward icon when it is drawn
            int textX = x + barWidth + (hasWard ? 22 : 6);
            int textY = y + 2;
            
            // Change text color to red if petrification >= 70%
            int textColor = petrification >= 70.0f ? 0xFFFF5533 : 0xFFFFD24D;
            
            guiGraphics.drawString(mc.font, pct, textX, textY, textColor, true);
        }

        RenderSystem.disableBlend();
    }
}
