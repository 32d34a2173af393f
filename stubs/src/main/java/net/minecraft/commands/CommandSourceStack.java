package net.minecraft.commands;

// Stand-in for Minecraft's CommandSourceStack.
public class CommandSourceStack {}
