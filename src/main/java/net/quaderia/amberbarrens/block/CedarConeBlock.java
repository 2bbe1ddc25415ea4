/*
 * Defines a cone block that must sit against a cedar leaves or cedar log block and ages on random
 * ticks. FACING picks the outline, and canSurvive looks for the support one step opposite to
 * FACING. Placement turns the clicked face into FACING and is refused when there is no support.
 * updateShape turns the cone to air once its support side no longer holds a cedar block.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A cone hanging under cedar leaves (FACING DOWN) or on the side of a cedar log or leaves (FACING
 * points away from the support). AGE 0-1 grows on random ticks; AGE 2 is ripe.
 */
public class CedarConeBlock extends Block {
    public static final MapCodec<CedarConeBlock> CODEC = simpleCodec(CedarConeBlock::new);
    /** Down and the four horizontal directions. */
    public static final DirectionProperty FACING = BlockStateProperties.FACING_HOPPER;
    /**
     * Range 0 to 2. AGE 2 is the top value, and ripe cones no longer tick.
     */
    public static final IntegerProperty AGE = BlockStateProperties.AGE_2;

    private static final VoxelShape HANGING_SHAPE = Block.box(5.0, 6.0, 5.0, 11.0, 16.0, 11.0);
    /**
     * A NORTH-facing cone rests on the support to its south, so its box hugs the south face, z 10
     * to 16. The other side shapes mirror this.
     */
    private static final VoxelShape NORTH_SHAPE = Block.box(5.0, 4.0, 10.0, 11.0, 12.0, 16.0);
    private static final VoxelShape SOUTH_SHAPE = Block.box(5.0, 4.0, 0.0, 11.0, 12.0, 6.0);
    private static final VoxelShape EAST_SHAPE = Block.box(0.0, 4.0, 5.0, 6.0, 12.0, 11.0);
    private static final VoxelShape WEST_SHAPE = Block.box(10.0, 4.0, 5.0, 16.0, 12.0, 11.0);

    public CedarConeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.DOWN).setValue(AGE, 0));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, AGE);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return switch (state.getValue(FACING)) {
            case NORTH -> NORTH_SHAPE;
            case SOUTH -> SOUTH_SHAPE;
            case EAST -> EAST_SHAPE;
            case WEST -> WEST_SHAPE;
            // DOWN, the only other value FACING_HOPPER allows, uses the hanging shape.
            default -> HANGING_SHAPE;
        };
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Example: FACING EAST looks at the block to the west, and FACING DOWN looks at the block
        // above.
        BlockState support = level.getBlockState(pos.relative(state.getValue(FACING).getOpposite()));
        return support.is(ModBlocks.CEDAR_LEAVES.get()) || support.is(ModBlocks.CEDAR_LOG.get());
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        Direction face = context.getClickedFace();
        // UP is not a value of FACING_HOPPER, so a cone placed on top of a block is refused before
        // setValue could reject it.
        if (face == Direction.UP) {
            return null;
        }
        BlockState state = this.defaultBlockState().setValue(FACING, face);
        // Clicking the east face of a cedar log gives FACING EAST with the log to the west, so the
        // check passes. A null state cancels the placement.
        return state.canSurvive(context.getLevel(), context.getClickedPos()) ? state : null;
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
                                     LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a change on the support side can make the cone fall; changes from other neighbours
        // go on to super.
        if (direction == state.getValue(FACING).getOpposite() && !state.canSurvive(level, pos)) {
            return Blocks.AIR.defaultBlockState();
        }
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    /** Only unripe cones tick. */
    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return state.getValue(AGE) < 2;
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = state.getValue(AGE);
        // One chance in five per random tick, so a cone at AGE 0 needs two successful ticks to
        // ripen.
        if (age < 2 && random.nextInt(5) == 0) {
            level.setBlock(pos, state.setValue(AGE, age + 1), Block.UPDATE_CLIENTS);
        }
    }
}
