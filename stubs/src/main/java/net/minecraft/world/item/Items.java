package net.minecraft.world.item;

// Stand-in for Minecraft's Items.
public class Items {
    public static final Item AIR = new Item(0), ELYTRA = new Item(432), LEATHER_HORSE_ARMOR = new Item(0), COPPER_HORSE_ARMOR = new Item(0),
        IRON_HORSE_ARMOR = new Item(0), GOLDEN_HORSE_ARMOR = new Item(0), DIAMOND_HORSE_ARMOR = new Item(0), NETHERITE_HORSE_ARMOR = new Item(0);
}
