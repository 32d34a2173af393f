package net.neoforged.neoforge.client.network;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

// Stand-in for NeoForge's ClientPacketDistributor and IPayloadContext: the server is in process.
public class ClientPacketDistributor {
	public static Map<CustomPacketPayload.Type<?>, BiConsumer<CustomPacketPayload, IPayloadContext>> SERVER_HANDLERS = new HashMap<>();

	public static void sendToServer(CustomPacketPayload payload) {
		// Runs the handler at once and skips the codec that NeoForge would encode with.
		SERVER_HANDLERS.get(payload.type()).accept(payload, () -> Minecraft.getInstance().player);
	}

	public interface IPayloadContext {
		net.minecraft.world.entity.player.Player player();
	}
}
