package net.minecraft.client.gui;

// Stand-in for Minecraft's Font: a Java2D font, measured as GuiGraphics draws it.
public class Font {
    java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, 0, 8);
    java.awt.FontMetrics metrics = new java.awt.image.BufferedImage(1, 1, 2).createGraphics().getFontMetrics(awtFont);
    public int width(String text) { return metrics.stringWidth(text); }
}
