// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.biome;

public final class Biome {
    private MobSpawnSettings mobSettings = MobSpawnSettings.EMPTY;

    public MobSpawnSettings getMobSettings() { return mobSettings; }

    /** Stand-in hook: the loader sets the spawns the data gives (the biome file, then the add_spawns biome modifiers). */
    public void setMobSettings(MobSpawnSettings mobSettings) { this.mobSettings = mobSettings; }
}
