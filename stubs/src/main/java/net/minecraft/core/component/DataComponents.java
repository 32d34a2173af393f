package net.minecraft.core.component;

// Stand-in for Minecraft's DataComponents.
public class DataComponents {
	/**
	 * A plain class here, not a DataComponentType.
	 */
	public static final Class<net.minecraft.world.item.component.CustomData> CUSTOM_DATA = net.minecraft.world.item.component.CustomData.class;
}
