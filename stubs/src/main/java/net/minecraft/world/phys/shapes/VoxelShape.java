// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/** A block's shape as a union of boxes, in block-local coordinates (0 to 1). */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    /** True when one box of the shape covers the whole face of the unit cube on that side. */
    public boolean coversFace(Direction face) {
        for (AABB b : boxes) {
            boolean spansX = b.minX <= 0.0 && b.maxX >= 1.0;
            boolean spansY = b.minY <= 0.0 && b.maxY >= 1.0;
            boolean spansZ = b.minZ <= 0.0 && b.maxZ >= 1.0;
            boolean covers = switch (face) {
                case DOWN -> b.minY <= 0.0 && spansX && spansZ;
                case UP -> b.maxY >= 1.0 && spansX && spansZ;
                case NORTH -> b.minZ <= 0.0 && spansX && spansY;
                case SOUTH -> b.maxZ >= 1.0 && spansX && spansY;
                case WEST -> b.minX <= 0.0 && spansY && spansZ;
                case EAST -> b.maxX >= 1.0 && spansY && spansZ;
            };
            if (covers) return true;
        }
        return false;
    }

    /** True when a box fills the whole unit cube. */
    public boolean isFullBlock() {
        for (AABB b : boxes) {
            if (b.minX <= 0.0 && b.minY <= 0.0 && b.minZ <= 0.0 && b.maxX >= 1.0 && b.maxY >= 1.0 && b.maxZ >= 1.0) return true;
        }
        return false;
    }

    @Override public String toString() { return "VoxelShape" + boxes; }
}
