package net.quaderia.amberbarrens.block;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.block.TorchBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The standing resin torch, with an ordinary flame. Its wall form is RESIN_WALL_TORCH; the resin
 * torch item places either.
 */
public class ResinTorchBlock extends TorchBlock {
    public ResinTorchBlock(BlockBehaviour.Properties properties) {
        super(ParticleTypes.FLAME, properties);
    }
}
