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

    void ambervoid(ServerPlayer p) {
        server.getCommands().performPrefixedCommand(p.createCommandSourceStack(), "ambervoid");
    }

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
        server.getPlayerList().op(p.getGameProfile());
        server.getPlayerList().placeNewPlayer(p);
        host.overworld().setBlock(new BlockPos(40500, 69, 500), Blocks.STONE.defaultBlockState(), 3);
        p.teleportTo(40500.5, 70, 500.5);

        ambervoid(p);
        ServerLevel voidLevel = host.level(ModDimensions.AMBER_VOID_LEVEL);
        assertEquals(voidLevel, p.level());
        assertEquals(new BlockPos(40500, 80, 500), p.blockPosition());
        assertGatewayAt(voidLevel, new BlockPos(40500, 80, 500));
        assertEquals(2, p.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertTrue(p.hasEffect(MobEffects.SLOW_FALLING) && p.hasEffect(MobEffects.FIRE_RESISTANCE));

        ambervoid(p);
        assertEquals(voidLevel, p.level(), "still on portal cooldown");
        host.tick(120);
        ambervoid(p);
        assertEquals(Level.OVERWORLD, p.level().dimension());
        assertEquals(new BlockPos(40500, 70, 500), p.blockPosition());
        assertGatewayAt(host.overworld(), new BlockPos(40500, 70, 500));
        p.discard();
    }
}
