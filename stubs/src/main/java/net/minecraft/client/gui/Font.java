package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;

// Stand-in for Minecraft's Font: a Java2D font, measured as GuiGraphics draws it.
public class Font {
    final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    final FontMetrics metrics = new BufferedImage(1, 1, 2).createGraphics().getFontMetrics(awtFont);
    public int width(String text) { return metrics.stringWidth(text); }
}
