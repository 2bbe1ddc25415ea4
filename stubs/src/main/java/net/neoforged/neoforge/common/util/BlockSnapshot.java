// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.neoforge.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

/** The block that stood at a position before a change, so a cancelled placement can put it back. */
public class BlockSnapshot {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState state;
    private final int flags;

    private BlockSnapshot(ResourceKey<Level> dim, LevelAccessor level, BlockPos pos, BlockState state, int flags) {
        this.level = level;
        this.pos = pos.immutable();
        this.state = state;
        this.flags = flags;
    }

    public static BlockSnapshot create(ResourceKey<Level> dim, LevelAccessor level, BlockPos pos, int flags) {
        return new BlockSnapshot(dim, level, pos, level.getBlockState(pos), flags);
    }

    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    /** The state it replaced. */
    public BlockState getState() { return state; }
    public int getFlags() { return flags; }
    /** The state standing there now. */
    public BlockState getCurrentState() { return level.getBlockState(pos); }

    /** Puts the old state back. */
    public boolean restore() { return restore(flags); }
    public boolean restore(int flags) { return level.setBlock(pos, state, flags); }
}
