// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.network.codec;

import java.io.IOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);

    /** 7 bits a byte, high bit set while more follow. */
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((b, v) -> {
        int value = v;
        while ((value & ~0x7F) != 0) {
            b.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        b.writeByte(value);
    }, b -> {
        int result = 0;
        int shift = 0;
        byte in;
        do {
            in = b.readByte();
            result |= (in & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((in & 0x80) != 0);
        return result;
    });

    StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = StreamCodec.of((b, tag) -> {
        try (ByteBufOutputStream out = new ByteBufOutputStream(b)) {
            NbtIo.write(tag, out);
        } catch (IOException e) {
            throw new RuntimeException("Failed to write NBT", e);
        }
    }, b -> {
        // This reads the tag with no size limit; the game's codec refuses a tag past a fixed byte
        // quota.
        try (ByteBufInputStream in = new ByteBufInputStream(b)) {
            return NbtIo.read(in);
        } catch (IOException e) {
            throw new RuntimeException("Failed to read NBT", e);
        }
    });
}
