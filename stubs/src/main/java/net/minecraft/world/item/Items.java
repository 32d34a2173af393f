package net.minecraft.world.item;

// Stand-in for Minecraft's Items and Item.
public class Items {
	public static final Item ELYTRA = new Item(432), IRON_HORSE_ARMOR = new Item(0), GOLDEN_HORSE_ARMOR = new Item(0);

	public record Item(int maxDamage) {}
}
