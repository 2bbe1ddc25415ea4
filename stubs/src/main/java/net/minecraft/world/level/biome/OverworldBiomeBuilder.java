// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.biome;

import java.util.List;
import java.util.function.Consumer;

import com.mojang.datafixers.util.Pair;

import net.minecraft.resources.ResourceKey;

// Stand-in layout, not vanilla's placement: each overworld biome the stand-in knows holds one band of
// temperature, coldest first, across every other parameter at the surface. Nothing generates chunks from it.
public final class OverworldBiomeBuilder {
    private static final List<ResourceKey<Biome>> BIOMES = List.of(
            Biomes.SNOWY_TAIGA, Biomes.GROVE, Biomes.OLD_GROWTH_SPRUCE_TAIGA, Biomes.OLD_GROWTH_PINE_TAIGA, Biomes.TAIGA,
            Biomes.WINDSWEPT_GRAVELLY_HILLS, Biomes.WINDSWEPT_HILLS, Biomes.WINDSWEPT_FOREST, Biomes.OLD_GROWTH_BIRCH_FOREST,
            Biomes.BIRCH_FOREST, Biomes.DARK_FOREST, Biomes.FOREST, Biomes.PLAINS, Biomes.SWAMP, Biomes.MANGROVE_SWAMP);

    public void addBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        Climate.Parameter full = Climate.Parameter.span(-1.0F, 1.0F);
        float band = 2.0F / BIOMES.size();
        for (int i = 0; i < BIOMES.size(); i++) {
            Climate.Parameter temperature = Climate.Parameter.span(-1.0F + i * band, -1.0F + (i + 1) * band);
            mapper.accept(Pair.of(Climate.parameters(temperature, full, full, full, Climate.Parameter.point(0.0F), full, 0.0F), BIOMES.get(i)));
        }
    }
}
