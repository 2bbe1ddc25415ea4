// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

/** The levels by dimension, the player list, the commands and the registries; ticks the levels in order. */
public class MinecraftServer {
    private final RegistryAccess.ImmutableRegistryAccess registryAccess = new RegistryAccess.ImmutableRegistryAccess();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final net.minecraft.world.level.GameRules gameRules = new net.minecraft.world.level.GameRules();
    /** The data the server loads at start: here its loot tables (LootTableLoadEvent is posted for each). */
    private final ReloadableServerRegistries.Holder reloadableRegistries = ReloadableServerRegistries.load(registryAccess);
    private int tickCount;

    public RegistryAccess registryAccess() { return registryAccess; }

    /** Stand-in hook: makes the level of a dimension (the loader does this at start). */
    public ServerLevel createLevel(ResourceKey<Level> dimension) {
        return levels.computeIfAbsent(dimension, d -> new ServerLevel(this, d));
    }

    /** Stand-in hook: makes the level of a dimension with the generator its data gives (ChunkGenerator.CODEC). */
    public ServerLevel createLevel(ResourceKey<Level> dimension, net.minecraft.world.level.chunk.ChunkGenerator generator) {
        return levels.computeIfAbsent(dimension, d -> new ServerLevel(this, d, generator));
    }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
    public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
    public java.util.Set<ResourceKey<Level>> levelKeys() { return levels.keySet(); }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public net.minecraft.world.level.GameRules getGameRules() { return gameRules; }
    public ReloadableServerRegistries.Holder reloadableRegistries() { return reloadableRegistries; }

    /** The console's command source: permission 4, at the overworld spawn, with no entity. */
    public net.minecraft.commands.CommandSourceStack createCommandSourceStack() {
        ServerLevel level = overworld();
        net.minecraft.world.phys.Vec3 pos = level == null ? net.minecraft.world.phys.Vec3.ZERO : net.minecraft.world.phys.Vec3.atLowerCornerOf(level.getSharedSpawnPos());
        return new net.minecraft.commands.CommandSourceStack(this, pos, level, 4, "Server", net.minecraft.network.chat.Component.literal("Server"), this, null);
    }

    /** What the console receives goes to the log. */
    public void sendSystemMessage(net.minecraft.network.chat.Component message) {
        org.slf4j.LoggerFactory.getLogger(MinecraftServer.class).info(message.getString());
    }

    /** Operators get level 4, others 0. */
    public int getProfilePermissions(GameProfile profile) { return playerList.isOp(profile) ? 4 : 0; }

    /** One server tick: each level ticks. */
    public void tickServer(java.util.function.BooleanSupplier hasTimeLeft) {
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.ServerTickEvent.Pre(hasTimeLeft, this));
        tickCount++;
        for (ServerLevel level : levels.values()) level.tick(hasTimeLeft);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.ServerTickEvent.Post(hasTimeLeft, this));
    }
}
