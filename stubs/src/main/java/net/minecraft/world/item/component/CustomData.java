package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

// Stand-in for Minecraft's CustomData.
public class CustomData {
	private CompoundTag tag;
	public static CustomData of(CompoundTag tag) { CustomData data = new CustomData(); data.tag = tag.copy(); return data; }
	public CompoundTag copyTag() { return tag.copy(); }
}
