/*
 * Declares paired getters and setters for five wing-related values a render state carries (wings
 * present, flying, cinematic landing, player rider, integer armor wing type); implementers hold
 * the storage.
 */
package com.belmerix.render;

/**
 * レンダーステートに翼関連の状態値を持たせるためのインターフェース。
 */
public interface IWingRenderState {
    boolean in2bubble$hasWings();
    void in2bubble$setHasWings(boolean v);

    boolean in2bubble$isFlying();
    void in2bubble$setFlying(boolean v);

    boolean in2bubble$isCinematicLanding();
    void in2bubble$setCinematicLanding(boolean v);

    boolean in2bubble$hasPlayerRider();
    void in2bubble$setHasPlayerRider(boolean v);

    int in2bubble$armorWingType();
    void in2bubble$setArmorWingType(int v);
}
