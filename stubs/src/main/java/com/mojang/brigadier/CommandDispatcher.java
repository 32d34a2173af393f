/*
 * Looks commands up only as whole literal paths with runs of spaces collapsed, unlike Brigadier,
 * which parses input node by node and supports arguments.
 */
package com.mojang.brigadier;

import java.util.*;
import java.util.function.ToIntFunction;

// Stand-in for Brigadier's CommandDispatcher, LiteralArgumentBuilder and CommandSyntaxException.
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

	public static class LiteralArgumentBuilder<S> {
		String literal;
		List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
		ToIntFunction<S> command;
		public LiteralArgumentBuilder(String literal) { this.literal = literal; }
		public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.add(child); return this; }
		public LiteralArgumentBuilder<S> executes(ToIntFunction<S> command) { this.command = command; return this; }
	}

	public static class CommandSyntaxException extends Exception {
		CommandSyntaxException(String message) { super(message); }
	}
}
