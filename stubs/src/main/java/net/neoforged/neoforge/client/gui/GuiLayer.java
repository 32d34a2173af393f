package net.neoforged.neoforge.client.gui;

// Stand-in for NeoForge's GuiLayer.
public interface GuiLayer {
    void render(net.minecraft.client.gui.GuiGraphics graphics, net.minecraft.client.DeltaTracker deltaTracker);
}
