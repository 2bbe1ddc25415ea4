// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.block.state.properties;

/** A wood family, as fence gates and signs take it. */
public record WoodType(String name, BlockSetType setType) {
    public static final WoodType SPRUCE = new WoodType("spruce", BlockSetType.SPRUCE);
    public static final WoodType MANGROVE = new WoodType("mangrove", BlockSetType.MANGROVE);
}
