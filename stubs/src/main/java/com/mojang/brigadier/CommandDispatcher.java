package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.ToIntFunction;

// Stand-in for Brigadier's CommandDispatcher: literal nodes only; each command is kept under its words.
public class CommandDispatcher<S> {
    public Map<String, ToIntFunction<S>> commands = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> node) { register(node, node.literal); }

    private void register(LiteralArgumentBuilder<S> node, String words) {
        if (node.command != null) commands.put(words, node.command);
        node.children.forEach(child -> register(child, words + " " + child.literal));
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ToIntFunction<S> command = commands.get(input.trim().replaceAll(" +", " "));
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return command.applyAsInt(source);
    }
}
