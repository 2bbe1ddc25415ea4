// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AmethystClusterBlock extends Block {
    /** The side the crystal grows toward; it stands on the block opposite. */
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    protected final float height;
    protected final float aabbOffset;

    public AmethystClusterBlock(float height, float aabbOffset, BlockBehaviour.Properties properties) {
        super(properties);
        this.height = height;
        this.aabbOffset = aabbOffset;
        // Only FACING is defined here. Vanilla's cluster also has WATERLOGGED (false by default),
        // and its placement and shape updates read and keep water; this stub does neither.
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.UP));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }

    /** A crystal of the given height (pixels) and width (16 less twice the offset), rising from its support. */
    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        double lo = aabbOffset;
        double hi = 16.0 - aabbOffset;
        return switch (state.getValue(FACING)) {
            case UP -> Block.box(lo, 0.0, lo, hi, height, hi);
            case DOWN -> Block.box(lo, 16.0 - height, lo, hi, 16.0, hi);
            case NORTH -> Block.box(lo, lo, 16.0 - height, hi, hi, 16.0);
            case SOUTH -> Block.box(lo, lo, 0.0, hi, hi, height);
            case EAST -> Block.box(0.0, lo, lo, height, hi, hi);
            case WEST -> Block.box(16.0 - height, lo, lo, 16.0, hi, hi);
        };
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        Direction facing = state.getValue(FACING);
        BlockPos support = pos.relative(facing.getOpposite());
        return level.getBlockState(support).isFaceSturdy(level, support, facing);
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return direction == state.getValue(FACING).getOpposite() && !state.canSurvive(level, pos)
                ? Blocks.AIR.defaultBlockState() : super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getClickedFace());
    }
}
