/*
 * Checks natural spawning for the mod's mobs. For each mob, its habitat biome must list it under
 * its category, and its placement rule must accept a spot built on that biome's surface block. A
 * second test checks that the badger's rule refuses stone ground.
 */
package net.quaderia.amberbarrens.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import org.junit.jupiter.api.Test;

class NaturalSpawnsTest {
    /**
     * JUnit makes a new instance for each test, so each test boots and takes the overworld through
     * these fields.
     */
    private final StandInLauncher.Host host = StandInLauncher.boot();
    private final ServerLevel level = host.overworld();

    @Test
    void eachMobSpawnsInABiomeWhoseGroundItsRuleAccepts() {
        Registry<Biome> biomes = host.server().registryAccess().registryOrThrow(Registries.BIOME);
        // The ground each biome's surface gives: amber turf in the pine forest, bog mud in the bog, grass by a river.
        Map<String, Block> grounds = Map.of("amber_barrens:amber_pine_forest", ModBlocks.AMBER_TURF.get(),
                "amber_barrens:peat_bog", ModBlocks.PEAT_BOG_MUD.get(), "minecraft:river", Blocks.GRASS_BLOCK);
        Map<EntityType<?>, String> habitats = Map.of(
                ModEntities.RESIN_BADGER.get(), "amber_barrens:amber_pine_forest",
                ModEntities.RESIN_STALKER.get(), "amber_barrens:amber_pine_forest",
                ModEntities.FLYING_SQUIRREL.get(), "amber_barrens:amber_pine_forest",
                ModEntities.AMBER_OWL.get(), "amber_barrens:amber_pine_forest",
                ModEntities.PEAT_ELK.get(), "minecraft:river",
                ModEntities.BOG_BOGGART.get(), "amber_barrens:peat_bog",
                ModEntities.BOG_SKELETON.get(), "amber_barrens:peat_bog",
                ModEntities.BOG_CARTOGRAPHER.get(), "amber_barrens:peat_bog",
                ModEntities.AMBER_MIRE_BEAR.get(), "amber_barrens:peat_bog");
        int x = 50900;
        for (Map.Entry<EntityType<?>, String> habitat : habitats.entrySet()) {
            EntityType<?> type = habitat.getKey();
            Biome biome = biomes.get(ResourceLocation.parse(habitat.getValue()));
            // The biome's spawn list for the mob's category must name the type.
            assertTrue(biome.getMobSettings().getMobs(type.getCategory()).unwrap().stream().anyMatch(s -> s.type == type), type + " in " + habitat.getValue());
            // x rises by 4 before use, so the first spot is at 50904 and each next one 4 blocks
            // further along, keeping grounds and roofs apart.
            BlockPos pos = new BlockPos(x += 4, 70, 900);
            level.setBlock(pos.below(), grounds.get(habitat.getValue()).defaultBlockState(), 3);
            // Monsters spawn in the dark, the others under the open sky.
            if (type.getCategory() == MobCategory.MONSTER) level.setBlock(pos.above(3), Blocks.STONE.defaultBlockState(), 3);
            // A monster's stone roof sits at y 73, which leaves the three blocks from y 70 to 72
            // open above the ground.
            assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.getRandom()), type + " on " + habitat.getValue());
        }
    }

    @Test
    void theBadgersRuleRefusesStone() {
        // x 50880 lies below the 50904-and-up range of the other test, so the stone cannot overlap
        // its spots.
        BlockPos pos = new BlockPos(50880, 70, 900);
        level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
        assertFalse(SpawnPlacements.checkSpawnRules(ModEntities.RESIN_BADGER.get(), level, MobSpawnType.NATURAL, pos, level.getRandom()));
    }
}
