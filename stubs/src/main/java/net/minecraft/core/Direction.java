// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN("down", Axis.Y, 0, -1, 0),
    UP("up", Axis.Y, 0, 1, 0),
    NORTH("north", Axis.Z, 0, 0, -1),
    SOUTH("south", Axis.Z, 0, 0, 1),
    WEST("west", Axis.X, -1, 0, 0),
    EAST("east", Axis.X, 1, 0, 0);

    private final String name;
    private final Axis axis;
    private final int stepX, stepY, stepZ;

    Direction(String name, Axis axis, int stepX, int stepY, int stepZ) {
        this.name = name;
        this.axis = axis;
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
    }

    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }
    public Axis getAxis() { return axis; }

    public Direction getOpposite() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }

    @Override public String getSerializedName() { return name; }

    /**
     * Each call builds a new Vec3i here, where the game returns one stored vector per direction,
     * so compare results with equals rather than ==.
     */
    public Vec3i getNormal() { return new Vec3i(stepX, stepY, stepZ); }

    /** The next horizontal direction turning right (seen from above): north, east, south, west. */
    public Direction getClockWise() {
        return switch (this) {
            case NORTH -> EAST; case EAST -> SOUTH; case SOUTH -> WEST; case WEST -> NORTH;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    /** The yaw an entity facing this way has: south 0, west 90, north 180, east 270. */
    public float toYRot() {
        return switch (this) {
            // Up and down give 0 in this stub, where the game gives 270 for them.
            case SOUTH -> 0.0F; case WEST -> 90.0F; case NORTH -> 180.0F; case EAST -> 270.0F; default -> 0.0F;
        };
    }

    /** The horizontal direction of a yaw. */
    public static Direction fromYRot(double yRot) {
        int i = (int) Math.floor(yRot / 90.0 + 0.5) & 3;
        return switch (i) { case 0 -> SOUTH; case 1 -> WEST; case 2 -> NORTH; default -> EAST; };
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(new Direction[] {NORTH, EAST, SOUTH, WEST});

        private final Direction[] faces;

        Plane(Direction[] faces) { this.faces = faces; }

        public Direction getRandomDirection(net.minecraft.util.RandomSource random) { return faces[random.nextInt(faces.length)]; }

        @Override public java.util.Iterator<Direction> iterator() { return java.util.Arrays.asList(faces).iterator(); }

        public java.util.stream.Stream<Direction> stream() { return java.util.Arrays.stream(faces); }
    }

    public enum Axis implements StringRepresentable {
        X("x"), Y("y"), Z("z");

        private final String name;

        Axis(String name) { this.name = name; }

        public boolean isVertical() { return this == Y; }
        public boolean isHorizontal() { return this != Y; }
        @Override public String getSerializedName() { return name; }
    }
}
