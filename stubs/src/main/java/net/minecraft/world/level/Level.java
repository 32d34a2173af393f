package net.minecraft.world.level;

// Stand-in for Minecraft's Level: the one world, which the integrated server runs.
public class Level {
    public boolean isClientSide() { return false; }
}
