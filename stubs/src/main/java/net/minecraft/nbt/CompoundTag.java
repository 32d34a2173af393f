package net.minecraft.nbt;

import java.util.*;

// Stand-in for Minecraft's CompoundTag: ints only.
public class CompoundTag {
    private Map<String, Integer> ints = new HashMap<>();
    public void putInt(String key, int value) { ints.put(key, value); }
    public Optional<Integer> getInt(String key) { return Optional.ofNullable(ints.get(key)); }
    public int getIntOr(String key, int fallback) { return ints.getOrDefault(key, fallback); }
    public CompoundTag copy() { CompoundTag copy = new CompoundTag(); copy.ints.putAll(ints); return copy; }
}
