/*
 * Defines the stand block, whose InclusionStandBlockEntity holds at most one displayed item.
 * useItemOn puts an inclusion onto an empty stand, and useWithoutItem moves the stand's item into
 * the player's inventory. onRemove drops whatever is displayed when the stand is replaced by
 * another block. Changes to the block entity happen only on the server, while both sides report
 * success.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.block.entity.InclusionStandBlockEntity;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The inclusion stand. An inclusion in hand goes onto an empty stand; using an occupied stand
 * hands its item back. The block entity ticks on both sides: aura on the server, particles on the
 * client.
 */
public class InclusionStandBlock extends BaseEntityBlock {
    public static final MapCodec<InclusionStandBlock> CODEC = simpleCodec(InclusionStandBlock::new);

    public InclusionStandBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new InclusionStandBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // No side check here: both client and server get a ticker running tick, as long as the
        // asked type is INCLUSION_STAND.
        return createTickerHelper(type, ModBlockEntities.INCLUSION_STAND.get(), InclusionStandBlockEntity::tick);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Needs the block entity, an empty stand and a held stack that isInclusion accepts. A full
        // stand or any other item falls through.
        if (level.getBlockEntity(pos) instanceof InclusionStandBlockEntity stand
                && !stand.hasItem() && InclusionStandBlockEntity.isInclusion(stack)) {
            // setItem splits one item off the held stack, so only the server calls it.
            if (!level.isClientSide()) {
                stand.setItem(stack);
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide());
        }
        // Anything else, an empty hand included, goes on to useWithoutItem.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Reached with an empty hand or with any item useItemOn passed on. An empty stand gives
        // PASS.
        if (level.getBlockEntity(pos) instanceof InclusionStandBlockEntity stand && stand.hasItem()) {
            if (!level.isClientSide()) {
                ItemStack item = stand.removeItem();
                // Whatever the inventory cannot take is dropped at the player instead of staying
                // on the stand.
                if (!player.getInventory().add(item)) {
                    player.drop(item, false);
                }
            }
            // Reports success on both sides even though only the server moves the item.
            return InteractionResult.sidedSuccess(level.isClientSide());
        }
        return InteractionResult.PASS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Drops only when the block itself changes, centred one block above the stand's base. The
        // drop happens before super removes the block entity.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof InclusionStandBlockEntity stand) {
            Containers.dropItemStack(level, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5, stand.getDisplayedItem());
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
