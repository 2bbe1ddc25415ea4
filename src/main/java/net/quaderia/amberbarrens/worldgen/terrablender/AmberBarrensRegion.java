/*
 * Builds an overworld TerraBlender region that keeps the vanilla overworld climate layout but
 * swaps certain forest, taiga, hill, grove and swamp biomes for two mod biomes. TerraBlender calls
 * addBiomes to collect this region's climate-point-to-biome pairs, and any vanilla biome left
 * unreplaced keeps its usual placement.
 */
package net.quaderia.amberbarrens.worldgen.terrablender;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.quaderia.amberbarrens.registry.ModBiomes;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.Region;
import terrablender.api.RegionType;

/**
 * Custom TerraBlender Region for Amber Barrens.
 */
public class AmberBarrensRegion extends Region {

    public AmberBarrensRegion(ResourceLocation name, int weight) {
        // The region type ties these mappings to the overworld, and the weight sets how often this
        // region is picked relative to other registered regions.
        super(name, RegionType.OVERWORLD, weight);
    }

    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        // Each vanilla parameter point is sent to the mapper, with the replacements below applied
        // to its biome key.
        this.addModifiedVanillaOverworldBiomes(mapper, builder -> {
            // All variations of forest/taiga/hills/grove -> Amber Pine Forest
            builder.replaceBiome(Biomes.OLD_GROWTH_PINE_TAIGA, ModBiomes.AMBER_PINE_FOREST);
            builder.replaceBiome(Biomes.OLD_GROWTH_SPRUCE_TAIGA, ModBiomes.AMBER_PINE_FOREST);
            builder.replaceBiome(Biomes.TAIGA, ModBiomes.AMBER_PINE_FOREST);
            builder.replaceBiome(Biomes.SNOWY_TAIGA, ModBiomes.AMBER_PINE_FOREST);
            builder.replaceBiome(Biomes.FOREST, ModBiomes.AMBER_PINE_FOREST);
            builder.replaceBiome(Biomes.BIRCH_FOREST, ModBiomes.AMBER_PINE_FOREST);
            builder.replaceBiome(Biomes.OLD_GROWTH_BIRCH_FOREST, ModBiomes.AMBER_PINE_FOREST);
            builder.replaceBiome(Biomes.DARK_FOREST, ModBiomes.AMBER_PINE_FOREST);
            builder.replaceBiome(Biomes.WINDSWEPT_HILLS, ModBiomes.AMBER_PINE_FOREST);
            builder.replaceBiome(Biomes.WINDSWEPT_FOREST, ModBiomes.AMBER_PINE_FOREST);
            builder.replaceBiome(Biomes.WINDSWEPT_GRAVELLY_HILLS, ModBiomes.AMBER_PINE_FOREST);
            builder.replaceBiome(Biomes.GROVE, ModBiomes.AMBER_PINE_FOREST);

            // Swamp/Mangrove -> Peat Bog
            builder.replaceBiome(Biomes.SWAMP, ModBiomes.PEAT_BOG);
            // Both swamp kinds map to the same bog, so the bog appears wherever either would have
            // generated.
            builder.replaceBiome(Biomes.MANGROVE_SWAMP, ModBiomes.PEAT_BOG);
        });
    }
}
