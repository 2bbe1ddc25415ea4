/*
 * Branch block that hangs on a horizontal side of a trunk. Placement uses the clicked side face as
 * FACING, and is cancelled on top or bottom faces or when the trunk face is not sturdy. canSurvive
 * checks the neighbour opposite FACING. updateShape reruns that check whenever that neighbour
 * changes, and turns the branch into air once it fails. The outline is a 4x4 bar along the FACING
 * axis.
 */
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
 * A short branch sticking out of the side of a trunk. FACING points away from the trunk, which is
 * the block behind it; the branch falls off when that side is no longer sturdy.
 */
public class ResinPineBranchBlock extends HorizontalDirectionalBlock {
    /**
     * Rebuilds the block from its Properties; ResinShelfFungusBlock has its own codec.
     */
    public static final MapCodec<ResinPineBranchBlock> CODEC = simpleCodec(ResinPineBranchBlock::new);

    /**
     * Runs the full 16 along X and is 4 thick, centred, for a branch facing east or west. The Z
     * shape is the same bar turned for north and south.
     */
    private static final VoxelShape X_AXIS_SHAPE = Block.box(0.0, 6.0, 6.0, 16.0, 10.0, 10.0);
    private static final VoxelShape Z_AXIS_SHAPE = Block.box(6.0, 6.0, 0.0, 10.0, 10.0, 16.0);

    public ResinPineBranchBlock(BlockBehaviour.Properties properties) {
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
        // Only the axis matters, so opposite facings share one outline.
        return state.getValue(FACING).getAxis() == Direction.Axis.X ? X_AXIS_SHAPE : Z_AXIS_SHAPE;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        Direction facing = state.getValue(FACING);
        // Example: FACING EAST puts the trunk at the west neighbour.
        BlockPos trunkPos = pos.relative(facing.getOpposite());
        // It tests the trunk's face turned toward the branch, the EAST face in that example, for
        // sturdiness.
        return level.getBlockState(trunkPos).isFaceSturdy(level, trunkPos, facing);
    }

    /** Placed on the side face that was clicked. */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction face = context.getClickedFace();
        // Clicking a top or bottom face gives no valid FACING, and a null state cancels the
        // placement.
        if (face.getAxis().isVertical()) {
            return null;
        }
        BlockState state = this.defaultBlockState().setValue(FACING, face);
        // Also refuses placement against a face that is not sturdy, such as leaves or a fence.
        return state.canSurvive(context.getLevel(), context.getClickedPos()) ? state : null;
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
                                     LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a change on the trunk side can make the branch fall. Returning air removes it in
        // place.
        if (direction == state.getValue(FACING).getOpposite() && !state.canSurvive(level, pos)) {
            return Blocks.AIR.defaultBlockState();
        }
        // Any other change gets the base shape update.
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }
}
