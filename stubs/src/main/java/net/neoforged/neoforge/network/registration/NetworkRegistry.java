// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.neoforge.network.registration;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** The payload handlers by type id; a payload sent to a player goes straight to its type's client handler. */
public final class NetworkRegistry {
    private static final Logger LOGGER = LoggerFactory.getLogger(NetworkRegistry.class);
    private static final Map<ResourceLocation, IPayloadHandler<?>> CLIENTBOUND = new ConcurrentHashMap<>();
    private static final Map<ResourceLocation, IPayloadHandler<?>> SERVERBOUND = new ConcurrentHashMap<>();

    static void register(Map<ResourceLocation, IPayloadHandler<?>> map, ResourceLocation id, IPayloadHandler<?> handler) {
        map.put(id, handler);
    }

    static Map<ResourceLocation, IPayloadHandler<?>> clientbound() { return CLIENTBOUND; }

    public static Set<ResourceLocation> clientboundIds() { return CLIENTBOUND.keySet(); }
    public static Set<ResourceLocation> serverboundIds() { return SERVERBOUND.keySet(); }

    public static void handleClientbound(Player receiver, CustomPacketPayload payload) {
        handle(CLIENTBOUND, receiver, payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void handle(Map<ResourceLocation, IPayloadHandler<?>> map, Player player, T payload) {
        IPayloadHandler<T> handler = (IPayloadHandler<T>) map.get(payload.type().id());
        if (handler == null) {
            // Nobody registered this type: like a channel the other side lacks, the payload goes nowhere.
            LOGGER.warn("No handler registered for payload {}; dropped", payload.type().id());
            return;
        }
        handler.handle(payload, new IPayloadContext() {
            @Override public CompletableFuture<Void> enqueueWork(Runnable work) {
                work.run();
                return CompletableFuture.completedFuture(null);
            }

            @Override public Player player() { return player; }
        });
    }
}
