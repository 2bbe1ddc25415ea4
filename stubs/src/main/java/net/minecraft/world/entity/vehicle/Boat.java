// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A boat of a wood type; rides like any vehicle (the stand-in does not move it). */
public class Boat extends Entity {
    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    public Boat(Level level, double x, double y, double z) {
        this(EntityType.BOAT, level);
        setPos(x, y, z);
        xo = x;
        yo = y;
        zo = z;
    }

    public void setVariant(Type variant) { }

    public enum Type {
        OAK("oak"),
        SPRUCE("spruce");

        Type(String name) { }
    }
}
