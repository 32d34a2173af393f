package net.neoforged.neoforge.client.gui;

// Stand-in for NeoForge's VanillaGuiLayers.
public class VanillaGuiLayers {
	public static final net.minecraft.resources.Identifier CHAT = net.minecraft.resources.Identifier.withDefaultNamespace("chat");
}
