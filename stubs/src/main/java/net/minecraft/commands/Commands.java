package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.LiteralArgumentBuilder;

// Stand-in for Minecraft's Commands.
public class Commands {
	public static LiteralArgumentBuilder<Object> literal(String name) { return new LiteralArgumentBuilder<>(name); }
}
