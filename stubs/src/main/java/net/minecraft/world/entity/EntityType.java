package net.minecraft.world.entity;

// Stand-in for Minecraft's EntityType.
public class EntityType<T extends Entity> {
	public static final EntityType<net.minecraft.world.entity.animal.equine.Horse> HORSE = new EntityType<>();
}
