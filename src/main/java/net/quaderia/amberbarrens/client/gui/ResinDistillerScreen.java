package net.quaderia.amberbarrens.client.gui;

import net.quaderia.amberbarrens.gui.ResinDistillerMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Screen of the resin distiller: the panel with its slots, the flame over the fuel that burns down
 * as the fuel is used, and the cook arrow that fills toward the output.
 */
@OnlyIn(Dist.CLIENT)
public class ResinDistillerScreen extends AbstractContainerScreen<ResinDistillerMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/gui/resin_distiller.png");

    /**
     * The cook arrow, 24×17 at (96, 34) from the panel's corner. JEI's click area for the
     * distilling recipes (AmberBarrensJeiPlugin) covers the same rectangle, so move both together.
     */
    private static final int ARROW_X = 96;
    private static final int ARROW_Y = 34;
    private static final int ARROW_HEIGHT = 17;
    /**
     * The flame, 14×14, sits above the fuel slot on the left.
     */
    private static final int FLAME_X = 26;
    private static final int FLAME_Y = 36;

    public ResinDistillerScreen(ResinDistillerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = this.leftPos;
        int y = this.topPos;
        // The panel is the 176×166 top-left of the 256×256 sheet; the flame and arrow sprites
        // sit to its right, at (176, 0) and (176, 14), as in the furnace sheet.
        guiGraphics.blit(TEXTURE, x, y, 0, 0, this.imageWidth, this.imageHeight, 256, 256);

        if (this.menu.isLit()) {
            // The flame burns down from the top: 13 shows all 14 rows, 0 only the bottom one.
            int flame = this.menu.getScaledFlame();
            guiGraphics.blit(TEXTURE, x + FLAME_X, y + FLAME_Y + 13 - flame, 176, 13 - flame, 14, flame + 1, 256, 256);
        }

        // The arrow fills from the left, 0 to 24 wide over one distillation.
        int progress = this.menu.getScaledProgress();
        if (progress > 0) {
            guiGraphics.blit(TEXTURE, x + ARROW_X, y + ARROW_Y, 176, 14, progress, ARROW_HEIGHT, 256, 256);
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
