package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A glowing bracket fungus on the side of a trunk. It hangs on the trunk as a branch does (FACING
 * points away from the trunk; it falls off when that side is no longer sturdy), with its own
 * shape. Its light level comes from the block properties.
 */
public class ResinShelfFungusBlock extends ResinPineBranchBlock {
    public static final MapCodec<ResinShelfFungusBlock> CODEC = simpleCodec(ResinShelfFungusBlock::new);

    private static final VoxelShape NORTH_SHAPE = Block.box(1.0, 4.0, 8.0, 15.0, 10.0, 16.0);
    private static final VoxelShape SOUTH_SHAPE = Block.box(1.0, 4.0, 0.0, 15.0, 10.0, 8.0);
    private static final VoxelShape EAST_SHAPE = Block.box(0.0, 4.0, 1.0, 8.0, 10.0, 15.0);
    private static final VoxelShape WEST_SHAPE = Block.box(8.0, 4.0, 1.0, 16.0, 10.0, 15.0);

    public ResinShelfFungusBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.getValue(FACING)) {
            case SOUTH -> SOUTH_SHAPE;
            case EAST -> EAST_SHAPE;
            case WEST -> WEST_SHAPE;
            default -> NORTH_SHAPE;
        };
    }
}
