// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

/**
 * One part of a structure, laid out in local coordinates (x across, y up, z deep) inside its
 * bounding box. The orientation turns local positions into world positions, and turns the
 * directions and axes of the block states it places along with them. Block states are written as
 * they face when the orientation is NORTH.
 */
public abstract class StructurePiece {
    protected BoundingBox boundingBox;
    private Direction orientation;

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox boundingBox) {
        this.boundingBox = boundingBox;
    }

    /** Reads what createTag wrote: the bounds, the orientation and the depth. */
    public StructurePiece(StructurePieceType type, CompoundTag tag) {
        this(type, tag.getInt("GD"), readBox(tag.getIntArray("BB")));
        int o = tag.getInt("O");
        this.setOrientation(o < 0 || o >= Direction.values().length ? null : Direction.values()[o]);
    }

    private static BoundingBox readBox(int[] bb) {
        if (bb.length != 6) throw new IllegalArgumentException("A structure piece's bounding box needs 6 numbers, got " + bb.length);
        return new BoundingBox(bb[0], bb[1], bb[2], bb[3], bb[4], bb[5]);
    }

    protected abstract void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag);

    public abstract void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                                     RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos);

    /**
     * The box of a piece width across, height up and depth deep with its corner at x, y, z: width
     * runs along X when the piece faces north or south, along Z when it faces east or west.
     */
    protected static BoundingBox makeBoundingBox(int x, int y, int z, Direction direction, int width, int height, int depth) {
        return direction.getAxis() == Direction.Axis.Z
                ? new BoundingBox(x, y, z, x + width - 1, y + height - 1, z + depth - 1)
                : new BoundingBox(x, y, z, x + depth - 1, y + height - 1, z + width - 1);
    }

    public BoundingBox getBoundingBox() { return boundingBox; }

    public void setOrientation(Direction orientation) {
        this.orientation = orientation;
    }

    // Local to world. Facing NORTH, local z runs northwards from the box's south side; facing SOUTH
    // it runs southwards from the north side; facing WEST local z runs westwards and x southwards;
    // facing EAST z runs eastwards and x southwards. Without an orientation, x and z are world ones.

    protected int getWorldX(int x, int z) {
        if (orientation == null) return x;
        return switch (orientation) {
            case NORTH, SOUTH -> boundingBox.minX() + x;
            case WEST -> boundingBox.maxX() - z;
            case EAST -> boundingBox.minX() + z;
            default -> x;
        };
    }

    protected int getWorldY(int y) {
        return orientation == null ? y : y + boundingBox.minY();
    }

    protected int getWorldZ(int x, int z) {
        if (orientation == null) return z;
        return switch (orientation) {
            case NORTH -> boundingBox.maxZ() - z;
            case SOUTH -> boundingBox.minZ() + z;
            case WEST, EAST -> boundingBox.minZ() + x;
            default -> z;
        };
    }

    protected BlockPos.MutableBlockPos getWorldPos(int x, int y, int z) {
        return new BlockPos.MutableBlockPos(getWorldX(x, z), getWorldY(y), getWorldZ(x, z));
    }

    /** Places the state, turned to the orientation, at the local position if that lies inside box. */
    protected void placeBlock(WorldGenLevel level, BlockState state, int x, int y, int z, BoundingBox box) {
        BlockPos pos = getWorldPos(x, y, z);
        if (!box.isInside(pos)) return;
        level.setBlock(pos, orient(state), 2);
    }

    /**
     * Fills from the local position downwards with the state while the blocks there are air or
     * fluid, stopping above the bottom of the level, if the start lies inside box.
     */
    protected void fillColumnDown(WorldGenLevel level, BlockState state, int x, int y, int z, BoundingBox box) {
        BlockPos.MutableBlockPos pos = getWorldPos(x, y, z);
        if (!box.isInside(pos)) return;
        BlockState placed = orient(state);
        while (isReplaceableByStructures(level.getBlockState(pos)) && pos.getY() > level.getMinBuildHeight() + 1) {
            level.setBlock(pos, placed, 2);
            pos.move(Direction.DOWN);
        }
    }

    protected boolean isReplaceableByStructures(BlockState state) {
        return state.isAir() || !state.getFluidState().isEmpty();
    }

    /** The state as it faces in the world: horizontal directions and X/Z axes turned with the orientation. */
    private BlockState orient(BlockState state) {
        if (orientation == null || orientation == Direction.NORTH) return state;
        BlockState out = state;
        for (Property<?> property : state.getProperties()) {
            out = orientValue(out, property);
        }
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private BlockState orientValue(BlockState state, Property property) {
        Object value = state.getValue(property);
        Object turned = value;
        if (value instanceof Direction d && d.getAxis() != Direction.Axis.Y) {
            turned = turn(d);
        } else if (value instanceof Direction.Axis a && a != Direction.Axis.Y) {
            turned = turn(a == Direction.Axis.X ? Direction.EAST : Direction.SOUTH).getAxis();
        }
        if (turned == value || !property.getPossibleValues().contains(turned)) return state;
        return (BlockState) state.setValue(property, (Comparable) turned);
    }

    /** Where a direction of the NORTH-facing layout points under this orientation. */
    private Direction turn(Direction d) {
        // As laid out facing NORTH, d goes lx along local +x (east) and lz along local +z (north).
        int lx = d.getStepX();
        int lz = -d.getStepZ();
        // Under this orientation local +z runs along the orientation, and local +x runs east
        // (facing north or south) or south (facing west or east).
        Direction localX = orientation.getAxis() == Direction.Axis.X ? Direction.SOUTH : Direction.EAST;
        int wx = lx * localX.getStepX() + lz * orientation.getStepX();
        int wz = lx * localX.getStepZ() + lz * orientation.getStepZ();
        for (Direction out : Direction.values()) {
            if (out.getStepX() == wx && out.getStepY() == 0 && out.getStepZ() == wz) return out;
        }
        return d;
    }
}
