// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.storage.DimensionDataStorage;

/** A server level: ticks its entities and random-ticks its blocks; holds its saved data. */
public class ServerLevel extends Level implements net.minecraft.world.level.WorldGenLevel {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final ServerChunkCache chunkSource;
    private BlockPos sharedSpawnPos = new BlockPos(0, 64, 0);
    private int randomTickSpeed = 3;

    /** Stand-in constructor: a level of the server under its dimension key. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        this(server, dimension, new net.minecraft.world.level.chunk.ChunkGenerator(
                new net.minecraft.world.level.biome.FixedBiomeSource(plains(server)), 63));
    }

    /** Stand-in constructor: a level whose generator (biomes, sea level) comes from its dimension's data. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, net.minecraft.world.level.chunk.ChunkGenerator generator) {
        super(dimension, server.registryAccess(), false);
        this.server = server;
        this.chunkSource = new ServerChunkCache(generator, getSeed());
    }

    /** A level made without dimension data is plains everywhere: the biome, registered bare when no data gave it. */
    private static net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> plains(MinecraftServer server) {
        net.minecraft.core.Registry<net.minecraft.world.level.biome.Biome> biomes =
                server.registryAccess().registryOrThrow(net.minecraft.core.registries.Registries.BIOME);
        return biomes.getHolder(net.minecraft.world.level.biome.Biomes.PLAINS)
                .<net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome>>map(h -> h)
                .orElseGet(() -> biomes.registerEntry(net.minecraft.world.level.biome.Biomes.PLAINS, new net.minecraft.world.level.biome.Biome()));
    }

    /** The biome its generator's biome source gives at the position. */
    @Override public net.minecraft.core.Holder<net.minecraft.world.level.biome.Biome> getBiome(BlockPos pos) {
        return chunkSource.getGenerator().getBiomeSource().getNoiseBiome(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2,
                chunkSource.randomState().sampler());
    }

    @Override public MinecraftServer getServer() { return server; }
    @Override public ServerLevel getLevel() { return this; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
    public ServerChunkCache getChunkSource() { return chunkSource; }
    public BlockPos getSharedSpawnPos() { return sharedSpawnPos; }
    public long getSeed() { return 0L; }

    // The entity tracker: every player of the level sees every entity in it (no view distance here).
    @Override public boolean addFreshEntity(Entity entity) {
        if (!super.addFreshEntity(entity)) return false;
        if (entity instanceof ServerPlayer p) for (Entity e : List.copyOf(entities)) { if (e != p) e.startSeenByPlayer(p); }
        else for (ServerPlayer p : players()) entity.startSeenByPlayer(p);
        return true;
    }

    @Override public void removeEntity(Entity entity) {
        super.removeEntity(entity);
        if (entity instanceof ServerPlayer p) for (Entity e : List.copyOf(entities)) e.stopSeenByPlayer(p);
        else for (ServerPlayer p : players()) entity.stopSeenByPlayer(p);
    }

    @Override public List<ServerPlayer> players() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities) if (e instanceof ServerPlayer p) out.add(p);
        return out;
    }

    /** Every entity of the level, in join order. */
    public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }

    public void setWeatherParameters(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    /** Particles are for clients to draw; none are sent here. */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return 0;
    }

    private final net.minecraft.world.level.StructureManager structureManager = new net.minecraft.world.level.StructureManager(this);

    public net.minecraft.world.level.StructureManager structureManager() { return structureManager; }

    /** The nearest start of a structure under the tag, by the generator's search; null when the tag is empty. */
    public BlockPos findNearestMapStructure(TagKey<Structure> tag, BlockPos pos, int radius, boolean skipKnown) {
        List<net.minecraft.core.Holder<Structure>> members = registryAccess().registryOrThrow(net.minecraft.core.registries.Registries.STRUCTURE).getTagOrEmpty(tag);
        if (members.isEmpty()) return null;
        var found = chunkSource.getGenerator().findNearestMapStructure(this, net.minecraft.core.HolderSet.direct(members), pos, radius, skipKnown);
        return found == null ? null : found.getFirst();
    }

    /** One game tick: time moves on, blocks get random and scheduled ticks, every entity not riding ticks, then the block entities tick. */
    public void tick(BooleanSupplier hasTimeLeft) {
        gameTime++;
        dayTime++;
        for (Map.Entry<Long, BlockState> e : List.copyOf(blockMap().entrySet())) {
            BlockState state = e.getValue();
            if (state.isRandomlyTicking() && random.nextInt(4096) < randomTickSpeed) {
                state.randomTick(this, BlockPos.of(e.getKey()), random);
            }
        }
        runScheduledBlockTicks();
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved() && !entity.isPassenger() && entity.level() == this) {
                entity.tick();
                for (Entity passenger : entity.getPassengers()) passenger.rideTick();
            }
        }
        tickBlockEntities();
    }
}
