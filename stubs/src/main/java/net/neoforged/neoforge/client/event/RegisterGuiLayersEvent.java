package net.neoforged.neoforge.client.event;

import java.util.*;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.client.gui.GuiLayer;

// Stand-in for NeoForge's RegisterGuiLayersEvent: an ordered list of layers, drawn first to last.
public class RegisterGuiLayersEvent extends net.neoforged.bus.api.Event {
    private final List<Map.Entry<Identifier, GuiLayer>> layers;
    public RegisterGuiLayersEvent(List<Map.Entry<Identifier, GuiLayer>> layers) { this.layers = layers; }

    public void registerBelow(Identifier other, Identifier id, GuiLayer layer) {
        layers.add(layers.stream().map(Map.Entry::getKey).toList().indexOf(other), Map.entry(id, layer));
    }
}
