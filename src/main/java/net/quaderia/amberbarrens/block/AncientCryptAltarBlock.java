/*
 * Defines the altar block, which renders as a normal model and keeps an
 * AncientCryptAltarBlockEntity ticked only on the server. Using a mummified amber heart on an
 * altar whose heart slot is empty hands the stack to insertHeart. Any other use passes to the
 * default interaction. When the altar is replaced by a different block, the stored heart is
 * dropped above it before the block entity goes away.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.block.entity.AncientCryptAltarBlockEntity;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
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
 * The ancient crypt altar. A mummified amber heart used on it goes into its block entity, which
 * waits on the server for four lit resin braziers.
 */
public class AncientCryptAltarBlock extends BaseEntityBlock {
    public static final MapCodec<AncientCryptAltarBlock> CODEC = simpleCodec(AncientCryptAltarBlock::new);

    public AncientCryptAltarBlock(BlockBehaviour.Properties properties) {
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
        return new AncientCryptAltarBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns null on the client, and on the server returns a ticker only for the registered
        // ANCIENT_CRYPT_ALTAR type, so serverTick never runs client-side.
        return level.isClientSide() ? null
                : createTickerHelper(type, ModBlockEntities.ANCIENT_CRYPT_ALTAR.get(), AncientCryptAltarBlockEntity::serverTick);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // All three checks must hold: the held item is the heart, the block entity exists, and no
        // heart is stored yet. A second heart passes to the default interaction.
        if (stack.is(ModItems.MUMMIFIED_AMBER_HEART.get())
                && level.getBlockEntity(pos) instanceof AncientCryptAltarBlockEntity altar && altar.getHeart().isEmpty()) {
            // insertHeart splits the heart off the held stack, so only the server calls it.
            if (!level.isClientSide()) {
                altar.insertHeart(stack);
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide());
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A state change that keeps the same block skips the drop. The heart spawns centred on x
        // and z, one block up from the altar's base.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof AncientCryptAltarBlockEntity altar) {
            Containers.dropItemStack(level, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5, altar.getHeart());
        }
        // super removes the block entity when the block changes, so the heart is read before this
        // call.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
