// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.biome;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFixedCodec;

/** One biome everywhere. */
public class FixedBiomeSource extends BiomeSource {
    /**
     * This codec takes only a biome id from the registry, while the game's codec also reads a
     * biome written inline.
     */
    public static final MapCodec<FixedBiomeSource> CODEC = RegistryFixedCodec.create(Registries.BIOME)
            .fieldOf("biome").xmap(FixedBiomeSource::new, s -> s.biome);

    private final Holder<Biome> biome;

    public FixedBiomeSource(Holder<Biome> biome) {
        this.biome = biome;
    }

    @Override
    protected MapCodec<? extends BiomeSource> codec() {
        return CODEC;
    }

    @Override
    public Holder<Biome> getNoiseBiome(int x, int y, int z, Climate.Sampler sampler) {
        return biome;
    }
}
