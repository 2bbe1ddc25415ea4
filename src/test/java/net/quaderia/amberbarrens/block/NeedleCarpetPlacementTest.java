package net.quaderia.amberbarrens.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.Test;

class NeedleCarpetPlacementTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();
    private final ServerLevel level = host.overworld();

    @Test
    void carpetPlacedByHandRefusesOpenWaterAndCarpetsButFloatsBesideABank() {
        ServerPlayer player = new ServerPlayer(host.server(), level, new GameProfile(UUID.randomUUID(), "carpeter"), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(player);
        player.teleportTo(-61000.5, 66, -61003.5);
        BlockPos water = new BlockPos(-61000, 64, -61000), carpet = water.above();
        for (BlockPos pos : BlockPos.betweenClosed(water.offset(-2, 0, -2), water.offset(2, 0, 2))) {
            level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
            level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
        }
        level.setBlock(carpet.above(), Blocks.STONE.defaultBlockState(), 3);
        ItemStack stack = new ItemStack(ModItems.PINE_NEEDLE_CARPET.get(), 4);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Against the underside of the block overhanging the pond, then on top of the carpet itself.
        BlockHitResult underside = new BlockHitResult(Vec3.atCenterOf(carpet.above()), Direction.DOWN, carpet.above(), false);
        BlockHitResult onTop = new BlockHitResult(Vec3.atCenterOf(carpet), Direction.UP, carpet, false);

        player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, underside);
        assertTrue(level.getBlockState(carpet).isAir(), "open water");
        level.setBlock(water.west(), Blocks.STONE.defaultBlockState(), 3);
        player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, underside);
        assertTrue(level.getBlockState(carpet).is(ModBlocks.PINE_NEEDLE_CARPET.get()), "beside a bank");
        level.setBlock(carpet.above(), Blocks.AIR.defaultBlockState(), 3);
        player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, onTop);
        assertTrue(level.getBlockState(carpet.above()).isAir(), "on a carpet");
        assertEquals(3, stack.getCount());
        player.discard();
    }
}
