package net.minecraft.world.item;

// Stand-in for Minecraft's Item: how much damage its stacks take.
public class Item {
    int maxDamage;
    Item(int maxDamage) { this.maxDamage = maxDamage; }
}
