/*
 * Carries one compound NBT tag from server to client and hands it to the client-side bestiary
 * store. The codec writes the record's single tag field, and handle loads it on the client's main
 * thread.
 */
package net.quaderia.amberbarrens.network;

import io.netty.buffer.ByteBuf;

import net.quaderia.amberbarrens.data.ClientBestiaryData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncBestiaryPayload(CompoundTag tag) implements CustomPacketPayload {
    public static final Type<SyncBestiaryPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("amber_barrens", "sync_bestiary"));

    /**
     * Encoding reads the tag accessor and decoding builds the record from the tag, so the wire
     * format is just the compound tag.
     */
    public static final StreamCodec<ByteBuf, SyncBestiaryPayload> STREAM_CODEC = ByteBufCodecs.COMPOUND_TAG.map(
            SyncBestiaryPayload::new,
            SyncBestiaryPayload::tag
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncBestiaryPayload payload, IPayloadContext context) {
        // enqueueWork defers loading to the main game thread, because payload handlers may run on
        // the network thread.
        context.enqueueWork(() -> {
            ClientBestiaryData.loadFromTag(payload.tag());
        });
    }
}
