package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The biome's grass block. On random ticks it turns back to amber dirt when covered, and in light
 * 9 or more it spreads onto nearby uncovered amber dirt, the way grass spreads onto dirt.
 */
public class AmberTurfBlock extends Block {
    public static final MapCodec<AmberTurfBlock> CODEC = simpleCodec(AmberTurfBlock::new);

    public AmberTurfBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (isCovered(level, pos)) {
            level.setBlock(pos, ModBlocks.AMBER_DIRT.get().defaultBlockState(), Block.UPDATE_ALL);
            return;
        }
        if (level.getRawBrightness(pos.above(), 0) >= 9) {
            // Four tries in a 3 x 5 x 3 box, from three below to one above, as grass does.
            for (int i = 0; i < 4; ++i) {
                BlockPos target = pos.offset(random.nextInt(3) - 1, random.nextInt(5) - 3, random.nextInt(3) - 1);
                if (level.getBlockState(target).is(ModBlocks.AMBER_DIRT.get()) && !isCovered(level, target)) {
                    level.setBlock(target, this.defaultBlockState(), Block.UPDATE_ALL);
                }
            }
        }
    }

    private static boolean isCovered(LevelReader level, BlockPos pos) {
        BlockPos above = pos.above();
        return level.getBlockState(above).isSolidRender(level, above);
    }
}
