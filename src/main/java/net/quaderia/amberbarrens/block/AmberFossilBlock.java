/*
 * Defines a block entity block with FACING and PART state. It draws its amber as an ordinary model
 * and gives every position an AmberFossilBlockEntity. Hand placement always yields the default
 * SINGLE part, turned toward the placer, so LOWER and UPPER states come only from code that sets
 * them directly. When a neighbour changes, updateShape lets a LOWER or UPPER half check its
 * partner side. If that block is gone, the half turns itself to air, and the other half then sees
 * the air and removes itself too.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.block.entity.AmberFossilBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Amber block holding a preserved mob, which AmberFossilBlockEntityRenderer draws from the block
 * entity. A two-block fossil is a LOWER and an UPPER half; losing either half removes the other.
 */
public class AmberFossilBlock extends BaseEntityBlock {
    /**
     * Built by simpleCodec from the properties constructor and returned by codec() below.
     */
    public static final MapCodec<AmberFossilBlock> CODEC = simpleCodec(AmberFossilBlock::new);
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Serialized under the block state key part. The constructor defaults it to SINGLE, so only
     * explicit setValue calls make a two-block fossil.
     */
    public static final EnumProperty<FossilPart> PART = EnumProperty.create("part", FossilPart.class);

    public AmberFossilBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(PART, FossilPart.SINGLE));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, PART);
    }

    /**
     * A hand-placed fossil is always a single block facing the player.
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
                                     LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        FossilPart part = state.getValue(PART);
        // Only the partner side matters: UP for a LOWER half and DOWN for an UPPER half. A SINGLE
        // fossil never matches and goes straight to super.
        boolean partnerSide = (part == FossilPart.LOWER && direction == Direction.UP)
                || (part == FossilPart.UPPER && direction == Direction.DOWN);
        // Any state of this block counts as the partner, whatever its PART. Anything else, air
        // included, turns this half to air, which then triggers the same check in the other half.
        if (partnerSide && !neighborState.is(this)) {
            return Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    /**
     * BaseEntityBlock is invisible by default; the amber itself is a normal block model.
     */
    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AmberFossilBlockEntity(pos, state);
    }
}
