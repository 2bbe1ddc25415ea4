package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A glowing bracket fungus on the side of a trunk. FACING points away from the trunk, which is the
 * block behind it; the fungus falls off when that side is no longer sturdy. Its light level comes
 * from the block properties.
 */
public class ResinShelfFungusBlock extends HorizontalDirectionalBlock {
    public static final MapCodec<ResinShelfFungusBlock> CODEC = simpleCodec(ResinShelfFungusBlock::new);

    private static final VoxelShape NORTH_SHAPE = Block.box(1.0, 4.0, 8.0, 15.0, 10.0, 16.0);
    private static final VoxelShape SOUTH_SHAPE = Block.box(1.0, 4.0, 0.0, 15.0, 10.0, 8.0);
    private static final VoxelShape EAST_SHAPE = Block.box(0.0, 4.0, 1.0, 8.0, 10.0, 15.0);
    private static final VoxelShape WEST_SHAPE = Block.box(8.0, 4.0, 1.0, 16.0, 10.0, 15.0);

    public ResinShelfFungusBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.getValue(FACING)) {
            case SOUTH -> SOUTH_SHAPE;
            case EAST -> EAST_SHAPE;
            case WEST -> WEST_SHAPE;
            default -> NORTH_SHAPE;
        };
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        Direction facing = state.getValue(FACING);
        BlockPos trunkPos = pos.relative(facing.getOpposite());
        return level.getBlockState(trunkPos).isFaceSturdy(level, trunkPos, facing);
    }

    /** Placed on the side face that was clicked. */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction face = context.getClickedFace();
        if (face.getAxis().isVertical()) {
            return null;
        }
        BlockState state = this.defaultBlockState().setValue(FACING, face);
        return state.canSurvive(context.getLevel(), context.getClickedPos()) ? state : null;
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
                                     LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (direction == state.getValue(FACING).getOpposite() && !state.canSurvive(level, pos)) {
            return Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }
}
