// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.client.renderer;

public class GameRenderer {
    // No shaders are ever loaded in the stand-in, so this stays null.
    private static ShaderInstance positionColorShader;

    public static ShaderInstance getPositionColorShader() {
        return positionColorShader;
    }
}
