/*
 * Amber cluster that passes its height, box offset and properties to the amethyst cluster base
 * unchanged.
 */
package net.quaderia.amberbarrens.block;

import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AmberClusterBlock extends AmethystClusterBlock {
    public AmberClusterBlock(float height, float aabbOffset, BlockBehaviour.Properties properties) {
        super(height, aabbOffset, properties);
    }
}
