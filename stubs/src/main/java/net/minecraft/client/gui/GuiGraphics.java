package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

// Stand-in for Minecraft's GuiGraphics: draws into a 320 x 240 image and keeps the strings drawn.
public class GuiGraphics {
    public BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB);
    public List<String> strings = new ArrayList<>();
    private Graphics2D g = image.createGraphics();

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        g.setColor(new Color(argb, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void drawString(Font font, Component text, int x, int y, int argb, boolean shadow) {
        strings.add(text.getString());
        g.setFont(font.awtFont);
        g.setColor(new Color(argb, true));
        g.drawString(text.getString(), x, y + font.metrics.getAscent());
    }
}
