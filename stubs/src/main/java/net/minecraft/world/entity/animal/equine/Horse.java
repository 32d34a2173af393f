package net.minecraft.world.entity.animal.equine;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.item.ItemStack;

// Stand-in for Minecraft's Horse.
public class Horse extends net.minecraft.world.entity.Entity {
	private ItemStack bodyArmor = ItemStack.EMPTY;
	public Horse(net.minecraft.world.entity.EntityType<Horse> type, net.minecraft.world.level.Level level) { super(type, level); }
	/**
	 * Defines no horse data, while Minecraft's Horse adds its variant.
	 */
	protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); }
	public void tick() { super.tick(); }
	public ItemStack getBodyArmorItem() { return bodyArmor; }
	public void setBodyArmorItem(ItemStack stack) { bodyArmor = stack; }
}
