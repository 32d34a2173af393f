/*
 * Runs after HorseRenderer fills a horse's render state. It copies into that same state whether
 * the horse wears wings, its flying and cinematic-landing flags, whether a player controls it, and
 * its wing kind. The cast to IWingRenderState works only because HorseRenderStateMixin adds that
 * interface to HorseRenderState.
 */
package com.belmerix.mixin;

import com.belmerix.*;
import com.belmerix.render.IWingRenderState;

import net.minecraft.client.renderer.entity.HorseRenderer;
import net.minecraft.client.renderer.entity.state.HorseRenderState;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.player.Player;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Copies the horse's wing state into its render state for HorseWingLayer. */
@Mixin(HorseRenderer.class)
public class HorseRendererMixin {
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void in2bubble$extractWingState(Horse horse, HorseRenderState state, float partialTick, CallbackInfo ci) {
        IWingRenderState wings = (IWingRenderState) state;
        wings.in2bubble$setHasWings(((IFlyingHorse) horse).in2bubble$hasWings());
        wings.in2bubble$setFlying(((IFlyingHorse) horse).in2bubble$isFlying());
        wings.in2bubble$setCinematicLanding(((IFlyingHorse) horse).in2bubble$isCinematicLanding());
        // No controller, or a non-player one, counts as no rider, which leaves the wings of a
        // grounded horse folded.
        wings.in2bubble$setHasPlayerRider(horse.getControllingPassenger() instanceof Player);
        wings.in2bubble$setArmorWingType(In2bubble.isWingedArmor(horse.getBodyArmorItem()) ? 1 : 0); // 0 elytra, 1 winged armor
    }
}
