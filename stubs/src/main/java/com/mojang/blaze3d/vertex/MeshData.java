// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package com.mojang.blaze3d.vertex;

public class MeshData {
    MeshData() {
    }
}
