/*
 * Runs petrification on real players in the amber void dimension. It checks the build-up rate, the
 * client-side copy, the effect stages, the statue made at 100, the ward, and the drain outside the
 * void. playerInVoidAt gives each test its own player standing on amber stone at a distinct x, and
 * each test discards its player at the end.
 */
package net.quaderia.amberbarrens.petrification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.block.entity.PetrifiedPlayerStatueBlockEntity;
import net.quaderia.amberbarrens.client.data.ClientPetrificationData;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModDimensions;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModMobEffects;
import org.junit.jupiter.api.Test;

class PetrificationManagerTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();
    private final ServerLevel voidLevel = host.level(ModDimensions.AMBER_VOID_LEVEL);

    private ServerPlayer playerInVoidAt(int x) {
        // The player joins in the overworld first and is then moved into the void; the name
        // carries x, so each test's profile name differs.
        ServerPlayer player = new ServerPlayer(host.server(), host.overworld(), new GameProfile(UUID.randomUUID(), "stone" + x), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(player);
        // Amber stone at y 69 gives the player a floor to stand on at y 70.
        voidLevel.setBlock(new BlockPos(x, 69, 300), ModBlocks.AMBER_STONE.get().defaultBlockState(), 3);
        player.teleportTo(voidLevel, x + 0.5, 70, 300.5, 0, 0);
        return player;
    }

    @Test
    void itBuildsUpInTheVoidReachesTheHudAndSlowsAtItsStages() {
        ServerPlayer player = playerInVoidAt(50300);
        host.tick(100);
        // 1.5 over 100 ticks is 0.015 a tick on plain amber stone.
        assertEquals(1.5f, PetrificationManager.getPetrification(player), 0.01f);
        // The client copy used by the HUD must follow the server value to within 0.1.
        assertEquals(PetrificationManager.getPetrification(player), ClientPetrificationData.getPetrification(), 0.1f);

        // Puts tar in the block at the player's feet; 6 over the next 100 ticks is 0.06 a tick.
        voidLevel.setBlock(player.blockPosition(), ModBlocks.TAR_BLOCK.get().defaultBlockState(), 3);
        PetrificationManager.setPetrification(player, 0);
        host.tick(100);
        assertEquals(6f, PetrificationManager.getPetrification(player), 0.01f, "tar quickens it fourfold");

        PetrificationManager.setPetrification(player, 40);
        host.tick(1);
        // At 40 there is only Slowness I, amplifier 0, and no mining fatigue.
        assertEquals(0, player.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertFalse(player.hasEffect(MobEffects.DIG_SLOWDOWN));
        PetrificationManager.setPetrification(player, 75);
        host.tick(1);
        // At 75 there is Slowness II, plus mining fatigue and resistance.
        assertEquals(1, player.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(player.hasEffect(MobEffects.DIG_SLOWDOWN) && player.hasEffect(MobEffects.DAMAGE_RESISTANCE));
        player.discard();
    }

    @Test
    void atAHundredThePlayerBecomesAStatueHoldingTheInventory() {
        ServerPlayer player = playerInVoidAt(50310);
        player.getInventory().add(new ItemStack(ModItems.PINE_RESIN.get(), 5));
        BlockPos pos = player.blockPosition();
        // 99.99 plus one tick's gain passes 100.
        PetrificationManager.setPetrification(player, 99.99f);
        host.tick(1);
        assertTrue(player.isDeadOrDying());
        assertTrue(player.getLastDamageSource().is(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("amber_barrens", "petrification"))));
        assertTrue(player.getInventory().isEmpty());
        // The statue block is checked one above the feet, while its block entity is read at the
        // feet position.
        assertTrue(voidLevel.getBlockState(pos.above()).is(ModBlocks.PETRIFIED_PLAYER_STATUE.get()));
        PetrifiedPlayerStatueBlockEntity statue = (PetrifiedPlayerStatueBlockEntity) voidLevel.getBlockEntity(pos);
        // The five resin from the inventory are in the first stored stack, and the player's level
        // resets to 0.
        assertEquals(5, statue.getStoredItemStacks().get(0).getCount());
        assertEquals(player.getUUID(), statue.getPlayerUuid());
        assertEquals(0, PetrificationManager.getPetrification(player));
        player.discard();
    }

    @Test
    void theWardHoldsItAtZeroAndOutsideTheVoidItDrains() {
        ServerPlayer player = playerInVoidAt(50320);
        player.addEffect(new MobEffectInstance(ModMobEffects.PETRIFICATION_WARD, 400));
        PetrificationManager.setPetrification(player, 50);
        host.tick(20);
        // With the ward, 50 falls to 0 within 20 ticks.
        assertEquals(0, PetrificationManager.getPetrification(player));

        player.removeEffect(ModMobEffects.PETRIFICATION_WARD);
        player.teleportTo(host.overworld(), 50320.5, 70, 300.5, 0, 0);
        PetrificationManager.setPetrification(player, 50);
        host.tick(10);
        // Outside the void, 50 drains to 45 in 10 ticks, which is 0.5 a tick, the same drain that
        // takes the encased meat's 5 down to 4.5.
        assertEquals(45, PetrificationManager.getPetrification(player), 0.001f);
        player.discard();
    }
}
