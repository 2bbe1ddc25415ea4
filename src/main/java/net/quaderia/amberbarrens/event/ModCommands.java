/*
 * Registers two commands, /ambervoid and /amber_void, that do the same thing. Each sends the
 * executing player through PrimordialTeleporter from their current block position along the X axis
 * and reports success. Both need permission level 2 and a player as the source.
 */
package net.quaderia.amberbarrens.event;

import net.quaderia.amberbarrens.world.PrimordialTeleporter;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "amber_barrens", bus = EventBusSubscriber.Bus.GAME)
public class ModCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Register /ambervoid (requires permission level 2)
        event.getDispatcher().register(
                Commands.literal("ambervoid")
                        .requires(source -> source.hasPermission(2))
                        .executes(context -> {
                            // getPlayerOrException throws when the source is not a player, such as
                            // the console. The command then fails before any teleport.
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            PrimordialTeleporter.teleport(player, player.blockPosition(), Direction.Axis.X);
                            // The message is sent after the teleport call; false keeps it from
                            // being broadcast to other operators.
                            context.getSource().sendSuccess(() -> Component.literal("§6[Янтарная Бездна] §eПеремещение между измерениями..."), false);
                            // Returning 1 reports one successful run to the dispatcher.
                            return 1;
                        })
        );

        // Register /amber_void
        event.getDispatcher().register(
                Commands.literal("amber_void")
                        .requires(source -> source.hasPermission(2))
                        .executes(context -> {
                            // Same steps as /ambervoid: teleport the executing player from their
                            // block position on the X axis, then report success.
                            ServerPlayer player = context.getSource().getPlayerOrException();
                            PrimordialTeleporter.teleport(player, player.blockPosition(), Direction.Axis.X);
                            context.getSource().sendSuccess(() -> Component.literal("§6[Янтарная Бездна] §eПеремещение между измерениями..."), false);
                            return 1;
                        })
        );
    }
}
