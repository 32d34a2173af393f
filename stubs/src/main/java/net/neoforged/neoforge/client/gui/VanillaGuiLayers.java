package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.Identifier;

// Stand-in for NeoForge's VanillaGuiLayers.
public class VanillaGuiLayers {
    public static final Identifier HOTBAR = Identifier.withDefaultNamespace("hotbar"), CHAT = Identifier.withDefaultNamespace("chat");
}
