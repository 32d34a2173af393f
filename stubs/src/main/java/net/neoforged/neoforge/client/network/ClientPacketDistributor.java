package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

// Stand-in for NeoForge's ClientPacketDistributor: the server runs in process, so the payload goes straight to its handler.
public class ClientPacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        PayloadRegistrar.SERVERBOUND.get(payload.type()).accept(payload, () -> Minecraft.getInstance().player);
    }
}
