package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Player, the local player too: its messages go to the client's chat.
public class Player extends Entity {
    public Player(Level level) { super(null, level); }
    public void displayClientMessage(Component message, boolean overlay) { Minecraft.getInstance().chat.add(message.getString()); }
}
