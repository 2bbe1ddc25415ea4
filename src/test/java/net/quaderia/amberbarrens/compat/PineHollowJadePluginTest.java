/*
 * Checks the Jade tooltip of a pine hollow. The hollow gets 7 stored nuts by loading a saved tag,
 * and one squirrel through addSquirrel. StandInJade.lookAt then returns the tooltip lines, which
 * are compared as plain strings.
 */
package net.quaderia.amberbarrens.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.block.entity.PineHollowBlockEntity;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import org.junit.jupiter.api.Test;
import snownee.jade.api.StandInJade;

class PineHollowJadePluginTest {
    @Test
    void theTooltipShowsTheHollowsSquirrelsAndNuts() {
        StandInLauncher.Host host = StandInLauncher.boot();
        ServerLevel level = host.overworld();
        BlockPos pos = new BlockPos(60020, 64, 10);
        level.setBlock(pos, ModBlocks.PINE_HOLLOW.get().defaultBlockState(), 3);
        PineHollowBlockEntity hollow = (PineHollowBlockEntity) level.getBlockEntity(pos);
        CompoundTag saved = new CompoundTag();
        saved.putInt("StoredNuts", 7);
        // Loading a tag that holds only StoredNuts sets the nut count to 7.
        hollow.loadWithComponents(saved, level.registryAccess());
        hollow.addSquirrel(ModEntities.FLYING_SQUIRREL.get().create(level));

        List<String> lines = StandInJade.lookAt(level, pos).lines().stream().map(Component::getString).toList();
        // Exact text: the first line carries the one added squirrel as 1/5, and the second line
        // carries the 7 loaded nuts.
        assertEquals(List.of("Белки-летяги: 1/5", "Запас орешков: 7"), lines);
        level.removeBlock(pos, false);
    }
}
