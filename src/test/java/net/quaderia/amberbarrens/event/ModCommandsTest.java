package net.quaderia.amberbarrens.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModDimensions;
import org.junit.jupiter.api.Test;

class ModCommandsTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();
    private final MinecraftServer server = host.server();

    @Test
    void amberVoidMovesAnOperatorAndFailsWithoutAPlayer() {
        ServerPlayer player = new ServerPlayer(server, host.overworld(), new GameProfile(UUID.randomUUID(), "traveller"), ClientInformation.createDefault());
        server.getPlayerList().op(player.getGameProfile());
        server.getPlayerList().placeNewPlayer(player);
        player.teleportTo(50800.5, 70, 800.5);
        server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), "/amber_void");
        assertEquals(ModDimensions.AMBER_VOID_LEVEL, player.level().dimension());
        List<Component> said = player.getReceivedMessages();
        assertTrue(said.get(said.size() - 1).getString().contains("Перемещение между измерениями"));

        List<Component> console = server.getConsoleMessages();
        int before = console.size();
        server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "ambervoid");
        assertEquals(before + 1, console.size());
        assertFalse(console.get(before).getString().contains("Перемещение"), "an error, not the success line");
        player.discard();
    }
}
