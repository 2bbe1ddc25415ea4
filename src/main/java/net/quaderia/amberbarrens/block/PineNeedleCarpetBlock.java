/*
 * Pine-needle carpet with its own placement rules and tar behaviour. canSurvive refuses another
 * carpet below and accepts a sturdy top face or a tar block. On a still water source it is
 * accepted only when a horizontal neighbour, or the block under that neighbour, has a sturdy top.
 * Over tar the carpet has no collision, and a living entity touching or stepping on it on the
 * server breaks it without drops and plays a grass sound.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PineNeedleCarpetBlock extends CarpetBlock {
    /**
     * The codec rebuilds the block from its properties through the one-argument constructor.
     */
    public static final MapCodec<PineNeedleCarpetBlock> CODEC = simpleCodec(PineNeedleCarpetBlock::new);

    public PineNeedleCarpetBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<PineNeedleCarpetBlock> codec() {
        return CODEC;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos belowPos = pos.below();
        BlockState belowState = level.getBlockState(belowPos);
        // This test comes first, so carpet on carpet is refused even if the lower carpet would
        // pass a later test.
        if (belowState.getBlock() instanceof CarpetBlock) {
            return false;
        }
        if (belowState.isFaceSturdy(level, belowPos, Direction.UP)) {
            return true;
        }
        if (belowState.is(ModBlocks.TAR_BLOCK.get())) {
            return true;
        }
        // Floating on still water needs a sturdy neighbour beside it
        if (belowState.is(Blocks.WATER) && belowState.getFluidState().isSource()) {
            // Any one of the four horizontal sides is enough: either the neighbour level with the
            // carpet or the block under it must have a sturdy top face.
            for (Direction direction : Direction.Plane.HORIZONTAL) {
                BlockPos sidePos = pos.relative(direction);
                if (level.getBlockState(sidePos).isFaceSturdy(level, sidePos, Direction.UP) ||
                    level.getBlockState(sidePos.below()).isFaceSturdy(level, sidePos.below(), Direction.UP)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // With tar below, the carpet has no collision, so entities are not held up by it; any
        // other support keeps the normal carpet shape.
        if (level.getBlockState(pos.below()).is(ModBlocks.TAR_BLOCK.get())) {
            return Shapes.empty();
        }
        return super.getCollisionShape(state, level, pos, context);
    }

    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Only living entities on the server break it; items and projectiles leave it in place,
        // and destroyBlock with false drops nothing.
        if (!level.isClientSide() && entity instanceof LivingEntity) {
             BlockState below = level.getBlockState(pos.below());
            if (below.is(ModBlocks.TAR_BLOCK.get())) {
                level.destroyBlock(pos, false);
                level.playSound(null, pos, SoundEvents.GRASS_BREAK, SoundSource.BLOCKS, 1.0f, 0.8f);
            }
        }
        super.entityInside(state, level, pos, entity);
    }

    @Override
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        // It applies the same test as entityInside, so either kind of contact breaks the carpet;
        // the super call still runs afterwards.
        if (!level.isClientSide() && entity instanceof LivingEntity) {
            BlockState below = level.getBlockState(pos.below());
            if (below.is(ModBlocks.TAR_BLOCK.get())) {
                level.destroyBlock(pos, false);
                level.playSound(null, pos, SoundEvents.GRASS_BREAK, SoundSource.BLOCKS, 1.0f, 0.8f);
            }
        }
        super.stepOn(level, pos, state, entity);
    }
}
