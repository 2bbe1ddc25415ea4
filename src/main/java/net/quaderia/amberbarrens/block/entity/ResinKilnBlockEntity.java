package net.quaderia.amberbarrens.block.entity;

import net.quaderia.amberbarrens.block.ResinKilnBlock;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Resin kiln (tar kiln). Resin pine logs or pine resin are loaded in and smoulder slowly, each
 * into one portion of pine tar. An empty glass bottle used on the kiln takes a portion as a pine
 * tar bottle.
 */
public class ResinKilnBlockEntity extends BlockEntity {
    /** Ticks one loaded log or resin smoulders before it becomes a portion of tar. */
    private static final int SMOULDER_TIME = 200;

    private int charge = 0;
    private int smoulderProgress = 0;
    private int tar = 0;

    public ResinKilnBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.RESIN_KILN.get(), pos, blockState);
    }

    public static boolean isKilnable(ItemStack stack) {
        return stack.is(ModItems.RESIN_PINE_LOG.get())
                || stack.is(ModItems.STRIPPED_RESIN_PINE_LOG.get())
                || stack.is(ModItems.OLD_RESIN_PINE_LOG.get())
                || stack.is(ModItems.TAPPED_RESIN_PINE_LOG.get())
                || stack.is(ModItems.PINE_RESIN.get());
    }

    /**
     * Loads one log or resin from the stack. Returns false for anything else.
     */
    public boolean load(ItemStack stack) {
        if (!isKilnable(stack)) return false;
        charge++;
        stack.shrink(1);
        setChanged();
        if (level != null) {
            level.playSound(null, worldPosition, SoundEvents.WOOD_STEP, SoundSource.BLOCKS, 1.0f, 0.8f);
        }
        return true;
    }

    /**
     * Fills one glass bottle from the stack with a portion of tar and hands the pine tar bottle
     * to the player. Returns false when there is no tar or no bottle.
     */
    public boolean takeTar(ItemStack bottle, Player player) {
        if (tar <= 0 || !bottle.is(Items.GLASS_BOTTLE)) return false;
        tar--;
        bottle.shrink(1);
        ItemStack tarBottle = new ItemStack(ModItems.PINE_TAR_BOTTLE.get());
        if (!player.getInventory().add(tarBottle)) {
            player.drop(tarBottle, false);
        }
        setChanged();
        if (level != null) {
            level.playSound(null, worldPosition, SoundEvents.BUCKET_FILL, SoundSource.BLOCKS, 0.8f, 1.4f);
        }
        return true;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ResinKilnBlockEntity kiln) {
        if (!(level instanceof ServerLevel serverLevel)) return;

        boolean smouldering = kiln.charge > 0;
        if (smouldering) {
            kiln.smoulderProgress++;
            if (kiln.smoulderProgress >= SMOULDER_TIME) {
                kiln.smoulderProgress = 0;
                kiln.charge--;
                kiln.tar++;
            }
            kiln.setChanged();
            if (serverLevel.random.nextInt(20) == 0) {
                serverLevel.sendParticles(ParticleTypes.SMOKE, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5,
                        3, 0.2, 0.05, 0.2, 0.01);
            }
        }

        if (state.getValue(ResinKilnBlock.LIT) != smouldering) {
            level.setBlock(pos, state.setValue(ResinKilnBlock.LIT, smouldering), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("Charge", charge);
        tag.putInt("SmoulderProgress", smoulderProgress);
        tag.putInt("Tar", tar);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        charge = tag.getInt("Charge");
        smoulderProgress = tag.getInt("SmoulderProgress");
        tar = tag.getInt("Tar");
    }
}
