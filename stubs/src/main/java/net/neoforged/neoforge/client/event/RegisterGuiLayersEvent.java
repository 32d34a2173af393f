package net.neoforged.neoforge.client.event;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.Identifier;

// Stand-in for NeoForge's RegisterGuiLayersEvent.
public class RegisterGuiLayersEvent extends net.neoforged.bus.api.Event {
	/**
	 * Only the chat layer is vanilla here, while NeoForge lists every vanilla layer.
	 */
	public static final List<Identifier> IDS = new ArrayList<>(List.of(net.neoforged.neoforge.client.gui.VanillaGuiLayers.CHAT));
	public static final List<BiConsumer<GuiGraphics, DeltaTracker>> LAYERS = new ArrayList<>(List.of((graphics, delta) -> {}));

	public void registerBelow(Identifier other, Identifier id, BiConsumer<GuiGraphics, DeltaTracker> layer) {
		LAYERS.add(IDS.indexOf(other), layer);
		IDS.add(IDS.indexOf(other), id);
	}
}
