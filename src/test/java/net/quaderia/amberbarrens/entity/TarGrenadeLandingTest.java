package net.quaderia.amberbarrens.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.Test;

class TarGrenadeLandingTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();
    private final ServerLevel level = host.overworld();

    @Test
    void aDispensedGrenadeSticksOnTheFloorItStrikesUntilItBursts() {
        BlockPos pos = new BlockPos(-62000, 70, -62000);
        for (BlockPos floor : BlockPos.betweenClosed(pos.offset(-3, -4, -3), pos.offset(3, -4, 3))) level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3);
        BlockState dispenser = Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.DOWN);
        level.setBlock(pos, dispenser, 3);
        ItemStack stack = new ItemStack(ModItems.TAR_GRENADE.get(), 2);
        DispenserBlock.DISPENSER_REGISTRY.get(stack.getItem()).dispense(new BlockSource(level, pos, dispenser, null), stack);
        assertEquals(1, stack.getCount());
        ThrownTarGrenadeEntity grenade = level.getEntitiesOfClass(ThrownTarGrenadeEntity.class, new AABB(pos).inflate(2)).get(0);
        host.tick(20);
        assertEquals(pos.getY() - 3, grenade.getY(), 1.0E-9);
        host.tick(30);
        assertEquals(pos.getY() - 3, grenade.getY(), 1.0E-9);
        grenade.discard();
    }
}
