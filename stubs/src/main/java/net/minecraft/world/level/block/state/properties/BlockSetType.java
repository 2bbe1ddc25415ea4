// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.block.state.properties;

/** The family a door, trapdoor, pressure plate or button belongs to (its sounds and who may open it). */
public record BlockSetType(String name, boolean canOpenByHand) {
    public static final BlockSetType SPRUCE = new BlockSetType("spruce", true);
    public static final BlockSetType MANGROVE = new BlockSetType("mangrove", true);
}
