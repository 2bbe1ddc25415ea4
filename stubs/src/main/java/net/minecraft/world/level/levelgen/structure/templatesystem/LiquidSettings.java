// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure.templatesystem;

/** Whether template blocks take on water already standing where they are placed. */
public enum LiquidSettings {
    APPLY_WATERLOGGING,
    IGNORE_WATERLOGGING
}
