package net.neoforged.neoforge.client.event;

// Stand-in for NeoForge's ClientTickEvent.
public abstract class ClientTickEvent extends net.neoforged.bus.api.Event {
	public static class Post extends ClientTickEvent {}
}
