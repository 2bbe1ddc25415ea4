package net.quaderia.amberbarrens.block;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModBlocks;
import org.junit.jupiter.api.Test;

class BlockDropsTest {
    static final StandInLauncher.Host HOST = StandInLauncher.boot();
    static final ServerLevel LEVEL = HOST.overworld();

    static int dropped(BlockPos pos, Item item) {
        return LEVEL.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2)).stream()
                .filter(e -> e.getItem().is(item)).mapToInt(e -> e.getItem().getCount()).sum();
    }

    @Test
    void aPlayerBreakingPlanksGetsThePlanksAndBreakingADoorsUpperHalfGetsOneDoor() {
        BlockPos planks = new BlockPos(90010, 64, 500), door = new BlockPos(90020, 64, 500);
        ServerPlayer player = new ServerPlayer(HOST.server(), LEVEL, new GameProfile(UUID.randomUUID(), "drops"), ClientInformation.createDefault());
        HOST.server().getPlayerList().placeNewPlayer(player);
        player.moveTo(90015.5, 64, 503.5);
        LEVEL.setBlock(planks, ModBlocks.RESIN_PINE_PLANKS.get().defaultBlockState(), 3);
        BlockState lower = ModBlocks.CEDAR_DOOR.get().defaultBlockState();
        LEVEL.setBlock(door, lower, 3);
        LEVEL.setBlock(door.above(), lower.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);

        player.gameMode.destroyBlock(planks);
        player.gameMode.destroyBlock(door.above());
        assertEquals(1, dropped(planks, ModBlocks.RESIN_PINE_PLANKS.get().asItem()));
        assertTrue(LEVEL.getBlockState(door).isAir());
        assertEquals(1, dropped(door, ModBlocks.CEDAR_DOOR.get().asItem()));

        HOST.server().getPlayerList().getPlayers().remove(player);
        player.discard();
        LEVEL.getEntitiesOfClass(ItemEntity.class, new AABB(planks).inflate(16)).forEach(ItemEntity::discard);
    }
}
