/*
 * getWindow here always reports a fixed 320 by 240 GUI size; Minecraft's follows the real window.
 */
package net.minecraft.client;

import net.minecraft.client.gui.GuiGraphics.Font;
import net.minecraft.world.entity.player.Player;

// Stand-in for Minecraft's client class.
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Options options = new Options();
	public Font font = new Font();
	public Player player;
	public static Minecraft getInstance() { return INSTANCE; }
	public Window getWindow() { return new Window(); }

	public static class Options {
		public KeyMapping keyJump = new KeyMapping(), keyUp = new KeyMapping();
	}

	public static class KeyMapping {
		public boolean down;
		public boolean isDown() { return down; }
	}

	public static class Window {
		public int getGuiScaledWidth() { return 320; }
		public int getGuiScaledHeight() { return 240; }
	}
}
