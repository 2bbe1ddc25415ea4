// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.GameType;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private GameType localPlayerMode = GameType.SURVIVAL;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void setLocalMode(GameType type) {
        localPlayerMode = type;
        // Unlike Minecraft, skips the abilities update when there is no player.
        if (minecraft.player != null) {
            type.updatePlayerAbilities(minecraft.player.getAbilities());
        }
    }

    public GameType getPlayerMode() {
        return localPlayerMode;
    }
}
