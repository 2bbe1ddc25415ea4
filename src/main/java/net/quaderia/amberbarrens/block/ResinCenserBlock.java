/*
 * Censer block with a LIT state, false by default, and a ResinCenserBlockEntity that only the
 * server ticks. A held stack counts as incense when ResinCenserBlockEntity.getIncenseBurnTime
 * gives it a positive time. The server then passes the stack to addIncense, and the result decides
 * whether the use is consumed or fails. Any other item falls through to the block's default
 * interaction.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.block.entity.ResinCenserBlockEntity;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The resin censer. Pine resin or amber heather used on it is burned as incense by the block
 * entity; LIT shows while it smokes.
 */
public class ResinCenserBlock extends BaseEntityBlock {
    /**
     * The codec rebuilds the block from its Properties only.
     */
    public static final MapCodec<ResinCenserBlock> CODEC = simpleCodec(ResinCenserBlock::new);
    /**
     * Shares the vanilla lit property, so the model can switch on it.
     */
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public ResinCenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A new censer starts dark until the block entity lights it.
        this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // Needed because BaseEntityBlock renders nothing by default.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ResinCenserBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // No client ticking. Server ticking only runs when the type is RESIN_CENSER.
        return level.isClientSide() ? null
                : createTickerHelper(type, ModBlockEntities.RESIN_CENSER.get(), ResinCenserBlockEntity::serverTick);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // A burn time of zero or less means the item is not incense, so it skips the censer
        // entirely.
        if (ResinCenserBlockEntity.getIncenseBurnTime(stack) > 0
                && level.getBlockEntity(pos) instanceof ResinCenserBlockEntity censer) {
            // addIncense spends the item, so only the server calls it.
            if (!level.isClientSide()) {
                // CONSUME marks the use as taken. FAIL stops the interaction, so the held item is
                // not used on anything else this click.
                return censer.addIncense(stack) ? ItemInteractionResult.CONSUME : ItemInteractionResult.FAIL;
            }
            // The client cannot know whether addIncense will accept the item, so it reports
            // success for the arm swing and leaves the real outcome to the server.
            return ItemInteractionResult.SUCCESS;
        }
        // Lets useWithoutItem run as for an empty hand.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }
}
