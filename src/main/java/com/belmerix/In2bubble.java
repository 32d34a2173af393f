/*
 * Mod entry point plus wing helpers. The constructor hooks payload registration onto the mod bus
 * on both sides, but registers the client event classes only on the client. The helpers tell which
 * body armor carries wings and whether those wings can still fly: an elytra uses its item damage,
 * and winged armor keeps ElytraDamage and ElytraMaxDamage in its custom data.
 */
package com.belmerix;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod(In2bubble.MODID)
public class In2bubble {
    public static final String MODID = "in2bubble";

    public In2bubble(IEventBus modEventBus, Dist dist) {
        modEventBus.addListener(HorseFlightNetworking::register);
        if (dist == Dist.CLIENT) {
            modEventBus.register(In2bubbleClient.ModEvents.class);
            NeoForge.EVENT_BUS.register(In2bubbleClient.NeoForgeEvents.class);
        }
    }

    // Winged armor: horse armor (what a horse wears besides an elytra) with the int ElytraMaxDamage in its custom data.
    public static boolean isWingedArmor(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        // A stack with no custom data fails. A missing ElytraMaxDamage reads as -1 and also fails.
        // An elytra never counts, even when tagged.
        return !stack.is(Items.ELYTRA) && data != null && data.copyTag().getIntOr("ElytraMaxDamage", -1) >= 0;
    }

    public static int[] getWingedElytraDurability(ItemStack stack) {
        // Custom data is read without a null check, so pass only stacks that isWingedArmor
        // accepted; missing keys give 0.
        CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();
        return new int[] {tag.getIntOr("ElytraDamage", 0), tag.getIntOr("ElytraMaxDamage", 0)};
    }

    // Like a vanilla elytra, the wing flies until one point before it breaks.
    public static boolean isElytraUsable(Horse horse) {
        ItemStack armor = horse.getBodyArmorItem();
        if (isWingedArmor(armor)) {
            int[] durability = getWingedElytraDurability(armor);
            // For example, a max of 432 still flies at 430 (430 < 431) and stops at 431.
            return durability[0] < durability[1] - 1;
        }
        return armor.is(Items.ELYTRA) && armor.getDamageValue() < armor.getMaxDamage() - 1;
    }
}
