package net.minecraft.world.entity.player;

// Stand-in for Minecraft's Player, the local player too: its messages print as chat.
public class Player extends net.minecraft.world.entity.Entity {
	public Player(net.minecraft.world.level.Level level) { super(null, level); }
	public void displayClientMessage(net.minecraft.network.chat.Component message, boolean overlay) { System.out.println("[CHAT] " + message.getString().replaceAll("\u00a7.", "")); }
}
