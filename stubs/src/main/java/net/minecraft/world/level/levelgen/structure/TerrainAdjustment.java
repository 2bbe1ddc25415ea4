// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.levelgen.structure;

import java.util.Arrays;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.util.StringRepresentable;

/** How the terrain around a structure is shaped to it, named as in structure files. */
public enum TerrainAdjustment implements StringRepresentable {
    NONE("none"),
    BURY("bury"),
    BEARD_THIN("beard_thin"),
    BEARD_BOX("beard_box"),
    ENCAPSULATE("encapsulate");

    public static final Codec<TerrainAdjustment> CODEC = Codec.STRING.comapFlatMap(
            name -> Arrays.stream(values()).filter(t -> t.id.equals(name)).findFirst()
                    .<DataResult<TerrainAdjustment>>map(DataResult::success)
                    .orElseGet(() -> DataResult.error(() -> "Unknown terrain adjustment: " + name)),
            TerrainAdjustment::getSerializedName);

    private final String id;

    TerrainAdjustment(String id) {
        this.id = id;
    }

    @Override
    public String getSerializedName() {
        return id;
    }
}
