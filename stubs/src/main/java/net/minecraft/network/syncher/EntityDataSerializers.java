package net.minecraft.network.syncher;

// Stand-in for Minecraft's EntityDataSerializers.
public class EntityDataSerializers {
	/**
	 * Plain classes, not serializers.
	 */
	public static final Class<Boolean> BOOLEAN = Boolean.class;
	public static final Class<Integer> INT = Integer.class;
}
