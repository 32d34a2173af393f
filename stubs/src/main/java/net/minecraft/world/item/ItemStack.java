package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.DataComponentType;

// Stand-in for Minecraft's ItemStack: an item, its damage and its data components.
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int damage;
    public ItemStack(Item item) { this.item = item; }
    public boolean isEmpty() { return item == Items.AIR; }
    public Item getItem() { return item; }
    public boolean is(Item other) { return item == other; }
    public int getMaxDamage() { return item.maxDamage; }
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = damage; }
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
}
