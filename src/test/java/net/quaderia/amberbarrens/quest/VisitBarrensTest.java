/*
 * Checks that ch1_visit_barrens completes only while the player stands in a column whose overworld
 * biome lies in the amber_barrens namespace. Instead of fixed coordinates, the helper scans the
 * overworld for one column of each kind. The player is first checked outside after 20 ticks, and
 * then inside after another 20.
 */
package net.quaderia.amberbarrens.quest;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.StandInLauncher;
import org.junit.jupiter.api.Test;

class VisitBarrensTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();

    /** The first column along a row of the overworld whose biome is, or is not, one of the mod's. */
    private BlockPos column(boolean barrens) {
        // Walks east from (-90000, 70, -90000) in 64-block steps over at most 2000 columns, which
        // is 128000 blocks. It throws if no column matches, and also if a biome has no registry
        // key.
        return Stream.iterate(new BlockPos(-90000, 70, -90000), p -> p.east(64)).limit(2000)
                .filter(p -> host.overworld().getBiome(p).unwrapKey().orElseThrow().location().getNamespace().equals("amber_barrens") == barrens)
                .findFirst().orElseThrow();
    }

    @Test
    void visitingTheBarrensCompletesWhereTheOverworldHoldsTheModsBiome() {
        ServerPlayer player = new ServerPlayer(host.server(), host.overworld(), new GameProfile(UUID.randomUUID(), "visitor"), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(player);
        BlockPos outside = column(false), inside = column(true);
        player.teleportTo(outside.getX(), outside.getY(), outside.getZ());
        host.tick(20);
        assertFalse(QuestData.isTaskCompleted(player, "ch1_visit_barrens"));
        player.teleportTo(inside.getX(), inside.getY(), inside.getZ());
        host.tick(20);
        assertTrue(QuestData.isTaskCompleted(player, "ch1_visit_barrens"));
        player.discard();
    }
}
