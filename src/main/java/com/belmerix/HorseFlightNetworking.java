/*
 * Carries the rider's flight keys to the server as a payload holding one int action code. Each
 * send method wraps a fixed code, the stream codec writes and reads that int, and the handler
 * installed by register applies it to whatever the sending player rides. A jump press goes to
 * onJumpPress; every other code only sets whether forward is held.
 */
package com.belmerix;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** The rider's flight keys, sent to the server and applied to the horse the sender rides. */
public class HorseFlightNetworking {
    /**
     * The handler compares only JUMP_PRESS and FORWARD_HOLD by value, so FORWARD_RELEASE, or any
     * unknown int, acts as a forward release.
     */
    private static final int JUMP_PRESS = 0, FORWARD_HOLD = 1, FORWARD_RELEASE = 2;

    public record FlightKeyPayload(int action) implements CustomPacketPayload {
        public static final Type<FlightKeyPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath(In2bubble.MODID, "flight_key"));
        public static final StreamCodec<ByteBuf, FlightKeyPayload> STREAM_CODEC =
            StreamCodec.of((buffer, payload) -> buffer.writeInt(payload.action()), buffer -> new FlightKeyPayload(buffer.readInt()));

        @Override public Type<FlightKeyPayload> type() { return TYPE; }
    }

    public static void register(RegisterPayloadHandlersEvent event) {
        event.registrar("1").playToServer(FlightKeyPayload.TYPE, FlightKeyPayload.STREAM_CODEC, (payload, context) -> {
            // A sender riding nothing, or riding a vehicle without IFlyingHorse, changes nothing.
            if (context.player().getVehicle() instanceof IFlyingHorse horse) {
                if (payload.action() == JUMP_PRESS) horse.in2bubble$onJumpPress();
                else horse.in2bubble$setForwardHeld(payload.action() == FORWARD_HOLD);
            }
        });
    }

    public static void sendJumpPress() { ClientPacketDistributor.sendToServer(new FlightKeyPayload(JUMP_PRESS)); }
    public static void sendForwardHold() { ClientPacketDistributor.sendToServer(new FlightKeyPayload(FORWARD_HOLD)); }
    public static void sendForwardRelease() { ClientPacketDistributor.sendToServer(new FlightKeyPayload(FORWARD_RELEASE)); }
}
