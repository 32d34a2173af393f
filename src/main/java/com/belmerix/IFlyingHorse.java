/*
 * Exposes a horse's flight, landing and boost state and its wing items, and takes the rider's jump
 * and forward keys that move that state on.
 */
package com.belmerix;

import net.minecraft.world.item.ItemStack;

/** A horse's flight state, implemented on Horse by mixin.HorseMixin. */
public interface IFlyingHorse {
    boolean in2bubble$isFlying();
    boolean in2bubble$isCinematicLanding();
    boolean in2bubble$isForcedLanding();
    int in2bubble$getBoostTicks();
    int in2bubble$getBoostCooldown();
    boolean in2bubble$hasWings();
    ItemStack in2bubble$getElytraStack();
    void in2bubble$onJumpPress();
    void in2bubble$setForwardHeld(boolean held);
}
