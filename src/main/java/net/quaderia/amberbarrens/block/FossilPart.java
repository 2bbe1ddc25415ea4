/*
 * Lists the three vertical segment values of a fossil block, each serialized as its lowercase
 * name.
 */
package net.quaderia.amberbarrens.block;

import net.minecraft.util.StringRepresentable;

/**
 * Vertical segment of a fossil block.
 */
public enum FossilPart implements StringRepresentable {
    SINGLE("single"),
    LOWER("lower"),
    UPPER("upper");

    private final String name;

    FossilPart(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }
}
