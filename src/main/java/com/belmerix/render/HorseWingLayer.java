/*
 * Draws wings on each horse whose render state says it has them, using the one HorseWingModel
 * given at construction. The model is posed from that state and submitted as a cutout model with
 * the texture the wing kind picks; other horses submit nothing.
 */
package com.belmerix.render;

import com.belmerix.In2bubble;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.animal.equine.HorseModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.HorseRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.HorseRenderState;
import net.minecraft.resources.Identifier;

/** Draws HorseWingModel on a horse with wings, in the elytra's texture or the winged armor's. */
public class HorseWingLayer extends RenderLayer<HorseRenderState, HorseModel> {
    private static final Identifier ELYTRA_TEXTURE = Identifier.withDefaultNamespace("textures/entity/equipment/wings/elytra.png");
    private static final Identifier WINGED_ARMOR_TEXTURE = Identifier.fromNamespaceAndPath(In2bubble.MODID, "textures/entity/horse_wings.png");
    private final HorseWingModel model;

    public HorseWingLayer(HorseRenderer renderer, HorseWingModel model) {
        super(renderer);
        this.model = model;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, HorseRenderState state, float yRot, float xRot) {
        IWingRenderState wings = (IWingRenderState) state;
        if (!wings.in2bubble$hasWings()) return;
        // The same model instance serves every horse, so it is posed from this state just before
        // it is submitted.
        this.model.setupAnim(state);
        Identifier texture = wings.in2bubble$armorWingType() == 1 ? WINGED_ARMOR_TEXTURE : ELYTRA_TEXTURE;
        // A colour of -1 is 0xFFFFFFFF in ARGB, which draws the texture untinted.
        renderColoredCutoutModel(this.model, texture, poseStack, collector, light, state, -1, 1);
    }
}
