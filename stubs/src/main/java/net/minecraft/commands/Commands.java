package net.minecraft.commands;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

// Stand-in for Minecraft's Commands.
public class Commands {
    public static LiteralArgumentBuilder<Object> literal(String name) { return new LiteralArgumentBuilder<>(name); }
}
