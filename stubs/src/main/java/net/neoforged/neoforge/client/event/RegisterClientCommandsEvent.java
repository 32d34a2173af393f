package net.neoforged.neoforge.client.event;

import com.mojang.brigadier.CommandDispatcher;

// Stand-in for NeoForge's RegisterClientCommandsEvent.
public class RegisterClientCommandsEvent extends net.neoforged.bus.api.Event {
	/**
	 * One static dispatcher shared by all events, unlike NeoForge's per-event one.
	 */
	public static final CommandDispatcher<Object> DISPATCHER = new CommandDispatcher<>();
	public CommandDispatcher<Object> getDispatcher() { return DISPATCHER; }
}
