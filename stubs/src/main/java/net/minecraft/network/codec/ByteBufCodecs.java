// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.network.codec;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    StreamCodec<ByteBuf, Byte> BYTE = StreamCodec.of((b, v) -> b.writeByte(v), ByteBuf::readByte);
    StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
    StreamCodec<ByteBuf, Long> LONG = StreamCodec.of(ByteBuf::writeLong, ByteBuf::readLong);
    StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
    StreamCodec<ByteBuf, Double> DOUBLE = StreamCodec.of(ByteBuf::writeDouble, ByteBuf::readDouble);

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

    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((b, s) -> {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        VAR_INT.encode(b, bytes.length);
        b.writeBytes(bytes);
    }, b -> {
        byte[] bytes = new byte[VAR_INT.decode(b)];
        b.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    });

    StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = StreamCodec.of((b, tag) -> {
        try (ByteBufOutputStream out = new ByteBufOutputStream(b)) {
            NbtIo.write(tag, out);
        } catch (IOException e) {
            throw new RuntimeException("Failed to write NBT", e);
        }
    }, b -> {
        try (ByteBufInputStream in = new ByteBufInputStream(b)) {
            return NbtIo.read(in);
        } catch (IOException e) {
            throw new RuntimeException("Failed to read NBT", e);
        }
    });
}
