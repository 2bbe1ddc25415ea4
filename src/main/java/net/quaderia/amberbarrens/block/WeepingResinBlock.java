/*
 * Chooses each weeping resin block's part from whether resin sits directly above and below it,
 * both when placed and whenever a vertical neighbour changes, so a column relabels itself as it
 * grows or shrinks. The part picks the outline shape and which segment drips. A block stays only
 * while the block above is resin or has a sturdy bottom face; otherwise its shape update turns it
 * to air.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A hanging column of dripping resin, like a dripstone icicle. BASE is the top segment, TIP the
 * bottom one and MIDDLE those between; a one-block drip is SINGLE. It hangs from a sturdy bottom
 * face or from more weeping resin, and resin drips from its lowest segment.
 */
public class WeepingResinBlock extends Block {
    public static final MapCodec<WeepingResinBlock> CODEC = simpleCodec(WeepingResinBlock::new);
    public static final EnumProperty<WeepingResinPart> PART = EnumProperty.create("part", WeepingResinPart.class);

    /**
     * Eight pixels wide and full height, so stacked segments join into one unbroken column.
     */
    private static final VoxelShape COLUMN_SHAPE = Block.box(4.0, 0.0, 4.0, 12.0, 16.0, 12.0);
    /**
     * Six pixels wide and hanging from the top, ending four pixels above the block's floor.
     */
    private static final VoxelShape TIP_SHAPE = Block.box(5.0, 4.0, 5.0, 11.0, 16.0, 11.0);

    public WeepingResinBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(PART, WeepingResinPart.SINGLE));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(PART);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        WeepingResinPart part = state.getValue(PART);
        // SINGLE gets the tip outline because it is also the lowest segment of its column.
        return part == WeepingResinPart.TIP || part == WeepingResinPart.SINGLE ? TIP_SHAPE : COLUMN_SHAPE;
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos abovePos = pos.above();
        BlockState above = level.getBlockState(abovePos);
        // Resin above counts as support whatever its own faces are, which lets a whole column hang
        // from one anchored top block.
        return above.is(this) || above.isFaceSturdy(level, abovePos, Direction.DOWN);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState state = this.partAt(context.getLevel(), context.getClickedPos());
        // A null state cancels the placement, so resin cannot be put under an unsupported spot.
        return state.canSurvive(context.getLevel(), context.getClickedPos()) ? state : null;
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
                                     LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (!state.canSurvive(level, pos)) {
            // Turning to air updates the block below, whose own check then fails the same way, so
            // a column loses every block under a removed support.
            return Blocks.AIR.defaultBlockState();
        }
        // Only blocks above or below change the part; side neighbours leave the state as it is.
        return direction.getAxis().isVertical() ? this.partAt(level, pos) : state;
    }

    /** The part that fits between the blocks above and below. */
    private BlockState partAt(LevelReader level, BlockPos pos) {
        boolean resinAbove = level.getBlockState(pos.above()).is(this);
        boolean resinBelow = level.getBlockState(pos.below()).is(this);
        WeepingResinPart part;
        // For a three-block column: the top has resin only below and becomes BASE, the middle has
        // both and becomes MIDDLE, the bottom has resin only above and becomes TIP.
        if (resinAbove) {
            part = resinBelow ? WeepingResinPart.MIDDLE : WeepingResinPart.TIP;
        } else {
            part = resinBelow ? WeepingResinPart.BASE : WeepingResinPart.SINGLE;
        }
        return this.defaultBlockState().setValue(PART, part);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        WeepingResinPart part = state.getValue(PART);
        // A drip shows on about one in five display ticks, and only from the lowest segment.
        if ((part == WeepingResinPart.TIP || part == WeepingResinPart.SINGLE) && random.nextInt(5) == 0) {
            level.addParticle(ParticleTypes.DRIPPING_HONEY,
                    pos.getX() + 0.5, pos.getY() + 0.2, pos.getZ() + 0.5, 0.0, 0.0, 0.0);
        }
    }

    public enum WeepingResinPart implements StringRepresentable {
        SINGLE("single"),
        BASE("base"),
        MIDDLE("middle"),
        TIP("tip");

        private final String name;

        WeepingResinPart(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }
}
