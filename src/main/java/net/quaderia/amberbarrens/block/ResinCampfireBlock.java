package net.quaderia.amberbarrens.block;

import net.quaderia.amberbarrens.block.entity.ResinCampfireBlockEntity;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The resin campfire: a vanilla campfire (signal particles, 1 fire damage) that places its own
 * block entity. The vanilla ticker only answers to the vanilla campfire type, so the ticker is
 * built here for RESIN_CAMPFIRE.
 */
public class ResinCampfireBlock extends CampfireBlock {

    public ResinCampfireBlock(BlockBehaviour.Properties properties) {
        super(true, 1, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ResinCampfireBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        if (level.isClientSide()) {
            return state.getValue(LIT)
                    ? createTickerHelper(type, ModBlockEntities.RESIN_CAMPFIRE.get(), CampfireBlockEntity::particleTick)
                    : null;
        }
        // serverTick itself cooks while lit and cools down while unlit.
        return createTickerHelper(type, ModBlockEntities.RESIN_CAMPFIRE.get(), ResinCampfireBlockEntity::serverTick);
    }
}
