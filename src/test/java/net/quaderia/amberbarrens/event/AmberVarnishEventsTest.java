package net.quaderia.amberbarrens.event;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.world.VarnishedWoodSavedData;
import org.junit.jupiter.api.Test;

class AmberVarnishEventsTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();
    private final ServerLevel level = host.overworld();

    @Test
    void aFireSetBesideVarnishedWoodIsPutOut() {
        BlockPos wood = new BlockPos(50960, 70, 950);
        level.setBlock(wood, ModBlocks.RESIN_PINE_LOG.get().defaultBlockState(), 3);
        VarnishedWoodSavedData.get(level).setVarnished(wood, true);
        level.setBlock(wood.east(), Blocks.FIRE.defaultBlockState(), 3);
        assertTrue(level.getBlockState(wood.east()).isAir());
        assertTrue(level.getBlockState(wood).is(ModBlocks.RESIN_PINE_LOG.get()));
    }
}
