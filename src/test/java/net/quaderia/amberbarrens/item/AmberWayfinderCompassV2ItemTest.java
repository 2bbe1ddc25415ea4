/*
 * Checks the compass's modes. Each plain use moves to the next mode, and in a structure mode it
 * points the stack's lodestone tracker at that structure's start. A sneak-use saves the current
 * block as a waypoint and switches to WAYPOINT. forestWith builds a separate level with a fixed
 * pine-forest biome and records the chosen structure starts in it. corner gives a chunk's minimum
 * corner at y 0, which is the target the tracker is expected to hold.
 */
package net.quaderia.amberbarrens.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.item.AmberWayfinderCompassV2Item.CompassMode;
import net.quaderia.amberbarrens.registry.ModBiomes;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.Test;

class AmberWayfinderCompassV2ItemTest {
    /**
     * Numbers each built level, giving ids such as forest_0 and forest_1, so no two levels share a
     * dimension key; it is static, so the count carries across test instances.
     */
    private static int forests;
    private final ServerPlayer player = StandInLauncher.boot().player();
    private final ItemStack compass = new ItemStack(ModItems.AMBER_WAYFINDER_COMPASS_V2.get());

    private void use() {
        player.setItemInHand(InteractionHand.MAIN_HAND, compass);
        player.gameMode.useItem(player, player.level(), compass, InteractionHand.MAIN_HAND);
    }

    private String mode() {
        // The mode is kept as the enum's name in the stack's custom data under TAG_MODE.
        return compass.get(DataComponents.CUSTOM_DATA).copyTag().getString(AmberWayfinderCompassV2Item.TAG_MODE);
    }

    private String lastMessage() {
        List<Component> messages = player.getReceivedMessages();
        return messages.get(messages.size() - 1).getString();
    }

    /**
     * A pine-forest level of its own: each structure of the mod's data named is generated on stone
     * ground in its chunk, and its start is recorded in the level as the chunk generator does.
     */
    static ServerLevel forestWith(Map<String, ChunkPos> structures) {
        MinecraftServer server = StandInLauncher.boot().server();
        ServerLevel forest = new ServerLevel(server, ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("amber_barrens", "forest_" + forests++)),
                new ChunkGenerator(new FixedBiomeSource(server.registryAccess().registryOrThrow(Registries.BIOME).getHolder(ModBiomes.AMBER_PINE_FOREST).orElseThrow()), 63));
        ChunkGenerator generator = forest.getChunkSource().getGenerator();
        structures.forEach((id, chunk) -> {
            // Covers all 16 by 16 columns of the chunk with stone at y 63, so the structure has
            // ground to sit on.
            for (BlockPos p : BlockPos.betweenClosed(new BlockPos(chunk.getMinBlockX(), 63, chunk.getMinBlockZ()), new BlockPos(chunk.getMaxBlockX(), 63, chunk.getMaxBlockZ())))
                forest.setBlock(p, Blocks.STONE.defaultBlockState(), 3);
            Structure structure = server.registryAccess().registryOrThrow(Registries.STRUCTURE).get(ResourceLocation.fromNamespaceAndPath("amber_barrens", id));
            // The generated start is added to the level's structure manager. The last argument
            // accepts a biome only if it is in the structure's own biome list.
            forest.structureManager().starts().add(structure.generate(server.registryAccess(), generator, generator.getBiomeSource(), forest.getChunkSource().randomState(),
                    new StructureTemplateManager(), forest.getSeed(), chunk, 0, forest, h -> structure.biomes().stream().anyMatch(h::equals)));
        });
        return forest;
    }

    static GlobalPos corner(ServerLevel level, ChunkPos chunk) {
        // y is always 0, whatever height the structure stands at.
        return GlobalPos.of(level.dimension(), new BlockPos(chunk.getMinBlockX(), 0, chunk.getMinBlockZ()));
    }

    @Test
    void eachStructureModePointsAtItsStructureInTheLevelAndSaysWhenNoneIsNear() {
        // One structure per mode, each in a different chunk around the origin, so a wrong lookup
        // would give a different corner.
        Map<CompassMode, ChunkPos> chunks = Map.of(CompassMode.CAIRN, new ChunkPos(3, 0), CompassMode.CRYPT, new ChunkPos(0, 4),
                CompassMode.TOWER, new ChunkPos(-5, 0), CompassMode.CAMP, new ChunkPos(0, -6));
        ServerLevel forest = forestWith(chunks.entrySet().stream().collect(Collectors.toMap(e -> e.getKey().structureId, Map.Entry::getValue)));
        ServerLevel home = player.serverLevel();
        player.setShiftKeyDown(false);
        player.teleportTo(forest, 8.5, 64, 8.5, 0, 0);
        try {
            // The expected order of modes after each use. It starts at CRYPT, and CAIRN follows
            // WAYPOINT, so the sixth use below comes back round to CRYPT.
            for (CompassMode mode : List.of(CompassMode.CRYPT, CompassMode.TOWER, CompassMode.CAMP, CompassMode.WAYPOINT, CompassMode.CAIRN)) {
                use();
                if (mode != CompassMode.WAYPOINT)
                    assertEquals(corner(forest, chunks.get(mode)), compass.get(DataComponents.LODESTONE_TRACKER).target().orElseThrow(), mode.name());
                else
                    assertNull(compass.get(DataComponents.LODESTONE_TRACKER), "no waypoint saved, so nothing to point at");
            }
        } finally {
            // The finally block returns the player to the home level even when an assertion fails
            // inside the loop.
            player.teleportTo(home, 0.5, 64, 0.5, 0, 0);
        }
        // The sixth use is CRYPT mode in the home level, where no crypt exists. It must report
        // that and remove the tracker that CAIRN had set.
        use();
        assertEquals("❌ Поблизости не обнаружено: " + CompassMode.CRYPT.displayName, lastMessage(), "nothing generated at home");
        assertNull(compass.get(DataComponents.LODESTONE_TRACKER), "the cairn in the forest is no crypt");
    }

    @Test
    void shiftUseSavesAWaypointThatTheWaypointModeLaterTargets() {
        player.teleportTo(30.5, 64, 40.5);
        player.setShiftKeyDown(true);
        use();
        player.setShiftKeyDown(false);

        // The waypoint is the block under the feet: 30.5, 64, 40.5 floors to 30, 64, 40.
        BlockPos saved = new BlockPos(30, 64, 40);
        assertEquals(saved, AmberWayfinderCompassV2Item.getTargetPos(compass));
        assertEquals(CompassMode.WAYPOINT.name(), mode());
        assertEquals(GlobalPos.of(Level.OVERWORLD, saved), compass.get(DataComponents.LODESTONE_TRACKER).target().orElseThrow());

        player.teleportTo(0.5, 64, 0.5);
        // Five plain uses go through all five modes and end back on WAYPOINT.
        for (int i = 0; i < 5; i++) use();
        assertEquals(CompassMode.WAYPOINT.name(), mode());
        // From 0.5, 64, 0.5 the saved block is 30 east and 40 south, and the square root of 900 +
        // 1600 is 50, hence "~50".
        assertTrue(lastMessage().contains("~50"), lastMessage());
    }
}
