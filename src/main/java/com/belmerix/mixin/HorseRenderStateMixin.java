/*
 * Adds wing fields to every horse render state. HorseRendererMixin copies them from the horse at
 * each extraction, and HorseWingLayer and HorseWingModel read them back when drawing, so they hold
 * the horse's values as of the last extraction.
 */
package com.belmerix.mixin;

import com.belmerix.render.IWingRenderState;

import net.minecraft.client.renderer.entity.state.HorseRenderState;
import org.spongepowered.asm.mixin.*;

/** The wing flags on the horse's render state, filled by HorseRendererMixin. */
@Mixin(HorseRenderState.class)
public class HorseRenderStateMixin implements IWingRenderState {
    @Unique private boolean in2bubble$hasWings, in2bubble$flying, in2bubble$cinematicLanding, in2bubble$hasPlayerRider;
    /**
     * 0 means elytra and 1 means winged armor. HorseWingLayer uses the winged-armor texture only
     * for 1, so any other value draws the elytra texture.
     */
    @Unique private int in2bubble$armorWingType;

    @Override public boolean in2bubble$hasWings() { return in2bubble$hasWings; }
    @Override public void in2bubble$setHasWings(boolean v) { in2bubble$hasWings = v; }
    @Override public boolean in2bubble$isFlying() { return in2bubble$flying; }
    @Override public void in2bubble$setFlying(boolean v) { in2bubble$flying = v; }
    @Override public boolean in2bubble$isCinematicLanding() { return in2bubble$cinematicLanding; }
    @Override public void in2bubble$setCinematicLanding(boolean v) { in2bubble$cinematicLanding = v; }
    @Override public boolean in2bubble$hasPlayerRider() { return in2bubble$hasPlayerRider; }
    @Override public void in2bubble$setHasPlayerRider(boolean v) { in2bubble$hasPlayerRider = v; }
    @Override public int in2bubble$armorWingType() { return in2bubble$armorWingType; }
    @Override public void in2bubble$setArmorWingType(int v) { in2bubble$armorWingType = v; }
}
