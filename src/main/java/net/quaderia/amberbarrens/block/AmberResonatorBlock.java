/*
 * Defines the resonator block, which holds a SUPERCHARGED flag, renders as a normal model and
 * keeps an AmberResonatorBlockEntity whose serverTick runs only on the server. Item use is routed
 * by what the player holds. Pine resin calls supercharge on the block entity and uses up one resin
 * outside creative mode. The amber dagger calls triggerAcousticShatter. Every other item falls
 * through to the default interaction. Both actions change the block entity only on the server,
 * while the client still reports success.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.block.entity.AmberResonatorBlockEntity;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.quaderia.amberbarrens.registry.ModItems;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The amber resonator. Pine resin powers it up (SUPERCHARGED); a strike with the amber dagger sets
 * off its acoustic shatter. The field itself runs in the block entity's server tick.
 */
public class AmberResonatorBlock extends BaseEntityBlock {
    public static final MapCodec<AmberResonatorBlock> CODEC = simpleCodec(AmberResonatorBlock::new);
    /**
     * Block state flag registered in createBlockStateDefinition and false in the default state.
     */
    public static final BooleanProperty SUPERCHARGED = BooleanProperty.create("supercharged");

    /**
     * One resin keeps the widened field up for a minute. A new resin restarts the count.
     */
    private static final int SUPERCHARGE_TICKS = 1200;

    public AmberResonatorBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(SUPERCHARGED, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(SUPERCHARGED);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AmberResonatorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // There is no ticker on the client. On the server, createTickerHelper returns serverTick
        // only when the asked type is the registered AMBER_RESONATOR type, and null for any other.
        return level.isClientSide() ? null
                : createTickerHelper(type, ModBlockEntities.AMBER_RESONATOR.get(), AmberResonatorBlockEntity::serverTick);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Without the expected block entity at pos, neither item can act, so the use falls through
        // to the default interaction.
        if (!(level.getBlockEntity(pos) instanceof AmberResonatorBlockEntity resonator)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (stack.is(ModItems.PINE_RESIN.get())) {
            if (!level.isClientSide()) {
                resonator.supercharge(SUPERCHARGE_TICKS);
                // Creative players keep their resin; everyone else loses one item from the held
                // stack per use.
                if (!player.getAbilities().instabuild) {
                    stack.shrink(1);
                }
            }
            // sidedSuccess gives SUCCESS on the client and CONSUME on the server, so the click
            // counts as handled on both sides even though only the server changed anything.
            return ItemInteractionResult.sidedSuccess(level.isClientSide());
        }
        if (stack.is(ModItems.AMBER_DAGGER.get())) {
            if (!level.isClientSide()) {
                resonator.triggerAcousticShatter(player);
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide());
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }
}
