package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

// Stand-in for Minecraft's Player, the local player too: its messages go to the client's chat.
public class Player extends net.minecraft.world.entity.Entity {
    public Player(net.minecraft.world.level.Level level) { super(level); }
    public void displayClientMessage(Component message, boolean overlay) { Minecraft.getInstance().chat.add(message.getString()); }
}
