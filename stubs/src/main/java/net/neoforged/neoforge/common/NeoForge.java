package net.neoforged.neoforge.common;

import net.neoforged.bus.api.*;

// Stand-in for NeoForge's NeoForge class; its game event bus is a real NeoForge bus.
public class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
