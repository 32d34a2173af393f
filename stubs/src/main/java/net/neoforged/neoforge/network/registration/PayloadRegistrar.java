package net.neoforged.neoforge.network.registration;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

// Stand-in for NeoForge's PayloadRegistrar: keeps the server's handler of each serverbound payload type.
public class PayloadRegistrar {
    public static Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, IPayloadContext>> SERVERBOUND = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type, StreamCodec<?, T> codec, BiConsumer<T, IPayloadContext> handler) {
        SERVERBOUND.put(type, (BiConsumer<CustomPacketPayload, IPayloadContext>) handler);
    }
}
