// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.List;
import java.util.Optional;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/** A template pool: the templates a jigsaw may pick a piece from. Data names a pool by its id. */
public class StructureTemplatePool {
    public static final Codec<Holder<StructureTemplatePool>> CODEC = RegistryFixedCodec.create(Registries.TEMPLATE_POOL);

    private final List<ResourceLocation> templates;

    public StructureTemplatePool(List<ResourceLocation> templates) {
        this.templates = List.copyOf(templates);
    }

    public Optional<ResourceLocation> getRandomTemplate(RandomSource random) {
        return templates.isEmpty() ? Optional.empty() : Optional.of(templates.get(random.nextInt(templates.size())));
    }
}
