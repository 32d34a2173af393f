package com.belmerix.mixin;

import com.belmerix.IFlyingHorse;
import com.belmerix.In2bubble;

import net.minecraft.core.component.DataComponents;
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

/** Flight on the horse. The flight state is synced data, so the client's horse shows the server's. */
@Mixin(Horse.class)
public abstract class HorseMixin implements IFlyingHorse {
    @Unique private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.defineId(Horse.class, EntityDataSerializers.BOOLEAN);
    @Unique private static final EntityDataAccessor<Boolean> CINEMATIC_LANDING = SynchedEntityData.defineId(Horse.class, EntityDataSerializers.BOOLEAN);
    @Unique private static final EntityDataAccessor<Boolean> FORCED_LANDING = SynchedEntityData.defineId(Horse.class, EntityDataSerializers.BOOLEAN);
    @Unique private static final EntityDataAccessor<Integer> BOOST_TICKS = SynchedEntityData.defineId(Horse.class, EntityDataSerializers.INT);
    /** Nitro fuel: 800 is full, a boost takes 200. */
    @Unique private static final EntityDataAccessor<Integer> BOOST_COOLDOWN = SynchedEntityData.defineId(Horse.class, EntityDataSerializers.INT);

    // Server only.
    @Unique private boolean in2bubble$forwardHeld;
    @Unique private int in2bubble$flightTicks;

    @Unique
    private Horse in2bubble$self() {
        return (Horse) (Object) this;
    }

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void in2bubble$defineFlightData(SynchedEntityData.Builder builder, CallbackInfo ci) {
        builder.define(FLYING, false).define(CINEMATIC_LANDING, false).define(FORCED_LANDING, false)
            .define(BOOST_TICKS, 0).define(BOOST_COOLDOWN, 800);
    }

    @Override
    public boolean in2bubble$isFlying() {
        return in2bubble$self().getEntityData().get(FLYING);
    }

    @Override
    public boolean in2bubble$isCinematicLanding() {
        return in2bubble$self().getEntityData().get(CINEMATIC_LANDING);
    }

    @Override
    public boolean in2bubble$isForcedLanding() {
        return in2bubble$self().getEntityData().get(FORCED_LANDING);
    }

    @Override
    public int in2bubble$getBoostTicks() {
        return in2bubble$self().getEntityData().get(BOOST_TICKS);
    }

    @Override
    public int in2bubble$getBoostCooldown() {
        return in2bubble$self().getEntityData().get(BOOST_COOLDOWN);
    }

    @Override
    public boolean in2bubble$hasWings() {
        ItemStack armor = in2bubble$self().getBodyArmorItem();
        return In2bubble.isWingedArmor(armor) || armor.is(Items.ELYTRA);
    }

    @Override
    public ItemStack in2bubble$getElytraStack() {
        ItemStack armor = in2bubble$self().getBodyArmorItem();
        return armor.is(Items.ELYTRA) ? armor : ItemStack.EMPTY;
    }

    @Override
    public void in2bubble$onJumpPress() {
        Horse horse = in2bubble$self();
        SynchedEntityData data = horse.getEntityData();
        if (data.get(FLYING)) {
            if (data.get(BOOST_COOLDOWN) >= 200) {
                data.set(BOOST_TICKS, 40);
                data.set(BOOST_COOLDOWN, data.get(BOOST_COOLDOWN) - 200);
            }
        } else if (!data.get(FORCED_LANDING) && In2bubble.isElytraUsable(horse)) {
            data.set(FLYING, true);
            data.set(CINEMATIC_LANDING, false);
            horse.setDeltaMovement(horse.getDeltaMovement().x, 0.5, horse.getDeltaMovement().z);
        }
    }

    @Override
    public void in2bubble$setForwardHeld(boolean held) {
        in2bubble$forwardHeld = held;
        SynchedEntityData data = in2bubble$self().getEntityData();
        // Letting go of forward in flight starts the automatic landing.
        if (!held && data.get(FLYING)) {
            data.set(FLYING, false);
            data.set(CINEMATIC_LANDING, true);
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void in2bubble$tickFlight(CallbackInfo ci) {
        Horse horse = in2bubble$self();
        if (horse.level().isClientSide()) return;
        SynchedEntityData data = horse.getEntityData();

        if (data.get(BOOST_TICKS) > 0) {
            data.set(BOOST_TICKS, data.get(BOOST_TICKS) - 1);
        } else if (data.get(BOOST_COOLDOWN) < 800) {
            data.set(BOOST_COOLDOWN, data.get(BOOST_COOLDOWN) + 1);
        }

        if (data.get(FLYING) && In2bubble.isElytraUsable(horse)) {
            horse.setNoGravity(true);
            double speed = data.get(BOOST_TICKS) > 0 ? 1.5 : (in2bubble$forwardHeld ? 0.6 : 0);
            Entity rider = horse.getControllingPassenger();
            horse.setDeltaMovement(rider == null ? Vec3.ZERO : rider.getLookAngle().scale(speed));
            if (++in2bubble$flightTicks % 20 == 0) {
                in2bubble$wearWing(horse.getBodyArmorItem());
            }
            return;
        }
        if (data.get(FLYING)) {
            // The wing broke in flight.
            data.set(FLYING, false);
            data.set(FORCED_LANDING, true);
        }
        if (data.get(CINEMATIC_LANDING) || data.get(FORCED_LANDING)) {
            horse.setNoGravity(false);
            Vec3 motion = horse.getDeltaMovement();
            horse.setDeltaMovement(motion.x * 0.9, -0.25, motion.z * 0.9);
            if (horse.onGround()) {
                data.set(CINEMATIC_LANDING, false);
                data.set(FORCED_LANDING, false);
            }
        }
    }

    /** One point of wear: the elytra's damage, or ElytraDamage in the winged armor's custom data. */
    @Unique
    private void in2bubble$wearWing(ItemStack armor) {
        if (In2bubble.isWingedArmor(armor)) {
            CustomData.update(DataComponents.CUSTOM_DATA, armor, tag -> tag.putInt("ElytraDamage", tag.getIntOr("ElytraDamage", 0) + 1));
        } else {
            armor.setDamageValue(armor.getDamageValue() + 1);
        }
    }
}
