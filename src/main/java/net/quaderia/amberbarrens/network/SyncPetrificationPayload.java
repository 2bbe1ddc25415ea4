/*
 * Carries one player's petrification level, ward flag, near-heat flag and remaining ward ticks in
 * a single packet, and writes them into the client-side petrification store. The codec writes the
 * four fields in the listed order and rebuilds the record from them in that same order.
 */
package net.quaderia.amberbarrens.network;

import io.netty.buffer.ByteBuf;

import net.quaderia.amberbarrens.client.data.ClientPetrificationData;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncPetrificationPayload(float petrification, boolean hasWard, boolean isNearHeat, int wardDuration) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SyncPetrificationPayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("amber_barrens", "sync_petrification")
    );

    /**
     * Pairs are encoded top to bottom and decoded straight into the canonical constructor, so
     * their order must match the record's parameter order; the ward duration goes as a var-int, so
     * small tick counts take fewer bytes.
     */
    public static final StreamCodec<ByteBuf, SyncPetrificationPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.FLOAT, SyncPetrificationPayload::petrification,
            ByteBufCodecs.BOOL, SyncPetrificationPayload::hasWard,
            ByteBufCodecs.BOOL, SyncPetrificationPayload::isNearHeat,
            ByteBufCodecs.VAR_INT, SyncPetrificationPayload::wardDuration,
            SyncPetrificationPayload::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncPetrificationPayload data, IPayloadContext context) {
        // enqueueWork moves the store update onto the main game thread instead of running it on
        // the network thread that received the packet.
        context.enqueueWork(() -> {
            ClientPetrificationData.setClientData(data.petrification(), data.hasWard(), data.isNearHeat(), data.wardDuration());
        });
    }
}
