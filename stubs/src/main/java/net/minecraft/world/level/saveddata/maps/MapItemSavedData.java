// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** What a filled map shows: where it is centred, its scale, its dimension and whether it marks positions. */
public class MapItemSavedData {
    public final int centerX;
    public final int centerZ;
    private MapItemSavedData(int centerX, int centerZ, byte scale, boolean trackingPosition, boolean unlimitedTracking, boolean locked, ResourceKey<Level> dimension) {
        this.centerX = centerX;
        this.centerZ = centerZ;
    }

    /** A new map centred on the given block column. */
    public static MapItemSavedData createFresh(double x, double z, byte scale, boolean trackingPosition, boolean unlimitedTracking, ResourceKey<Level> dimension) {
        return new MapItemSavedData((int) Math.floor(x), (int) Math.floor(z), scale, trackingPosition, unlimitedTracking, false, dimension);
    }
}
