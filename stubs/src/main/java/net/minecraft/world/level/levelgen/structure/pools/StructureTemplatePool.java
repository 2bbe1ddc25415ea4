// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryFixedCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

/** A template pool: the templates a jigsaw may pick a piece from. Data names a pool by its id. */
public class StructureTemplatePool {
    public static final Codec<Holder<StructureTemplatePool>> CODEC = RegistryFixedCodec.create(Registries.TEMPLATE_POOL);

    /**
     * One of a pool file's "elements": its "weight" and the template "location" of its "element",
     * read as that many copies of the location. The element's projection and processors are not read.
     */
    private static final Codec<List<ResourceLocation>> WEIGHTED_ELEMENT = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString).fieldOf("location").codec().fieldOf("element").forGetter(l -> l.get(0)),
            Codec.intRange(1, 150).fieldOf("weight").forGetter(List::size)
    ).apply(instance, (location, weight) -> Collections.nCopies(weight, location)));

    /** A pool file; its "fallback" pool is not read. */
    public static final Codec<StructureTemplatePool> DIRECT_CODEC = WEIGHTED_ELEMENT.listOf().fieldOf("elements").codec().xmap(
            elements -> new StructureTemplatePool(elements.stream().flatMap(List::stream).toList()),
            pool -> pool.templates.stream().map(List::of).toList());

    private final List<ResourceLocation> templates;

    public StructureTemplatePool(List<ResourceLocation> templates) {
        this.templates = List.copyOf(templates);
    }

    public Optional<ResourceLocation> getRandomTemplate(RandomSource random) {
        return templates.isEmpty() ? Optional.empty() : Optional.of(templates.get(random.nextInt(templates.size())));
    }
}
