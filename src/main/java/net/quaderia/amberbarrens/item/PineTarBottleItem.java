package net.quaderia.amberbarrens.item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * A bottle of pine tar. Besides fuelling and feeding the distiller, it tars a boat's hull; the
 * persistent flag "TarCoated" makes the boat glide faster (TarAndTalismanEvents).
 */
public class PineTarBottleItem extends Item {

    public static final String TAG_TAR_COATED = "TarCoated";

    public PineTarBottleItem(Properties properties) {
        super(properties);
    }

    /**
     * Called from TarAndTalismanEvents when a player right-clicks a boat with the bottle. A boat
     * already tarred refuses a second coat, and then the normal boat interaction goes on. The
     * coat uses one bottle of tar and gives the empty glass bottle back.
     */
    public static boolean coatBoat(Boat boat, Player player, ItemStack stack, InteractionHand hand) {
        if (boat.getPersistentData().getBoolean(TAG_TAR_COATED)) return false;

        if (!boat.level().isClientSide) {
            boat.getPersistentData().putBoolean(TAG_TAR_COATED, true);
            boat.level().playSound(null, boat.getX(), boat.getY(), boat.getZ(),
                    SoundEvents.HONEY_BLOCK_PLACE, SoundSource.PLAYERS, 1.0F, 0.8F);
            if (boat.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ParticleTypes.SMOKE, boat.getX(), boat.getY() + 0.5, boat.getZ(),
                        12, 0.6, 0.3, 0.6, 0.02);
            }
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
                ItemStack bottle = new ItemStack(Items.GLASS_BOTTLE);
                if (!player.getInventory().add(bottle)) {
                    player.drop(bottle, false);
                }
            }
        }
        return true;
    }
}
