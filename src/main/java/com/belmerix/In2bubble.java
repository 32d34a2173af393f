package com.belmerix;

import java.util.Set;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(In2bubble.MODID)
public class In2bubble {
    public static final String MODID = "in2bubble";
    private static final Set<Item> HORSE_ARMOR = Set.of(Items.LEATHER_HORSE_ARMOR, Items.COPPER_HORSE_ARMOR,
        Items.IRON_HORSE_ARMOR, Items.GOLDEN_HORSE_ARMOR, Items.DIAMOND_HORSE_ARMOR, Items.NETHERITE_HORSE_ARMOR);

    public In2bubble(IEventBus modEventBus, Dist dist) {
        modEventBus.addListener(HorseFlightNetworking::register);
        if (dist == Dist.CLIENT) {
            modEventBus.register(In2bubbleClient.ModEvents.class);
            NeoForge.EVENT_BUS.register(In2bubbleClient.NeoForgeEvents.class);
        }
    }

    // Winged armor: horse armor whose custom data holds the ints ElytraDamage and ElytraMaxDamage.
    public static boolean isWingedArmor(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        return HORSE_ARMOR.contains(stack.getItem()) && data != null && data.copyTag().getInt("ElytraMaxDamage").isPresent();
    }

    public static int[] getWingedElytraDurability(ItemStack stack) {
        CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();
        return new int[] {tag.getIntOr("ElytraDamage", 0), tag.getIntOr("ElytraMaxDamage", 0)};
    }

    // Like a vanilla elytra, the wing flies until one point before it breaks.
    public static boolean isElytraUsable(Horse horse) {
        ItemStack armor = horse.getBodyArmorItem();
        if (isWingedArmor(armor)) {
            int[] durability = getWingedElytraDurability(armor);
            return durability[0] < durability[1] - 1;
        }
        return armor.is(Items.ELYTRA) && armor.getDamageValue() < armor.getMaxDamage() - 1;
    }
}
