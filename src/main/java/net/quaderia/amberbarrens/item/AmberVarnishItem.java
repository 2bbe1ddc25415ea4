package net.quaderia.amberbarrens.item;

import net.quaderia.amberbarrens.world.VarnishedWoodSavedData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Amber varnish makes wood and boats fireproof. A coated block is recorded in
 * VarnishedWoodSavedData and a coated boat carries the persistent flag "AmberVarnished"; the fire
 * protection itself lives in AmberVarnishEvents. Each coat uses one varnish and gives the bottle
 * back.
 */
public class AmberVarnishItem extends Item {

    public static final String TAG_VARNISHED = "AmberVarnished";

    public AmberVarnishItem(Properties properties) {
        super(properties);
    }

    /**
     * Logs, planks, wooden stairs, slabs and fences: the wood the chronicle says takes a coat.
     */
    private static boolean isWood(BlockState state) {
        return state.is(BlockTags.LOGS) || state.is(BlockTags.PLANKS) || state.is(BlockTags.WOODEN_STAIRS)
                || state.is(BlockTags.WOODEN_SLABS) || state.is(BlockTags.WOODEN_FENCES);
    }

    /**
     * Records a varnished block. Returns false for a block that is not wood or is already varnished.
     */
    static boolean varnishBlock(ServerLevel level, BlockPos pos) {
        VarnishedWoodSavedData data = VarnishedWoodSavedData.get(level);
        if (!isWood(level.getBlockState(pos)) || data.isVarnished(pos)) return false;
        data.setVarnished(pos, true);
        level.sendParticles(ParticleTypes.WAX_ON, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                8, 0.35, 0.35, 0.35, 0.02);
        return true;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        if (!isWood(level.getBlockState(pos))) return InteractionResult.PASS;

        // Only the server holds the saved data, so the client just shows the swing.
        if (level instanceof ServerLevel serverLevel) {
            if (!varnishBlock(serverLevel, pos)) return InteractionResult.FAIL;
            level.playSound(null, pos, SoundEvents.HONEY_BLOCK_PLACE, SoundSource.BLOCKS, 1.0F, 1.2F);
            useUp(context.getItemInHand(), context.getPlayer());
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    /**
     * Called from AmberVarnishEvents when a player right-clicks a boat with varnish. A boat that
     * already has its coat refuses a second one, and then the normal boat interaction goes on.
     */
    public static boolean coatBoat(Boat boat, Player player, ItemStack stack, InteractionHand hand) {
        if (boat.getPersistentData().getBoolean(TAG_VARNISHED)) return false;

        if (!boat.level().isClientSide) {
            boat.getPersistentData().putBoolean(TAG_VARNISHED, true);
            boat.clearFire();
            boat.level().playSound(null, boat.getX(), boat.getY(), boat.getZ(),
                    SoundEvents.HONEY_BLOCK_PLACE, SoundSource.PLAYERS, 1.0F, 1.2F);
            if (boat.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.WAX_ON, boat.getX(), boat.getY() + 0.5, boat.getZ(),
                        12, 0.6, 0.3, 0.6, 0.02);
            }
            useUp(stack, player);
        }
        return true;
    }

    /**
     * Uses up one varnish and returns its glass bottle, unless the player is in creative. A use
     * with no player costs nothing.
     */
    private static void useUp(ItemStack stack, Player player) {
        if (player == null || player.getAbilities().instabuild) return;
        stack.shrink(1);
        ItemStack bottle = new ItemStack(Items.GLASS_BOTTLE);
        if (!player.getInventory().add(bottle)) {
            player.drop(bottle, false);
        }
    }
}
