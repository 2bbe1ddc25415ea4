// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** Block states by position, entities, game and day time, weather, dimension key and randomness. */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final DamageSources damageSources;
    private final Map<Long, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    protected long dayTime;
    protected boolean raining;
    protected boolean thundering;

    protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean isClientSide) {
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.isClientSide = isClientSide;
        this.damageSources = new DamageSources(registryAccess);
    }

    public ResourceKey<Level> dimension() { return dimension; }
    @Override public boolean isClientSide() { return isClientSide; }
    public RegistryAccess registryAccess() { return registryAccess; }
    private net.minecraft.world.level.dimension.DimensionType dimensionType = new net.minecraft.world.level.dimension.DimensionType(true, false, -64, 384);
    /** Stand-in hook: the loader gives a level the type its dimension's data names. */
    public void setDimensionType(net.minecraft.world.level.dimension.DimensionType type) { dimensionType = type; }
    @Override public int getMinBuildHeight() { return dimensionType.minY(); }
    @Override public int getMaxBuildHeight() { return dimensionType.minY() + dimensionType.height(); }
    public DamageSources damageSources() { return damageSources; }
    @Override public RandomSource getRandom() { return random; }
    public MinecraftServer getServer() { return null; }
    /** The server's rules; a level without a server (the client's) keeps its own defaults. */
    public GameRules getGameRules() {
        MinecraftServer server = getServer();
        if (server != null) return server.getGameRules();
        if (ownGameRules == null) ownGameRules = new GameRules();
        return ownGameRules;
    }
    private GameRules ownGameRules;

    // --- time and weather ---
    @Override public long getGameTime() { return gameTime; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }
    /** Day while the sun is up: time of day before 13000 or from 23000 on. */
    public boolean isDay() {
        long t = Math.floorMod(dayTime, 24000L);
        return t < 13000L || t >= 23000L;
    }
    public boolean isRaining() { return raining; }
    public boolean isThundering() { return thundering; }
    public boolean isRainingAt(BlockPos pos) { return raining && canSeeSky(pos); }

    // --- filled maps ---
    private final Map<net.minecraft.world.level.saveddata.maps.MapId, net.minecraft.world.level.saveddata.maps.MapItemSavedData> maps = new HashMap<>();
    public net.minecraft.world.level.saveddata.maps.MapId getFreeMapId() { return new net.minecraft.world.level.saveddata.maps.MapId(maps.size()); }
    public void setMapData(net.minecraft.world.level.saveddata.maps.MapId id, net.minecraft.world.level.saveddata.maps.MapItemSavedData data) { maps.put(id, data); }
    public net.minecraft.world.level.saveddata.maps.MapItemSavedData getMapData(net.minecraft.world.level.saveddata.maps.MapId id) { return maps.get(id); }

    // --- difficulty, rules and daylight ---
    private net.minecraft.world.Difficulty difficulty = net.minecraft.world.Difficulty.NORMAL;
    @Override public net.minecraft.world.Difficulty getDifficulty() { return difficulty; }
    @Override public net.minecraft.world.DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new net.minecraft.world.DifficultyInstance(difficulty, dayTime, 0L, 0.0F);
    }
    /** How much the sky light is dimmed: 0 by day, 11 at night, 3 more in rain and 3 more in thunder. */
    public int getSkyDarken() {
        int darken = isDay() ? 0 : 11;
        if (raining) darken += 3;
        if (thundering) darken += 3;
        return Math.min(darken, 11);
    }

    // --- blocks ---
    @Override public BlockState getBlockState(BlockPos pos) {
        BlockState s = blocks.get(pos.asLong());
        return s != null ? s : Blocks.AIR.defaultBlockState();
    }

    @Override public boolean setBlock(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, 512); }

    /**
     * Sets the block. As the game's chunk does, the old block's onRemove runs, the new block gets
     * its block entity (a kept one when the block stays, a new one otherwise) and its onPlace;
     * then its neighbours hear of it (markAndNotifyBlock), or, while snapshots are captured, only
     * once the placement stands (ItemStack.useOn).
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight()) return false;
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        boolean captured = captureBlockSnapshots && !isClientSide;
        if (captured) capturedBlockSnapshots.add(net.neoforged.neoforge.common.util.BlockSnapshot.create(dimension, this, pos, flags));
        pos = pos.immutable();
        if (state.isAir()) blocks.remove(pos.asLong());
        else blocks.put(pos.asLong(), state);
        boolean moved = (flags & 64) != 0;
        if (!isClientSide) old.onRemove(this, pos, state, moved);
        else if (!old.is(state.getBlock()) && old.hasBlockEntity()) removeBlockEntity(pos);
        if (getBlockState(pos) != state) return true;
        if (state.hasBlockEntity()) {
            BlockEntity be = getBlockEntity(pos);
            if (be != null && be.getType().isValid(state)) {
                be.setBlockState(state);
            } else {
                if (be != null) removeBlockEntity(pos);
                BlockEntity created = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
                if (created != null) setBlockEntity(created);
            }
        }
        if (!isClientSide) state.onPlace(this, pos, old, moved);
        if (!captured) markAndNotifyBlock(pos, old, state, flags, recursionLeft);
        return true;
    }

    /** A changed block tells its neighbours; unless flag 16 is set, they update their shapes (which may break them). */
    public void markAndNotifyBlock(BlockPos pos, BlockState old, BlockState state, int flags, int recursionLeft) {
        if ((flags & Block.UPDATE_NEIGHBORS) != 0 && !isClientSide) updateNeighborsAt(pos, old.getBlock());
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
            state.updateNeighbourShapes(this, pos, flags & ~(Block.UPDATE_NEIGHBORS | Block.UPDATE_SUPPRESS_DROPS), recursionLeft - 1);
        }
    }

    /** NeoForge: while set, each block change records the block it replaced (so a cancelled placement can be undone). */
    public boolean captureBlockSnapshots;
    public final ArrayList<net.neoforged.neoforge.common.util.BlockSnapshot> capturedBlockSnapshots = new ArrayList<>();

    // --- block entities and scheduled block ticks ---
    private final Map<Long, BlockEntity> blockEntities = new HashMap<>();
    private final List<ScheduledBlockTick> blockTicks = new ArrayList<>();

    private record ScheduledBlockTick(BlockPos pos, Block block, long dueTime) {}

    @Override public BlockEntity getBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.get(pos.asLong());
        return be == null || be.isRemoved() ? null : be;
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        blockEntity.setLevel(this);
        blockEntity.clearRemoved();
        BlockEntity old = blockEntities.put(pos.asLong(), blockEntity);
        if (old != null && old != blockEntity) old.setRemoved();
        blockEntity.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos.asLong());
        if (be != null) be.setRemoved();
    }

    /** Runs the ticker each block entity's block gives for it (tickers differ between client and server). */
    public void tickBlockEntities() {
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            if (be.isRemoved() || blockEntities.get(be.getBlockPos().asLong()) != be) continue;
            BlockState state = getBlockState(be.getBlockPos());
            if (state.hasBlockEntity()) tickBlockEntity(be, state);
        }
    }

    private <T extends BlockEntity> void tickBlockEntity(BlockEntity be, BlockState state) {
        @SuppressWarnings("unchecked")
        BlockEntityType<T> type = (BlockEntityType<T>) be.getType();
        BlockEntityTicker<T> ticker = state.getTicker(this, type);
        if (ticker != null) {
            @SuppressWarnings("unchecked")
            T typed = (T) be;
            ticker.tick(this, be.getBlockPos(), state, typed);
        }
    }

    /** The block's tick runs after the delay, if the block is still there then. */
    @Override public void scheduleTick(BlockPos pos, Block block, int delay) {
        blockTicks.add(new ScheduledBlockTick(pos.immutable(), block, gameTime + delay));
    }

    /** Runs the scheduled block ticks that are due (on a server level). */
    public void runScheduledBlockTicks() {
        if (!(this instanceof net.minecraft.server.level.ServerLevel serverLevel)) return;
        List<ScheduledBlockTick> due = new ArrayList<>();
        for (ScheduledBlockTick t : blockTicks) if (t.dueTime() <= gameTime) due.add(t);
        blockTicks.removeAll(due);
        for (ScheduledBlockTick t : due) {
            BlockState state = getBlockState(t.pos());
            if (state.is(t.block())) state.tick(serverLevel, t.pos(), random);
        }
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) { return destroyBlock(pos, dropBlock, null); }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity) { return destroyBlock(pos, dropBlock, entity, 512); }

    /** Breaks the block, leaving its fluid if it held one; drops come from Block.dropResources. */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        FluidState fluid = getFluidState(pos);
        if (dropBlock) {
            BlockEntity be = state.hasBlockEntity() ? getBlockEntity(pos) : null;
            Block.dropResources(state, this, pos, be, entity, net.minecraft.world.item.ItemStack.EMPTY);
        }
        return setBlock(pos, fluid.createLegacyBlock(), Block.UPDATE_ALL, recursionLeft);
    }

    /**
     * A block changed at pos: NeoForge's NeighborNotifyEvent is posted, and unless it is cancelled each of
     * the six neighbours hears of it (neighborChanged).
     */
    public void updateNeighborsAt(BlockPos pos, Block block) {
        java.util.EnumSet<net.minecraft.core.Direction> sides = java.util.EnumSet.allOf(net.minecraft.core.Direction.class);
        if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(
                new net.neoforged.neoforge.event.level.BlockEvent.NeighborNotifyEvent(this, pos, getBlockState(pos), sides, false)).isCanceled()) return;
        for (net.minecraft.core.Direction dir : sides) {
            BlockPos neighbor = pos.relative(dir);
            getBlockState(neighbor).neighborChanged(this, neighbor, block, pos, false);
        }
    }

    /** Tells clients the block changed; the stand-in has no connection to send it over. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    /** Stand-in redstone: a neighbour that is POWERED (a pressed button, a plate, a lever) gives a signal. */
    public boolean hasNeighborSignal(BlockPos pos) {
        for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) {
            if (getBlockState(pos.relative(d)).getOptionalValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.POWERED).orElse(false)) return true;
        }
        return false;
    }
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

    /** Stand-in: the positions (packed) of every non-air block. */
    protected Map<Long, BlockState> blockMap() { return blocks; }

    // --- sound and particles: nothing to hear or see here ---
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void addAlwaysVisibleParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}

    // --- entities ---
    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity)) return false;
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    /** Stand-in hook: takes the entity out of this level's list (Entity.remove calls it). */
    public void removeEntity(Entity entity) { entities.remove(entity); }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (e != except && e.getBoundingBox().intersects(box) && predicate.test(e)) out.add(e);
        return out;
    }

    public List<Entity> getEntities(Entity except, AABB box) { return getEntities(except, box, e -> true); }

    /** A blast at the position; see Explosion for what the stand-in's blast does. */
    public Explosion explode(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, false, switch (interaction) {
            case NONE -> Explosion.BlockInteraction.KEEP;
            case TRIGGER -> Explosion.BlockInteraction.TRIGGER_BLOCK;
            default -> Explosion.BlockInteraction.DESTROY;
        });
        if (!isClientSide) explosion.explode();
        return explosion;
    }

    public enum ExplosionInteraction { NONE, BLOCK, MOB, TNT, TRIGGER }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) {
            if (clazz.isInstance(e) && e.getBoundingBox().intersects(box)) {
                T t = clazz.cast(e);
                if (predicate.test(t)) out.add(t);
            }
        }
        return out;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) {
        return getEntitiesOfClass(clazz, box, e -> true);
    }

    public abstract List<? extends Player> players();
}
