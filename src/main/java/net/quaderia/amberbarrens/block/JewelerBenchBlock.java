/*
 * Defines the bench block, whose horizontal FACING is set toward the placing player, and a
 * JewelerBenchBlockEntity that does the real work. Any non-empty held stack is handed to
 * interactWithItem, and an empty hand goes to interactEmptyHand. Their results are returned
 * unchanged, so side checks and item changes live in the block entity. Replacing the bench with a
 * different block drops the stored item first.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.block.entity.JewelerBenchBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The jeweler bench. An item in hand goes to the block entity's interactWithItem, an empty hand
 * to interactEmptyHand. FACING turns the renderer's spinning item.
 */
public class JewelerBenchBlock extends BaseEntityBlock {
    public static final MapCodec<JewelerBenchBlock> CODEC = simpleCodec(JewelerBenchBlock::new);
    /**
     * Horizontal only, so up and down never occur; NORTH is the default until placement sets it.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public JewelerBenchBlock(BlockBehaviour.Properties properties) {
        super(properties);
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

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The working side faces the player who places it.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // One block entity per bench, created for every state, since FACING does not change it.
        return new JewelerBenchBlockEntity(pos, state);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // An empty hand goes on to useWithoutItem, where Shift takes the item back.
        if (!stack.isEmpty() && level.getBlockEntity(pos) instanceof JewelerBenchBlockEntity bench) {
            // The block entity decides the result, including whether to pass, so this method adds
            // no side check of its own.
            return bench.interactWithItem(stack, player, hand);
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Called for an empty hand, and also when useItemOn passed on. Without the block entity it
        // passes.
        if (level.getBlockEntity(pos) instanceof JewelerBenchBlockEntity bench) {
            return bench.interactEmptyHand(player);
        }
        return InteractionResult.PASS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // An unfinished piece is dropped rather than lost with the bench.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof JewelerBenchBlockEntity bench) {
            // Skipped when only the state changes, such as FACING. The item is dropped at the
            // centre, 0.9 up, before super removes the block entity that holds it.
            Containers.dropItemStack(level, pos.getX() + 0.5, pos.getY() + 0.9, pos.getZ() + 0.5, bench.getStoredItem());
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
