package net.neoforged.neoforge.network.event;

import java.util.function.BiConsumer;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

// Stand-in for NeoForge's RegisterPayloadHandlersEvent and PayloadRegistrar.
public class RegisterPayloadHandlersEvent extends net.neoforged.bus.api.Event {
	public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(); }

	public static class PayloadRegistrar {
		/**
		 * The codec is ignored, unlike NeoForge, which encodes payloads with it.
		 */
		@SuppressWarnings("unchecked")
		public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type, StreamCodec<?, T> codec,
				BiConsumer<T, ClientPacketDistributor.IPayloadContext> handler) {
			ClientPacketDistributor.SERVER_HANDLERS.put(type, (BiConsumer<CustomPacketPayload, ClientPacketDistributor.IPayloadContext>) handler);
		}
	}
}
