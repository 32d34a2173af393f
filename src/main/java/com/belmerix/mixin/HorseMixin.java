package com.belmerix.mixin;

import com.belmerix.IFlyingHorse;
import com.belmerix.In2bubble;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.Vec3;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Flight on the horse; the flight state is synced data, so the client's horse shows the server's. */
@Mixin(Horse.class)
public abstract class HorseMixin implements IFlyingHorse {
    @Unique private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.defineId(Horse.class, EntityDataSerializers.BOOLEAN);
    @Unique private static final EntityDataAccessor<Boolean> CINEMATIC_LANDING = SynchedEntityData.defineId(Horse.class, EntityDataSerializers.BOOLEAN);
    @Unique private static final EntityDataAccessor<Boolean> FORCED_LANDING = SynchedEntityData.defineId(Horse.class, EntityDataSerializers.BOOLEAN);
    @Unique private static final EntityDataAccessor<Integer> BOOST_TICKS = SynchedEntityData.defineId(Horse.class, EntityDataSerializers.INT);
    @Unique private static final EntityDataAccessor<Integer> BOOST_COOLDOWN = SynchedEntityData.defineId(Horse.class, EntityDataSerializers.INT);
    @Unique private boolean in2bubble$forwardHeld;
    @Unique private int in2bubble$flightTicks;

    @Unique
    private Horse in2bubble$horse() {
        return (Horse) (Object) this;
    }

    @Unique
    private <T> T in2bubble$get(EntityDataAccessor<T> key) {
        return in2bubble$horse().getEntityData().get(key);
    }

    @Unique
    private <T> void in2bubble$set(EntityDataAccessor<T> key, T value) {
        in2bubble$horse().getEntityData().set(key, value);
    }

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void in2bubble$defineFlightData(SynchedEntityData.Builder builder, CallbackInfo ci) {
        builder.define(FLYING, false).define(CINEMATIC_LANDING, false).define(FORCED_LANDING, false)
            .define(BOOST_TICKS, 0).define(BOOST_COOLDOWN, 800);
    }

    @Override public boolean in2bubble$isFlying() { return in2bubble$get(FLYING); }
    @Override public boolean in2bubble$isCinematicLanding() { return in2bubble$get(CINEMATIC_LANDING); }
    @Override public boolean in2bubble$isForcedLanding() { return in2bubble$get(FORCED_LANDING); }
    @Override public int in2bubble$getBoostTicks() { return in2bubble$get(BOOST_TICKS); }
    @Override public int in2bubble$getBoostCooldown() { return in2bubble$get(BOOST_COOLDOWN); }

    @Override
    public boolean in2bubble$hasWings() {
        return !in2bubble$getElytraStack().isEmpty() || In2bubble.isWingedArmor(in2bubble$horse().getBodyArmorItem());
    }

    @Override
    public ItemStack in2bubble$getElytraStack() {
        ItemStack armor = in2bubble$horse().getBodyArmorItem();
        return armor.is(Items.ELYTRA) ? armor : ItemStack.EMPTY;
    }

    @Override
    public void in2bubble$onJumpPress() {
        if (in2bubble$isFlying()) {
            if (in2bubble$getBoostCooldown() >= 200) {
                in2bubble$set(BOOST_TICKS, 40);
                in2bubble$set(BOOST_COOLDOWN, in2bubble$getBoostCooldown() - 200);
            }
        } else if (!in2bubble$isForcedLanding() && In2bubble.isElytraUsable(in2bubble$horse())) {
            in2bubble$set(FLYING, true);
            in2bubble$set(CINEMATIC_LANDING, false);
            Vec3 motion = in2bubble$horse().getDeltaMovement();
            in2bubble$horse().setDeltaMovement(motion.x, 0.5, motion.z);
        }
    }

    @Override
    public void in2bubble$setForwardHeld(boolean held) {
        in2bubble$forwardHeld = held;
        if (!held && in2bubble$isFlying()) {
            in2bubble$set(FLYING, false);
            in2bubble$set(CINEMATIC_LANDING, true);
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void in2bubble$tickFlight(CallbackInfo ci) {
        Horse horse = in2bubble$horse();
        if (horse.level().isClientSide()) return;
        if (in2bubble$getBoostTicks() > 0) {
            in2bubble$set(BOOST_TICKS, in2bubble$getBoostTicks() - 1);
        } else if (in2bubble$getBoostCooldown() < 800) {
            in2bubble$set(BOOST_COOLDOWN, in2bubble$getBoostCooldown() + 1);
        }
        if (in2bubble$isFlying() && !In2bubble.isElytraUsable(horse)) {
            in2bubble$set(FLYING, false);
            in2bubble$set(FORCED_LANDING, true);
        }
        if (in2bubble$isFlying()) {
            Entity rider = horse.getControllingPassenger();
            double speed = in2bubble$getBoostTicks() > 0 ? 1.5 : in2bubble$forwardHeld ? 0.6 : 0;
            horse.setNoGravity(true);
            horse.setDeltaMovement(rider == null ? Vec3.ZERO : rider.getLookAngle().scale(speed));
            if (++in2bubble$flightTicks % 20 == 0) {
                in2bubble$wearWing(horse.getBodyArmorItem());
            }
        } else if (in2bubble$isCinematicLanding() || in2bubble$isForcedLanding()) {
            Vec3 motion = horse.getDeltaMovement();
            horse.setNoGravity(false);
            horse.setDeltaMovement(motion.x * 0.9, -0.25, motion.z * 0.9);
            if (horse.onGround()) {
                in2bubble$set(CINEMATIC_LANDING, false);
                in2bubble$set(FORCED_LANDING, false);
            }
        }
    }

    @Unique
    private void in2bubble$wearWing(ItemStack armor) {
        if (In2bubble.isWingedArmor(armor)) {
            CompoundTag tag = armor.get(DataComponents.CUSTOM_DATA).copyTag();
            tag.putInt("ElytraDamage", tag.getIntOr("ElytraDamage", 0) + 1);
            armor.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        } else {
            armor.setDamageValue(armor.getDamageValue() + 1);
        }
    }
}
