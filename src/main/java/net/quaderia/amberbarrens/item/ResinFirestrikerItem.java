package net.quaderia.amberbarrens.item;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * A resin spark striker. It lights fires as flint and steel does, and it is the one tool that
 * kindles a resin brazier. Lighting a grenade fuse with it is TarGrenadeItem's work.
 */
public class ResinFirestrikerItem extends FlintAndSteelItem {

    public ResinFirestrikerItem(Properties properties) {
        // ModItems passes no durability; 64 strikes, as flint and steel has.
        super(properties.durability(64));
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = level.getBlockState(pos);

        if (state.is(ModBlocks.RESIN_BRAZIER.get())) {
            // A brazier already burning is left alone rather than having fire set on top of it.
            if (state.getValue(BlockStateProperties.LIT)) return InteractionResult.PASS;

            Player player = context.getPlayer();
            level.playSound(player, pos, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 1.0F,
                    level.random.nextFloat() * 0.4F + 0.8F);
            if (!level.isClientSide) {
                level.setBlock(pos, state.setValue(BlockStateProperties.LIT, true), Block.UPDATE_ALL_IMMEDIATE);
                if (player != null) {
                    context.getItemInHand().hurtAndBreak(1, player, LivingEntity.getSlotForHand(context.getHand()));
                }
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        }
        // Anything else: fire, campfires and candles as flint and steel.
        return super.useOn(context);
    }
}
