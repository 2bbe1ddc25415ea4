package net.quaderia.amberbarrens.event;

import net.quaderia.amberbarrens.item.AmberVarnishItem;
import net.quaderia.amberbarrens.world.VarnishedWoodSavedData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Keeps varnished blocks and boats from burning. Block records live in VarnishedWoodSavedData for
 * each server level, while boats carry a flag in their persistent data.
 */
@EventBusSubscriber(modid = "amber_barrens", bus = EventBusSubscriber.Bus.GAME)
public class AmberVarnishEvents {

    /**
     * Обработка нанесения Янтарного Лака на Лодку по правому клику.
     */
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // EntityInteract fires on both sides, so coatBoat runs on each. The event is cancelled
        // only when coatBoat reports success, so other boat interactions go through otherwise.
        if (event.getTarget() instanceof Boat boat) {
            ItemStack stack = event.getItemStack();
            if (stack.getItem() instanceof AmberVarnishItem) {
                if (AmberVarnishItem.coatBoat(boat, event.getEntity(), stack, event.getHand())) {
                    event.setCanceled(true);
                    // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME
                    // on the server.
                    event.setCancellationResult(InteractionResult.sidedSuccess(event.getLevel().isClientSide()));
                }
            }
        }
    }

    /**
     * Если покрытый лаком блок разрушается игроком — удаляем запись в SavedData.
     */
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only server levels hold the saved data. The record is cleared whatever block now stands
        // at the position.
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            VarnishedWoodSavedData data = VarnishedWoodSavedData.get(serverLevel);
            if (data.isVarnished(event.getPos())) {
                data.setVarnished(event.getPos(), false);
            }
        }
    }

    /**
     * Обработка распространения огня.
     * Изменившийся блок — это новый огонь: если рядом с ним лакированный блок, удаляем этот огонь.
     */
    @SubscribeEvent
    public static void onNeighborNotify(BlockEvent.NeighborNotifyEvent event) {
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            VarnishedWoodSavedData data = VarnishedWoodSavedData.get(serverLevel);
            BlockPos pos = event.getPos();
            BlockState state = serverLevel.getBlockState(pos);
            // Only the six face neighbours are checked, so fire touching an edge or corner keeps
            // burning.
            if (state.is(Blocks.FIRE) || state.is(Blocks.SOUL_FIRE)) {
                // Проверяем все соседние блоки на наличие лака
                for (Direction dir : Direction.values()) {
                    if (data.isVarnished(pos.relative(dir))) {
                        // Разрушаем огонь
                        serverLevel.removeBlock(pos, false);
                    }
                }
            }
        }
    }

    /**
     * Запрещаем сущностям ставить огонь рядом с лакированным блоком.
     */
    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        BlockState placedState = event.getPlacedBlock();
        if (placedState.is(Blocks.FIRE) || placedState.is(Blocks.SOUL_FIRE)) {
            if (event.getLevel() instanceof ServerLevel serverLevel) {
                VarnishedWoodSavedData data = VarnishedWoodSavedData.get(serverLevel);
                BlockPos placedPos = event.getPos();
                // Если этот огонь стоит рядом с лакированным блоком — блокируем его создание!
                for (Direction dir : Direction.values()) {
                    BlockPos neighborPos = placedPos.relative(dir);
                    if (data.isVarnished(neighborPos)) {
                        event.setCanceled(true);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Тушим лакированную лодку, в которой сидит игрок.
     */
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player == null || !player.isAlive()) return;

        // Only a boat with a player aboard is checked, once per tick on each side.
        if (player.getVehicle() instanceof Boat boat) {
            // Если на лодку был наложен Янтарный лак (тэг в PersistentData)
            if (boat.getPersistentData().getBoolean("AmberVarnished")) {
                // Если лодка загорелась - мы тут же тушим её
                if (boat.isOnFire() || boat.getRemainingFireTicks() > 0) {
                    boat.clearFire();
                }
            }
        }
    }
}
