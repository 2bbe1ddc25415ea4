/*
 * A glass block that bone-meals a plant below it on random daytime ticks. randomTick looks
 * straight down through air and other amber glass for the first other block within twelve blocks.
 * If that block accepts bone meal, it is grown and spawnGreenhouseParticles shows a green sparkle
 * above it, sent from the server.
 */
package net.quaderia.amberbarrens.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.TransparentBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class AmberGlassBlock extends TransparentBlock {

    public AmberGlassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Always true, so the game calls randomTick for every block of this type, whatever its state.
     */
    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return true;
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.randomTick(state, level, pos, random);

        // 1 in 4 chance to act
        if (random.nextInt(4) == 0) {
            // Only daytime ticks act, so together with the roll above, a quarter of daytime random
            // ticks start a search.
            if (level.isDay()) {
                // Search downwards for a plant that can be bonemealed
                for (int i = 1; i <= 12; ++i) {
                    // The distance runs from 1 to 12, so the block right under the glass is
                    // checked first and nothing deeper than twelve blocks is reached.
                    BlockPos targetPos = pos.below(i);
                    BlockState targetState = level.getBlockState(targetPos);

                    // Skip air
                    if (targetState.isAir()) {
                        continue;
                    }

                    // Skip other amber glass blocks
                    if (targetState.getBlock() instanceof AmberGlassBlock) {
                        continue;
                    }

                    // If it is bonemealable, bone meal it
                    if (targetState.getBlock() instanceof BonemealableBlock growable) {
                        // A bonemealable block that refuses bone meal right now, such as a fully
                        // grown crop, still ends the search, so it shields any plant beneath it.
                        if (growable.isValidBonemealTarget(level, targetPos, targetState)) {
                            growable.performBonemeal(level, random, targetPos, targetState);
                            spawnGreenhouseParticles(level, targetPos);
                        }

                        // Stop searching after we found and processed the first plant
                        break;
                    }

                    // If it is a solid block or un-bonemealable plant/obstruction, stop search
                    break;
                }
            }
        }
    }

    private void spawnGreenhouseParticles(ServerLevel level, BlockPos targetPos) {
        double xOffset = 0.3;
        double yOffset = 0.2;
        double zOffset = 0.3;
        double speed = 0.02;
        int particleCount = 3;

        // Three happy-villager particles are centred 0.8 above the block's base, spread 0.3 on x
        // and z and 0.2 on y, with speed 0.02.
        level.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                targetPos.getX() + 0.5, targetPos.getY() + 0.8, targetPos.getZ() + 0.5,
                particleCount, xOffset, yOffset, zOffset, speed);
    }
}
