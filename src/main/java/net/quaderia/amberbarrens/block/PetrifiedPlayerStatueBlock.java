/*
 * Defines a two-block statue from FACING and HALF. Hand placement checks for room and returns a
 * LOWER state facing the placer, and setPlacedBy then writes the matching UPPER half above. Only
 * the LOWER half gets a PetrifiedPlayerStatueBlockEntity, so its stored stacks drop only when the
 * lower position is removed. updateShape ties the halves together, turning either into air when
 * the block on its partner side is not the other half of this block.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.block.entity.PetrifiedPlayerStatueBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

import org.jetbrains.annotations.Nullable;

/**
 * A two-block petrified player statue. The block entity sits on the LOWER half only; breaking
 * either half takes the other with it and spills the stored items.
 */
public class PetrifiedPlayerStatueBlock extends BaseEntityBlock {
    public static final MapCodec<PetrifiedPlayerStatueBlock> CODEC = simpleCodec(PetrifiedPlayerStatueBlock::new);
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

    public PetrifiedPlayerStatueBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // LOWER is the default, so the state from getStateForPlacement is always the lower half.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, HALF);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The UPPER half returns null and has no block entity, so getBlockEntity there finds
        // nothing.
        return state.getValue(HALF) == DoubleBlockHalf.LOWER ? new PetrifiedPlayerStatueBlockEntity(pos, state) : null;
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Placed by hand it needs room for the upper half.
        BlockPos pos = context.getClickedPos();
        Level level = context.getLevel();
        // The top layer is getMaxBuildHeight() - 1, so the clicked y must lie below it. With a
        // maximum of 320, y 318 passes with the upper half at 319, while y 319 is refused.
        if (pos.getY() < level.getMaxBuildHeight() - 1 && level.getBlockState(pos.above()).canBeReplaced()) {
            return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
        }
        return null;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Runs once the lower half is in the world and copies its FACING into the UPPER half
        // written above.
        level.setBlock(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER), Block.UPDATE_ALL);
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        DoubleBlockHalf half = state.getValue(HALF);
        // Each half stands only while its other half stands beside it.
        if (direction == (half == DoubleBlockHalf.LOWER ? Direction.UP : Direction.DOWN)
                && !(neighborState.is(this) && neighborState.getValue(HALF) != half)) {
            return Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // The lost items come back out wherever the statue is broken.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof PetrifiedPlayerStatueBlockEntity statue) {
            // Breaking the upper half turns the lower one to air through updateShape, so either
            // way this drop runs for the lower position.
            for (ItemStack stack : statue.getStoredItemStacks()) {
                Containers.dropItemStack(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);
            }
        }
        // super removes the block entity, so the stacks are read first.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
