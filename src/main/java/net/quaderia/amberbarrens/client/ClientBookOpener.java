/*
 * Opens the chronicle screen on the client, replacing whatever screen the game shows.
 */
package net.quaderia.amberbarrens.client;

import net.quaderia.amberbarrens.client.gui.AmberChronicleScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Kept client-only because it reaches the client's Minecraft instance to change screens.
 */
@OnlyIn(Dist.CLIENT)
public class ClientBookOpener {
    public static void openBook(ItemStack bookStack) {
        net.minecraft.client.Minecraft.getInstance().setScreen(new AmberChronicleScreen());
    }
}
