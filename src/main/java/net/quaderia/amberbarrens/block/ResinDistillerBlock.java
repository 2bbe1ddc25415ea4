/*
 * Distiller block whose ResinDistillerBlockEntity is both the menu it opens and the container it
 * drops. The block entity is ticked only on the server through serverTick. Using the block with an
 * empty hand opens the menu on the server. Replacing the block with a different block spills the
 * stored items before the base removal discards the block entity. The LIT state drives client
 * smoke particles in animateTick.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.block.entity.ResinDistillerBlockEntity;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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
 * The resin distiller. Using it opens its menu; the block entity cooks on the server and sets LIT
 * while fuel burns, and a lit distiller glows and smokes.
 */
public class ResinDistillerBlock extends BaseEntityBlock {
    /**
     * Rebuilds the block from its Properties alone.
     */
    public static final MapCodec<ResinDistillerBlock> CODEC = simpleCodec(ResinDistillerBlock::new);
    /**
     * Read by animateTick on the client to decide whether to smoke.
     */
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public ResinDistillerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Unlit until the block entity sets LIT.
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
        // BaseEntityBlock would render nothing without this.
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ResinDistillerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Ticks on the server only, and only for a RESIN_DISTILLER block entity.
        return level.isClientSide() ? null
                : createTickerHelper(type, ModBlockEntities.RESIN_DISTILLER.get(), ResinDistillerBlockEntity::serverTick);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The client menu reads nothing from the open buffer, so the plain openMenu is enough.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof ResinDistillerBlockEntity distiller) {
            // openMenu takes the block entity as the menu provider, so it supplies both the title
            // and the server-side menu.
            player.openMenu(distiller);
        }
        // Gives SUCCESS on the client, so the hand swings, and CONSUME on the server, whether or
        // not a menu opened.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A LIT change keeps the block, so only a real removal spills the six slots.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof ResinDistillerBlockEntity distiller) {
            // The block entity serves as the container here. Each stack is spawned as item
            // entities at pos, and this must happen before super.onRemove discards the block
            // entity.
            Containers.dropContents(level, pos, distiller);
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (state.getValue(LIT)) {
            // Example: random draws in [0, 1) give an x offset of 0.5 + (r - 0.5) * 0.4, so the
            // smoke spreads from 0.3 to 0.7 across the top. It starts 0.05 above the block and
            // rises at 0.03 per tick.
            level.addParticle(ParticleTypes.SMOKE,
                    pos.getX() + 0.5 + (random.nextDouble() - 0.5) * 0.4, pos.getY() + 1.05,
                    pos.getZ() + 0.5 + (random.nextDouble() - 0.5) * 0.4, 0.0, 0.03, 0.0);
        }
    }
}
