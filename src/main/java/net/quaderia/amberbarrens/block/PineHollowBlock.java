/*
 * Pine hollow block that holds one horizontal FACING value, set so the opening faces the placer,
 * and backs each position with a PineHollowBlockEntity. The block entity is ticked only on the
 * server through PineHollowBlockEntity.serverTick. When the block is really replaced by another
 * block, onRemove has the block entity empty its squirrels while it still exists, and only then
 * hands over to the base removal.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.block.entity.PineHollowBlockEntity;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * A pine log with a squirrel hollow opening toward FACING. The block entity keeps the squirrels;
 * breaking the hollow lets them all out and drops its store of nuts and cones.
 */
public class PineHollowBlock extends BaseEntityBlock {
    /**
     * simpleCodec rebuilds the block from its Properties alone; codec() hands this back to the
     * registry.
     */
    public static final MapCodec<PineHollowBlock> CODEC = simpleCodec(PineHollowBlock::new);
    /**
     * Only the four horizontal directions are possible, so the opening can never point up or down.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public PineHollowBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // NORTH is only the fallback for states made without a placement context;
        // getStateForPlacement overrides it.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /** The opening faces the player who places it. */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Example: a player looking east gets EAST from getHorizontalDirection, and its opposite,
        // WEST, points the opening back at them.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // BaseEntityBlock renders nothing by default, so MODEL is needed for the block model to
        // show.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PineHollowBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The client gets no ticker. createTickerHelper also gives null when the asked type is not
        // PINE_HOLLOW, so other block entities placed here are not ticked with serverTick.
        return level.isClientSide() ? null
                : createTickerHelper(type, ModBlockEntities.PINE_HOLLOW.get(), PineHollowBlockEntity::serverTick);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Only when the hollow itself goes, not on a change of its own state.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof PineHollowBlockEntity hollow) {
            // This must run before super.onRemove, because the base removal drops the block entity
            // and its squirrels with it.
            hollow.emptyAllSquirrels(level, pos);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
