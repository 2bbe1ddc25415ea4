/*
 * Using the varnish item on the top face of a resin pine log, and again on spruce stairs, must
 * record each position as varnished in the level's VarnishedWoodSavedData. Each use must also
 * consume the single-item stack and put a glass bottle in the inventory.
 */
package net.quaderia.amberbarrens.item;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.world.VarnishedWoodSavedData;
import org.junit.jupiter.api.Test;

class AmberVarnishTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();
    private final ServerLevel level = host.overworld();

    @Test
    void varnishCoatsAResinPineLogAndSpruceStairs() {
        ServerPlayer player = new ServerPlayer(host.server(), level, new GameProfile(UUID.randomUUID(), "varnisher"), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(player);
        BlockPos log = new BlockPos(50950, 70, 950);
        // The player stands one block above and one block south of the log, within reach of both
        // targets.
        player.teleportTo(50950.5, 71, 951.5);
        level.setBlock(log, ModBlocks.RESIN_PINE_LOG.get().defaultBlockState(), 3);
        level.setBlock(log.east(), Blocks.SPRUCE_STAIRS.defaultBlockState(), 3);
        for (BlockPos pos : List.of(log, log.east())) {
            // A fresh single-item stack for each block, so isEmpty shows that this particular use
            // consumed it.
            ItemStack varnish = new ItemStack(ModItems.AMBER_VARNISH.get());
            player.setItemInHand(InteractionHand.MAIN_HAND, varnish);
            player.gameMode.useItemOn(player, level, varnish, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
            // The failure message is the block state, so a failure names the block that was not
            // varnished.
            assertTrue(VarnishedWoodSavedData.get(level).isVarnished(pos), level.getBlockState(pos).toString());
            assertTrue(varnish.isEmpty() && player.getInventory().contains(new ItemStack(Items.GLASS_BOTTLE)));
        }
        player.discard();
    }
}
