/*
 * Covers the anchor item. A sneak-use stores the position, health and dimension in the stack's
 * custom data under an "Anchored" flag. A later plain use sends the player back to that point,
 * restores the stored health, clears the flag and starts a cooldown. With no anchor set, a use
 * returns PASS with a hint message. If the stored "Dim" names another dimension, the anchor is
 * cleared without a teleport or a cooldown.
 */
package net.quaderia.amberbarrens.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.Test;

class AmberChronoAnchorItemTest {
    /**
     * One booted host serves every test instance in the class.
     */
    private static final StandInLauncher.Host host = StandInLauncher.boot();
    // A player of its own per test: the registered anchor's cooldown stays with the player.
    private final ServerPlayer player = new ServerPlayer(host.server(), host.overworld(), new GameProfile(UUID.randomUUID(), "anchorer"), ClientInformation.createDefault());
    private final AmberChronoAnchorItem anchor = ModItems.AMBER_CHRONO_ANCHOR.get();

    private InteractionResult use(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Runs the server's normal item-use path, so cooldowns and custom-data changes happen as
        // they would in play.
        return player.gameMode.useItem(player, player.level(), stack, InteractionHand.MAIN_HAND);
    }

    private String lastMessage() {
        List<Component> messages = player.getReceivedMessages();
        // Reads only the newest chat line, since each use can add one.
        return messages.get(messages.size() - 1).getString();
    }

    /**
     * Sneaks for one use only, so that later calls to use in the test are plain uses that trigger
     * a return.
     */
    private ItemStack setAnchorAt(double x, double y, double z, float health) {
        ItemStack stack = new ItemStack(anchor);
        player.teleportTo(x, y, z);
        player.setHealth(health);
        player.setShiftKeyDown(true);
        use(stack);
        player.setShiftKeyDown(false);
        return stack;
    }

    @Test
    void returnsThePlayerToTheSavedPointWithTheStoredHealth() {
        ItemStack stack = setAnchorAt(10.5, 64, 20.5, 14);
        assertTrue(stack.get(DataComponents.CUSTOM_DATA).copyTag().getBoolean("Anchored"));

        player.teleportTo(100, 70, -50);
        // Health is changed to 6 before the return, so getting 14 back shows that the stored value
        // was restored.
        player.setHealth(6);
        use(stack);

        assertEquals(10.5, player.getX());
        assertEquals(64, player.getY());
        assertEquals(20.5, player.getZ());
        assertEquals(14, player.getHealth());
        assertTrue(player.getCooldowns().isOnCooldown(anchor));
        assertFalse(stack.get(DataComponents.CUSTOM_DATA).copyTag().contains("Anchored"));
        assertEquals("Время повернуло вспять!", lastMessage());
    }

    @Test
    void withNoAnchorSetItSaysSoAndPasses() {
        player.teleportTo(3, 64, 3);
        assertEquals(InteractionResult.PASS, use(new ItemStack(anchor)));
        assertEquals(3, player.getX());
        assertEquals("Якорь не установлен (Shift+ПКМ, чтобы зафиксировать точку)", lastMessage());
    }

    @Test
    void anAnchorFromAnotherDimensionExpiresWithoutMovingThePlayer() {
        ItemStack stack = setAnchorAt(10.5, 64, 20.5, 20);
        // Rewrites the stored dimension to the nether while the player stays in the overworld,
        // which makes the anchor invalid.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putString("Dim", "minecraft:the_nether"));

        player.teleportTo(100, 70, -50);
        use(stack);

        assertEquals(100, player.getX());
        assertFalse(stack.get(DataComponents.CUSTOM_DATA).copyTag().contains("Anchored"));
        // Expiring the anchor starts no cooldown, unlike a successful return.
        assertFalse(player.getCooldowns().isOnCooldown(anchor));
        assertEquals("Якорь угас: время вышло или вы в другом измерении", lastMessage());
    }
}
