package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

// Stand-in for Minecraft's ByteBufCodecs.
public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Integer> INT = new StreamCodec<>() {
        public Integer decode(ByteBuf buffer) { return buffer.readInt(); }
        public void encode(ByteBuf buffer, Integer value) { buffer.writeInt(value); }
    };
}
