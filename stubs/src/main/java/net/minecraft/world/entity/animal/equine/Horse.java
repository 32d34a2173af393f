package net.minecraft.world.entity.animal.equine;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Horse: an entity with a body armor slot.
public class Horse extends Entity {
    private ItemStack bodyArmor = ItemStack.EMPTY;
    public Horse(EntityType<? extends Horse> type, Level level) { super(type, level); }
    protected void defineSynchedData(SynchedEntityData.Builder builder) { super.defineSynchedData(builder); }
    public void tick() { super.tick(); }
    public ItemStack getBodyArmorItem() { return bodyArmor; }
    public void setBodyArmorItem(ItemStack stack) { bodyArmor = stack; }
}
