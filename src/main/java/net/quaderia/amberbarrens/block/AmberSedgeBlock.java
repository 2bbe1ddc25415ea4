/*
 * Defines a bush block with a fixed, slightly short outline. It accepts bone meal whenever the
 * block above is empty, then swaps itself for the two-block TALL_AMBER_SEDGE plant.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Short marsh grass. Bone meal grows it into TALL_AMBER_SEDGE when the space above is free.
 */
public class AmberSedgeBlock extends BushBlock implements BonemealableBlock {
    public static final MapCodec<AmberSedgeBlock> CODEC = simpleCodec(AmberSedgeBlock::new);
    /**
     * Box in pixel units: 2 to 14 across x and z, 0 to 13 high. The outline is 12 wide and 13
     * tall, inset 2 pixels from each side.
     */
    private static final VoxelShape SHAPE = Block.box(2.0, 0.0, 2.0, 14.0, 13.0, 14.0);

    public AmberSedgeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        // Only the block directly above is checked, because the tall plant's upper half goes
        // there.
        return level.isEmptyBlock(pos.above());
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Every accepted bone meal use grows the plant, with no random chance.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // placeAt replaces this block with the lower half and puts the upper half above it.
        DoublePlantBlock.placeAt(level, ModBlocks.TALL_AMBER_SEDGE.get().defaultBlockState(), pos, Block.UPDATE_CLIENTS);
    }
}
