package com.mojang.brigadier.builder;

import java.util.*;
import java.util.function.ToIntFunction;

// Stand-in for Brigadier's LiteralArgumentBuilder; a command is given its source.
public class LiteralArgumentBuilder<S> {
    public String literal;
    public List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
    public ToIntFunction<S> command;
    public LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.add(child); return this; }
    public LiteralArgumentBuilder<S> executes(ToIntFunction<S> command) { this.command = command; return this; }
}
