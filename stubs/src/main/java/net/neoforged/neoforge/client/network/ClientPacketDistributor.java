package net.neoforged.neoforge.client.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

// Stand-in for NeoForge's ClientPacketDistributor: the server is in process; counts what it sends.
public class ClientPacketDistributor {
    public static int sent;

    public static void sendToServer(CustomPacketPayload payload) {
        sent++;
        PayloadRegistrar.SERVERBOUND.get(payload.type()).accept(payload);
    }
}
