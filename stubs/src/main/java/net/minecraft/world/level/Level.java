package net.minecraft.world.level;

// Stand-in for Minecraft's Level: the host's one world, ticked as the integrated server's.
public class Level {
    public boolean isClientSide() { return false; }
}
