// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

/** Finds structure templates, the .nbt files under data/<namespace>/structure on the class path. */
public class StructureTemplateManager {
    public Optional<StructureTemplate> get(ResourceLocation id) {
        String file = "data/" + id.getNamespace() + "/structure/" + id.getPath() + ".nbt";
        return StructureTemplateManager.class.getClassLoader().getResource(file) == null
                ? Optional.empty()
                : Optional.of(new StructureTemplate());
    }
}
