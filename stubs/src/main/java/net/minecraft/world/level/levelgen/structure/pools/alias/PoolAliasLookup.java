// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure.pools.alias;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

/** Maps a pool named in a jigsaw to the pool actually used; EMPTY keeps every name. */
@FunctionalInterface
public interface PoolAliasLookup {
    PoolAliasLookup EMPTY = alias -> alias;

    ResourceKey<StructureTemplatePool> lookup(ResourceKey<StructureTemplatePool> alias);
}
