package net.minecraft.nbt;

import java.util.*;

// Stand-in for Minecraft's CompoundTag.
public class CompoundTag {
	/**
	 * Holds only ints, unlike Minecraft's tag.
	 */
	private Map<String, Integer> ints = new HashMap<>();
	public void putInt(String key, int value) { ints.put(key, value); }
	public int getIntOr(String key, int fallback) { return ints.getOrDefault(key, fallback); }
	public CompoundTag copy() { CompoundTag copy = new CompoundTag(); copy.ints.putAll(ints); return copy; }
}
