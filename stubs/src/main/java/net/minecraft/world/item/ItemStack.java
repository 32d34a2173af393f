package net.minecraft.world.item;

import java.util.*;

// Stand-in for Minecraft's ItemStack.
public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null);
	private Items.Item item;
	private Map<Class<?>, Object> components = new HashMap<>();
	private int damage;
	public ItemStack(Items.Item item) { this.item = item; }
	public boolean isEmpty() { return item == null; }
	public boolean is(Items.Item other) { return item == other; }
	/**
	 * Throws on EMPTY, whose item is null, while Minecraft's EMPTY gives 0.
	 */
	public int getMaxDamage() { return item.maxDamage(); }
	public int getDamageValue() { return damage; }
	public void setDamageValue(int damage) { this.damage = damage; }
	public <T> T get(Class<T> type) { return type.cast(components.get(type)); }
	public <T> void set(Class<T> type, T value) { components.put(type, value); }
}
