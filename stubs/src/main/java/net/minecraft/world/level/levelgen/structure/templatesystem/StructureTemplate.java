// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

/** A structure template read from its file. The stand-in reads its size, not its blocks. */
public class StructureTemplate {
    private Vec3i size = Vec3i.ZERO;

    StructureTemplate() {
    }

    /** The template's "size": three ints, x, y and z. */
    void load(CompoundTag tag) {
        ListTag xyz = tag.getList("size", Tag.TAG_INT);
        this.size = new Vec3i(xyz.getInt(0), xyz.getInt(1), xyz.getInt(2));
    }

    public Vec3i getSize() {
        return size;
    }
}
