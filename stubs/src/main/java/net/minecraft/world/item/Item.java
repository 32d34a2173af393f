package net.minecraft.world.item;

// Stand-in for Minecraft's Item: the durability of its stacks.
public class Item {
    final int maxDamage;
    Item(int maxDamage) { this.maxDamage = maxDamage; }
}
