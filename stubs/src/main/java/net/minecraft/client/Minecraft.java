package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.player.Player;

// Stand-in for Minecraft's client: the local player, the keys the mod reads, font, window and chat messages.
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Options options = new Options();
    public Font font = new Font();
    public List<String> chat = new ArrayList<>();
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
