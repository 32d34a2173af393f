package net.minecraft.client;

// Stand-in for Minecraft's DeltaTracker.
public interface DeltaTracker {}
