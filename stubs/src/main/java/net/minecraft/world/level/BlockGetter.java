// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter extends LevelHeightAccessor {
    BlockState getBlockState(BlockPos pos);

    /** The block entity at the position; none where nothing keeps them. */
    @Nullable
    default BlockEntity getBlockEntity(BlockPos pos) { return null; }

    default FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

    /**
     * The first block (any non-air, non-liquid block, as a full cube) or pickable fluid the ray enters, walking the
     * block grid from the ray's start; a miss at the ray's end when there is none.
     */
    default net.minecraft.world.phys.BlockHitResult clip(ClipContext context) {
        net.minecraft.world.phys.Vec3 from = context.getFrom();
        net.minecraft.world.phys.Vec3 to = context.getTo();
        double dx = to.x - from.x, dy = to.y - from.y, dz = to.z - from.z;
        int x = (int) Math.floor(from.x), y = (int) Math.floor(from.y), z = (int) Math.floor(from.z);
        int endX = (int) Math.floor(to.x), endY = (int) Math.floor(to.y), endZ = (int) Math.floor(to.z);
        int stepX = Double.compare(dx, 0), stepY = Double.compare(dy, 0), stepZ = Double.compare(dz, 0);
        double tDeltaX = stepX == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dx);
        double tDeltaY = stepY == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dy);
        double tDeltaZ = stepZ == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dz);
        double tMaxX = stepX == 0 ? Double.MAX_VALUE : tDeltaX * (stepX > 0 ? (x + 1 - from.x) : (from.x - x));
        double tMaxY = stepY == 0 ? Double.MAX_VALUE : tDeltaY * (stepY > 0 ? (y + 1 - from.y) : (from.y - y));
        double tMaxZ = stepZ == 0 ? Double.MAX_VALUE : tDeltaZ * (stepZ > 0 ? (z + 1 - from.z) : (from.z - z));
        net.minecraft.core.Direction face = net.minecraft.core.Direction.UP;
        double t = 0.0;
        for (int guard = 0; guard < 1024; guard++) {
            BlockPos pos = new BlockPos(x, y, z);
            net.minecraft.world.level.block.state.BlockState state = getBlockState(pos);
            // A liquid block has no outline of its own: only the fluid mode can stop the ray there.
            boolean blockStops = !state.isAir() && !(state.getBlock() instanceof net.minecraft.world.level.block.LiquidBlock);
            if (blockStops || context.getFluid().canPick(getFluidState(pos))) {
                net.minecraft.world.phys.Vec3 hit = new net.minecraft.world.phys.Vec3(from.x + dx * t, from.y + dy * t, from.z + dz * t);
                return new net.minecraft.world.phys.BlockHitResult(hit, face, pos, guard == 0);
            }
            if (x == endX && y == endY && z == endZ) break;
            if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
                if (tMaxX > 1.0) break;
                t = tMaxX; x += stepX; tMaxX += tDeltaX;
                face = stepX > 0 ? net.minecraft.core.Direction.WEST : net.minecraft.core.Direction.EAST;
            } else if (tMaxY <= tMaxZ) {
                if (tMaxY > 1.0) break;
                t = tMaxY; y += stepY; tMaxY += tDeltaY;
                face = stepY > 0 ? net.minecraft.core.Direction.DOWN : net.minecraft.core.Direction.UP;
            } else {
                if (tMaxZ > 1.0) break;
                t = tMaxZ; z += stepZ; tMaxZ += tDeltaZ;
                face = stepZ > 0 ? net.minecraft.core.Direction.NORTH : net.minecraft.core.Direction.SOUTH;
            }
        }
        double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
        // As the game does: the face pointing back along the ray.
        net.minecraft.core.Direction missFace = ax >= ay && ax >= az ? (dx > 0 ? net.minecraft.core.Direction.WEST : net.minecraft.core.Direction.EAST)
                : ay >= az ? (dy > 0 ? net.minecraft.core.Direction.DOWN : net.minecraft.core.Direction.UP)
                : (dz > 0 ? net.minecraft.core.Direction.NORTH : net.minecraft.core.Direction.SOUTH);
        return net.minecraft.world.phys.BlockHitResult.miss(to, missFace, BlockPos.containing(to.x, to.y, to.z));
    }

    default int getMaxBuildHeight() { return 320; }
    default int getMinBuildHeight() { return -64; }
}
