/*
 * Draws with Java2D into a fixed 320 by 240 image and records every string drawn, which
 * Minecraft's GuiGraphics does not do.
 */
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

// Stand-in for Minecraft's GuiGraphics and Font: Java2D into an image, keeping the strings drawn.
public class GuiGraphics {
	public BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB);
	public List<String> strings = new ArrayList<>();
	private Graphics2D g = image.createGraphics();

	public void fill(int x1, int y1, int x2, int y2, int argb) {
		g.setColor(new Color(argb, true));
		g.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	public void drawString(Font font, Component text, int x, int y, int argb, boolean shadow) {
		strings.add(text.getString());
		g.setFont(font.awtFont);
		g.setColor(new Color(argb, true));
		g.drawString(text.getString(), x, y + font.metrics.getAscent());
	}

	public static class Font {
		java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, 0, 8);
		FontMetrics metrics = new BufferedImage(1, 1, 2).createGraphics().getFontMetrics(awtFont);
		public int width(String text) { return metrics.stringWidth(text); }
	}
}
