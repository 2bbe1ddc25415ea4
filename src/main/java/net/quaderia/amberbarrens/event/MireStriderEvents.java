/*
 * Runs every player tick while the mire striders are worn and adjusts movement over bog water and
 * peat. Inside a bog-water block the player floats up and moves faster horizontally. Just above
 * bog water with no upward motion, downward motion is cancelled so the player walks on the
 * surface. Both cases mark the player as grounded and clear fall distance. Separately, sprinting
 * on peat blocks adds horizontal speed. There is no client-side check, so the same changes run
 * wherever the tick event fires.
 */
package net.quaderia.amberbarrens.event;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModFluids;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "amber_barrens", bus = EventBusSubscriber.Bus.GAME)
public class MireStriderEvents {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Dead players are skipped so their motion is not changed.
        if (player == null || !player.isAlive()) return;

        ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
        if (!boots.is(ModItems.MIRE_STRIDERS.get())) return;

        BlockPos playerPos = player.blockPosition();
        BlockPos blockBelowFeetPos = playerPos.below();

        FluidState fluidAtFeet = player.level().getFluidState(playerPos);
        FluidState fluidBelowFeet = player.level().getFluidState(blockBelowFeetPos);
        BlockState blockBelowFeet = player.level().getBlockState(blockBelowFeetPos);

        boolean isSubmergedOrWadingInBog = fluidAtFeet.is(ModFluids.BOG_WATER_SOURCE.get()) || fluidAtFeet.is(ModFluids.BOG_WATER_FLOWING.get());
        boolean isStandingOnBog = fluidBelowFeet.is(ModFluids.BOG_WATER_SOURCE.get()) || fluidBelowFeet.is(ModFluids.BOG_WATER_FLOWING.get());

        // The wading branch wins over the surface branch. The surface branch applies only when the
        // feet are within 1.05 of the bog block's base and vertical motion is not upward. With bog
        // at y 63 and feet at 64.0 the gap is 1.0 and the branch applies; at 64.1 it does not, so
        // jumps are left alone.
        if (isSubmergedOrWadingInBog) {
            Vec3 motion = player.getDeltaMovement();
            // With feet at y 64.3 in block 64, the surface line is 64.95, so the player is set
            // rising at 0.14 per tick until passing it.
            double surfaceY = playerPos.getY() + 0.95D;

            // Buoyant physics combined with horizontal speed boosts
            if (player.getY() < surfaceY) {
                // Deep in swamp - move slightly faster and float up
                player.setDeltaMovement(motion.x * 1.12D, 0.14D, motion.z * 1.12D);
            } else {
                // At surface - cap vertical drift and boost horizontal walking speed
                player.setDeltaMovement(motion.x * 1.05D, Math.max(0.0, motion.y), motion.z * 1.05D);
            }

            // Marking the player grounded treats them as standing on the bog, and clearing fall
            // distance stops fall damage when landing from the float.
            player.setOnGround(true);
            player.resetFallDistance();
        } else if (isStandingOnBog && (player.getY() - blockBelowFeetPos.getY() <= 1.05D) && player.getDeltaMovement().y <= 0.0D) {
            // Gliding smoothly across surface water
            Vec3 motion = player.getDeltaMovement();
            // Keep vertically stable (cancel downward motion)
            player.setDeltaMovement(motion.x * 1.05D, 0.0D, motion.z * 1.05D);
            player.setOnGround(true);
            player.resetFallDistance();
        }

        // If walking on Peat Bog Mud / peat blocks - boots buff speed
        if (blockBelowFeet.is(ModBlocks.PEAT_BOG_MUD.get()) || blockBelowFeet.is(ModBlocks.PEAT.get()) || blockBelowFeet.is(ModBlocks.PEAT_BRICKS.get())) {
            // If sprinting on peat, boost horizontal speed slightly
            if (player.isSprinting()) {
                // This can stack with the bog branches: wading deep while sprinting over peat
                // multiplies horizontal motion by 1.12 × 1.08, about 1.21, in one tick.
                Vec3 motion = player.getDeltaMovement();
                player.setDeltaMovement(motion.x * 1.08D, motion.y, motion.z * 1.08D);
            }
        }
    }
}
