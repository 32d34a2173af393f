/*
 * Adds flight to Horse through five synced entity-data slots plus two plain fields. Rider keys
 * arrive through onJumpPress and setForwardHeld. The tick hook returns at once on the client. On
 * the server it spends or refills the boost, grounds a horse whose wings stop being usable, and
 * steers a flying horse along the rider's look. It also wears the wing every 20 flying ticks and
 * eases a landing horse down until it touches ground.
 */
package com.belmerix.mixin;

import static net.minecraft.network.syncher.EntityDataSerializers.*;

import com.belmerix.*;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.phys.Vec3;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Flight on the horse; the flight state is synced data, so the client's horse shows the server's. */
@Mixin(Horse.class)
public abstract class HorseMixin extends Entity implements IFlyingHorse {
    @Unique private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.defineId(Horse.class, BOOLEAN);
    @Unique private static final EntityDataAccessor<Boolean> CINEMATIC_LANDING = SynchedEntityData.defineId(Horse.class, BOOLEAN);
    @Unique private static final EntityDataAccessor<Boolean> FORCED_LANDING = SynchedEntityData.defineId(Horse.class, BOOLEAN);
    @Unique private static final EntityDataAccessor<Integer> BOOST_TICKS = SynchedEntityData.defineId(Horse.class, INT);
    /**
     * This works as a charge, not a countdown. It starts and caps at 800, each boost spends 200,
     * and it refills by one on every tick with no boost running. So a full horse holds four
     * boosts, and regaining one takes 200 ticks.
     */
    @Unique private static final EntityDataAccessor<Integer> BOOST_COOLDOWN = SynchedEntityData.defineId(Horse.class, INT);
    @Unique private boolean in2bubble$forwardHeld;
    /**
     * Never reset, so the wing wears on every 20th flying tick counted over all flights, not 20
     * ticks after each takeoff.
     */
    @Unique private int in2bubble$flightTicks;

    private HorseMixin() {
        super(null, null);
    }

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void in2bubble$defineFlightData(SynchedEntityData.Builder builder, CallbackInfo ci) {
        builder.define(FLYING, false).define(CINEMATIC_LANDING, false).define(FORCED_LANDING, false)
            .define(BOOST_TICKS, 0).define(BOOST_COOLDOWN, 800);
    }

    @Override public boolean in2bubble$isFlying() { return getEntityData().get(FLYING); }
    @Override public boolean in2bubble$isCinematicLanding() { return getEntityData().get(CINEMATIC_LANDING); }
    @Override public boolean in2bubble$isForcedLanding() { return getEntityData().get(FORCED_LANDING); }
    @Override public int in2bubble$getBoostTicks() { return getEntityData().get(BOOST_TICKS); }
    @Override public int in2bubble$getBoostCooldown() { return getEntityData().get(BOOST_COOLDOWN); }

    @Override
    public boolean in2bubble$hasWings() {
        return !in2bubble$getElytraStack().isEmpty() || In2bubble.isWingedArmor(((Horse) (Object) this).getBodyArmorItem());
    }

    @Override
    public ItemStack in2bubble$getElytraStack() {
        ItemStack armor = ((Horse) (Object) this).getBodyArmorItem();
        return armor.is(Items.ELYTRA) ? armor : ItemStack.EMPTY;
    }

    @Override
    public void in2bubble$onJumpPress() {
        SynchedEntityData data = getEntityData();
        // In flight, jump boosts for 40 ticks if at least 200 charge is left, so 800 becomes 600;
        // with less charge the press does nothing.
        if (data.get(FLYING)) {
            if (data.get(BOOST_COOLDOWN) >= 200) {
                data.set(BOOST_TICKS, 40);
                data.set(BOOST_COOLDOWN, data.get(BOOST_COOLDOWN) - 200);
            }
        } else if (!data.get(FORCED_LANDING) && In2bubble.isElytraUsable((Horse) (Object) this)) {
            // Takeoff is refused during a forced landing or when the wings are unusable. It cuts a
            // cinematic landing short and pushes the horse up at 0.5.
            data.set(FLYING, true);
            data.set(CINEMATIC_LANDING, false);
            setDeltaMovement(getDeltaMovement().x, 0.5, getDeltaMovement().z);
        }
    }

    @Override
    public void in2bubble$setForwardHeld(boolean held) {
        in2bubble$forwardHeld = held;
        // Releasing forward turns a flight into a cinematic landing; pressing forward never takes
        // off.
        if (!held && in2bubble$isFlying()) {
            getEntityData().set(FLYING, false);
            getEntityData().set(CINEMATIC_LANDING, true);
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void in2bubble$tickFlight(CallbackInfo ci) {
        SynchedEntityData data = getEntityData();
        if (level().isClientSide()) return;
        if (data.get(BOOST_TICKS) > 0) {
            data.set(BOOST_TICKS, data.get(BOOST_TICKS) - 1);
        } else if (data.get(BOOST_COOLDOWN) < 800) {
            data.set(BOOST_COOLDOWN, data.get(BOOST_COOLDOWN) + 1);
        }
        // This is checked every tick. The tick after wear brings the wing to one point from
        // breaking ends the flight, and the forced landing then blocks takeoff until the horse is
        // on the ground.
        if (data.get(FLYING) && !In2bubble.isElytraUsable((Horse) (Object) this)) {
            data.set(FLYING, false);
            data.set(FORCED_LANDING, true);
        }
        if (data.get(FLYING)) {
            Entity rider = getControllingPassenger();
            // Velocity is replaced each tick with gravity off: 1.5 along the rider's look while
            // boosting, 0.6 with forward held, and otherwise 0, so the horse hovers. With no
            // controlling passenger it stops.
            double speed = data.get(BOOST_TICKS) > 0 ? 1.5 : in2bubble$forwardHeld ? 0.6 : 0;
            setNoGravity(true);
            setDeltaMovement(rider == null ? Vec3.ZERO : rider.getLookAngle().scale(speed));
            if (++in2bubble$flightTicks % 20 == 0) {
                in2bubble$wearWing(((Horse) (Object) this).getBodyArmorItem());
            }
        } else if (data.get(CINEMATIC_LANDING) || data.get(FORCED_LANDING)) {
            setNoGravity(false);
            // Both landing kinds fall at a fixed 0.25 per tick and keep 90% of horizontal speed
            // each tick, for example 0.6, then 0.54, then 0.486. The flags clear only once the
            // horse is on the ground.
            setDeltaMovement(getDeltaMovement().x * 0.9, -0.25, getDeltaMovement().z * 0.9);
            if (onGround()) {
                data.set(CINEMATIC_LANDING, false);
                data.set(FORCED_LANDING, false);
            }
        }
    }

    @Unique
    private void in2bubble$wearWing(ItemStack armor) {
        if (In2bubble.isWingedArmor(armor)) {
            // copyTag gives a copy, so the changed tag has to be set back as new custom data for
            // the wear to stay.
            CompoundTag tag = armor.get(DataComponents.CUSTOM_DATA).copyTag();
            tag.putInt("ElytraDamage", tag.getIntOr("ElytraDamage", 0) + 1);
            armor.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
        } else {
            // Flying implies the usability check above just passed, so this branch only ever sees
            // an elytra.
            armor.setDamageValue(armor.getDamageValue() + 1);
        }
    }
}
