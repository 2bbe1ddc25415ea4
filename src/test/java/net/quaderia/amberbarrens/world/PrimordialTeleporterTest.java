/*
 * Runs the ambervoid command as a player and follows the trip to the Amber Void and back. Each
 * test opens a fresh player, with op where the command must work, and starts it at the centre of a
 * block. It then asserts the dimension, the exact block position, the gateway blocks around the
 * arrival point and the effects given. The return trip needs no command. After the host runs 120
 * ticks, the player standing in the arrival gateway is expected back in the overworld.
 */
package net.quaderia.amberbarrens.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModDimensions;
import org.junit.jupiter.api.Test;

class PrimordialTeleporterTest {
    final StandInLauncher.Host host = StandInLauncher.boot();
    final MinecraftServer server = host.server();

    void run(ServerPlayer p, String command) {
        // The command goes through the server's dispatcher with the player's own command source,
        // so the permission check uses that player's op status.
        server.getCommands().performPrefixedCommand(p.createCommandSourceStack(), command);
    }

    /**
     * Checks five sample blocks relative to the arrival block g. Portal blocks are at g and at one
     * east, two up. Frame blocks are at two west and at three up. Runic slate is at (2, -1, 2),
     * below and off the portal plane. The shape is checked only at these points.
     */
    void assertGatewayAt(ServerLevel level, BlockPos g) {
        assertTrue(level.getBlockState(g).is(ModBlocks.PRIMORDIAL_PORTAL.get()));
        assertTrue(level.getBlockState(g.offset(1, 2, 0)).is(ModBlocks.PRIMORDIAL_PORTAL.get()));
        assertTrue(level.getBlockState(g.offset(-2, 0, 0)).is(ModBlocks.PRIMORDIAL_GATEWAY_FRAME.get()));
        assertTrue(level.getBlockState(g.offset(0, 3, 0)).is(ModBlocks.PRIMORDIAL_GATEWAY_FRAME.get()));
        assertTrue(level.getBlockState(g.offset(2, -1, 2)).is(ModBlocks.ANCIENT_RUNIC_SLATE.get()));
    }

    @Test
    void ambervoidTakesThePlayerToTheVoidBuildsAGatewayAndBringsItBackAfterTheCooldown() {
        ServerPlayer p = new ServerPlayer(server, host.overworld(), new GameProfile(UUID.randomUUID(), "t6void"), ClientInformation.createDefault());
        // The non-operator test leaves this out and expects the command to move no one.
        server.getPlayerList().op(p.getGameProfile());
        server.getPlayerList().placeNewPlayer(p);
        host.overworld().setBlock(new BlockPos(40500, 69, 500), Blocks.STONE.defaultBlockState(), 3);
        // Starting at the block centre (.5) makes blockPosition give exactly (40500, 70, 500), so
        // the position asserts can compare whole blocks.
        p.teleportTo(40500.5, 70, 500.5);

        run(p, "ambervoid");
        ServerLevel voidLevel = host.level(ModDimensions.AMBER_VOID_LEVEL);
        assertEquals(voidLevel, p.level());
        // Only the most recent chat message is checked for the phrase.
        assertTrue(p.getReceivedMessages().get(p.getReceivedMessages().size() - 1).getString().contains("Перемещение между измерениями"));
        // x and z are kept, but arrival is at y 80 in the void although the player left from y 70.
        assertEquals(new BlockPos(40500, 80, 500), p.blockPosition());
        assertGatewayAt(voidLevel, new BlockPos(40500, 80, 500));
        // Amplifier 2 is the third level of resistance.
        assertEquals(2, p.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertTrue(p.hasEffect(MobEffects.SLOW_FALLING) && p.hasEffect(MobEffects.FIRE_RESISTANCE));

        // A second use right after arrival is expected to do nothing while the portal cooldown
        // lasts.
        run(p, "ambervoid");
        assertEquals(voidLevel, p.level(), "still on portal cooldown");
        // After 120 ticks the player, still inside the void gateway, is carried back without a
        // command. It lands at y 70 where it left, and a gateway is built there.
        host.tick(120);
        assertEquals(Level.OVERWORLD, p.level().dimension(), "the gateway it stands in takes it back");
        assertEquals(new BlockPos(40500, 70, 500), p.blockPosition());
        assertGatewayAt(host.overworld(), new BlockPos(40500, 70, 500));

        // The player is moved 10 blocks east, out of the overworld gateway, and given another 120
        // ticks so the cooldown has passed before the second command name is tried.
        p.teleportTo(40510.5, 70, 500.5);
        host.tick(120);
        run(p, "amber_void");
        assertEquals(voidLevel, p.level(), "the other name does the same");
        p.discard();
    }

    @Test
    void aGatewayFarBelowTheSourceIsFoundAgainInsteadOfBuildingAnother() {
        ServerPlayer p = new ServerPlayer(server, host.overworld(), new GameProfile(UUID.randomUUID(), "t6hill"), ClientInformation.createDefault());
        server.getPlayerList().op(p.getGameProfile());
        server.getPlayerList().placeNewPlayer(p);
        host.overworld().setBlock(new BlockPos(40700, 119, 500), Blocks.STONE.defaultBlockState(), 3);
        // The start is a raised point at y 120, 40 blocks above where the void gateway appears at
        // y 80.
        p.teleportTo(40700.5, 120, 500.5);
        ServerLevel voidLevel = host.level(ModDimensions.AMBER_VOID_LEVEL);

        run(p, "ambervoid");
        // After the first 120 ticks the player is back at y 120 in a new overworld gateway. The
        // next 120 ticks in that gateway send it to the void again, where the existing gateway at
        // y 80 is expected to be reused.
        host.tick(120);
        assertEquals(new BlockPos(40700, 120, 500), p.blockPosition(), "back on the hill, in a gateway 40 above the void's");
        host.tick(120);
        assertEquals(voidLevel, p.level());
        assertEquals(new BlockPos(40700, 80, 500), p.blockPosition(), "the hill's gateway leads to the void's first one");
        assertGatewayAt(voidLevel, new BlockPos(40700, 80, 500));
        p.discard();
    }

    @Test
    void ambervoidIsRefusedToAPlayerWhoIsNotAnOperator() {
        ServerPlayer p = new ServerPlayer(server, host.overworld(), new GameProfile(UUID.randomUUID(), "t6guest"), ClientInformation.createDefault());
        server.getPlayerList().placeNewPlayer(p);
        p.teleportTo(40600.5, 70, 500.5);
        // Without op, the command is expected to leave the player in the overworld.
        run(p, "ambervoid");
        assertEquals(Level.OVERWORLD, p.level().dimension());
        p.discard();
    }
}
