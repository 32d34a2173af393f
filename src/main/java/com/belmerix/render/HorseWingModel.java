/*
 * createBodyLayer builds two wing boxes, and the constructor finds them again by the same part
 * names. setupAnim reduces the render-state flags to one openness value from 0 to 1, which sets
 * both wings' roll, mirrored between them.
 */
package com.belmerix.render;

import com.belmerix.In2bubble;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.state.HorseRenderState;
import net.minecraft.resources.Identifier;

/** Two wings on the horse's back, posed from the IWingRenderState flags. */
public class HorseWingModel extends EntityModel<HorseRenderState> {
    public static final ModelLayerLocation LAYER_LOCATION =
        new ModelLayerLocation(Identifier.fromNamespaceAndPath(In2bubble.MODID, "horse_wings"), "main");
    private final ModelPart leftWing;
    private final ModelPart rightWing;

    public HorseWingModel(ModelPart root) {
        super(root);
        this.leftWing = root.getChild("left_wing");
        this.rightWing = root.getChild("right_wing");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Each wing is a 10 by 20 by 2 box whose pivot sits 5 units either side of the middle; the
        // left box extends toward +x and the right toward -x. Both use texture offset 22,0 on a 64
        // by 32 sheet.
        mesh.getRoot().addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(22, 0).addBox(0, 0, -1, 10, 20, 2), PartPose.offset(5, 2, 0));
        mesh.getRoot().addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(22, 0).addBox(-10, 0, -1, 10, 20, 2), PartPose.offset(-5, 2, 0));
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(HorseRenderState state) {
        IWingRenderState wings = (IWingRenderState) state;
        // How far the wings are open: flapping in flight, spread gliding down, half with a rider, else folded.
        float open = wings.in2bubble$isFlying() ? 0.7F + 0.3F * (float) Math.sin(state.ageInTicks * 0.8F)
            : wings.in2bubble$isCinematicLanding() ? 1.0F : wings.in2bubble$hasPlayerRider() ? 0.5F : 0.0F;
        // Roll runs from 1.4 rad when folded to 0 when fully open. A rider's 0.5 gives 0.7, and
        // the flap's openness of 0.4 to 1.0 gives 0.84 down to 0.
        this.leftWing.zRot = (1.0F - open) * 1.4F;
        this.rightWing.zRot = -this.leftWing.zRot;
    }
}
