// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.MapCodec;

/** A kind of structure: the codec that reads structure files whose "type" names it. */
public interface StructureType<S extends Structure> {
    MapCodec<S> codec();
}
