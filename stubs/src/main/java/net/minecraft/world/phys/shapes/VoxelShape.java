// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

/** A block's shape as a union of boxes, in block-local coordinates (0 to 1). */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    public boolean isEmpty() { return boxes.isEmpty(); }

    public List<AABB> toAabbs() { return boxes; }

    public AABB bounds() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double x1 = Double.MAX_VALUE, y1 = Double.MAX_VALUE, z1 = Double.MAX_VALUE;
        double x2 = -Double.MAX_VALUE, y2 = -Double.MAX_VALUE, z2 = -Double.MAX_VALUE;
        for (AABB b : boxes) {
            x1 = Math.min(x1, b.minX); y1 = Math.min(y1, b.minY); z1 = Math.min(z1, b.minZ);
            x2 = Math.max(x2, b.maxX); y2 = Math.max(y2, b.maxY); z2 = Math.max(z2, b.maxZ);
        }
        return new AABB(x1, y1, z1, x2, y2, z2);
    }

    public double min(Direction.Axis axis) {
        if (boxes.isEmpty()) return Double.POSITIVE_INFINITY;
        AABB b = bounds();
        return axis == Direction.Axis.X ? b.minX : axis == Direction.Axis.Y ? b.minY : b.minZ;
    }

    public double max(Direction.Axis axis) {
        if (boxes.isEmpty()) return Double.NEGATIVE_INFINITY;
        AABB b = bounds();
        return axis == Direction.Axis.X ? b.maxX : axis == Direction.Axis.Y ? b.maxY : b.maxZ;
    }

    public VoxelShape move(double dx, double dy, double dz) {
        List<AABB> out = new ArrayList<>();
        for (AABB b : boxes) out.add(b.move(dx, dy, dz));
        return new VoxelShape(out);
    }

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
