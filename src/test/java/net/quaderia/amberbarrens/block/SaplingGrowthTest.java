package net.quaderia.amberbarrens.block;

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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModBlocks;
import org.junit.jupiter.api.Test;

class SaplingGrowthTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();
    private final ServerLevel level = host.overworld();

    @Test
    void boneMealGrowsAMegaCedarFromFourCedarSaplingsAndNotFromOne() {
        ServerPlayer player = new ServerPlayer(host.server(), level, new GameProfile(UUID.randomUUID(), "gardener"), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(player);
        player.teleportTo(-60000.5, 65, -60005.5);
        BlockPos corner = new BlockPos(-60000, 65, -60000), lone = corner.west(10);
        List<BlockPos> square = List.of(corner, corner.east(), corner.south(), corner.south().east());
        for (BlockPos pos : List.of(square.get(0), square.get(1), square.get(2), square.get(3), lone)) {
            level.setBlock(pos.below(), ModBlocks.AMBER_TURF.get().defaultBlockState(), 3);
            level.setBlock(pos, ModBlocks.CEDAR_SAPLING.get().defaultBlockState(), 3);
        }
        ItemStack boneMeal = new ItemStack(Items.BONE_MEAL, 64);
        player.setItemInHand(InteractionHand.MAIN_HAND, boneMeal);
        for (BlockPos target : List.of(lone, square.get(3))) {
            for (int i = 0; i < 30 && level.getBlockState(target).is(ModBlocks.CEDAR_SAPLING.get()); i++) {
                player.gameMode.useItemOn(player, level, boneMeal, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(target), Direction.UP, target, false));
            }
        }
        assertTrue(level.getBlockState(lone).is(ModBlocks.CEDAR_SAPLING.get()));
        square.forEach(pos -> assertTrue(level.getBlockState(pos).is(ModBlocks.CEDAR_LOG.get()), pos.toShortString()));
        assertTrue(level.getBlockState(corner.above(19)).is(ModBlocks.CEDAR_LOG.get()));
        player.discard();
    }
}
