package net.quaderia.amberbarrens.block;

import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The cloudberry bush. It grows and pricks as the vanilla berry bush does, but picking it gives
 * cloudberries, and so does its pick-block stack.
 */
public class CloudberryBushBlock extends SweetBerryBushBlock {
    public CloudberryBushBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        return new ItemStack(ModItems.CLOUDBERRIES.get());
    }

    /** Picked at age 2 or 3, as the berry bush is: one or two berries, one more when fully grown. */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        int age = state.getValue(AGE);
        if (age > 1) {
            int count = 1 + level.random.nextInt(2) + (age == MAX_AGE ? 1 : 0);
            popResource(level, pos, new ItemStack(ModItems.CLOUDBERRIES.get(), count));
            level.setBlock(pos, state.setValue(AGE, 1), Block.UPDATE_CLIENTS);
            return InteractionResult.sidedSuccess(level.isClientSide());
        }
        return super.useWithoutItem(state, level, pos, player, hitResult);
    }
}
