package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * The resin brazier of the crypt ritual. It starts unlit; only the resin firestriker lights it
 * (ResinFirestrikerItem sets LIT). Four lit braziers around an ancient crypt altar holding a heart
 * wake the Bog Revenant.
 */
public class ResinBrazierBlock extends Block {
    public static final MapCodec<ResinBrazierBlock> CODEC = simpleCodec(ResinBrazierBlock::new);
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public ResinBrazierBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(LIT, false));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LIT);
    }
}
