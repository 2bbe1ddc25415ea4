package net.quaderia.amberbarrens.petrification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModDimensions;
import org.junit.jupiter.api.Test;

class PetrificationDamageTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();
    private final ServerLevel voidLevel = host.level(ModDimensions.AMBER_VOID_LEVEL);

    @Test
    void aPetrifiedPlayerDiesByThePetrificationDamageType() {
        ServerPlayer player = new ServerPlayer(host.server(), host.overworld(), new GameProfile(UUID.randomUUID(), "stone50330"), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(player);
        voidLevel.setBlock(new BlockPos(50330, 69, 300), ModBlocks.AMBER_STONE.get().defaultBlockState(), 3);
        player.teleportTo(voidLevel, 50330.5, 70, 300.5, 0, 0);
        PetrificationManager.setPetrification(player, 99.99f);
        host.tick(1);
        DamageSource source = player.getLastDamageSource();
        assertTrue(player.isDeadOrDying());
        assertTrue(source.is(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("amber_barrens", "petrification"))));
        assertEquals("amber_barrens.petrification", source.getMsgId());
        player.discard();
    }
}
