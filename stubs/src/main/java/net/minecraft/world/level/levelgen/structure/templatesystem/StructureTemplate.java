// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure.templatesystem;

/** A structure template file that was found. The stand-in does not read its blocks. */
public class StructureTemplate {
    StructureTemplate() {
    }
}
