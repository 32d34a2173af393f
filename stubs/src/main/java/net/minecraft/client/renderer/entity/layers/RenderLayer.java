package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.resources.Identifier;

// Stand-in for Minecraft's RenderLayer.
public abstract class RenderLayer<S, M extends EntityModel<? super S>> {
	public RenderLayer(net.minecraft.client.renderer.entity.EntityRenderer<?, S> renderer) {}

	public abstract void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, S state, float yRot, float xRot);

	protected static <S> void renderColoredCutoutModel(EntityModel<? super S> model, Identifier texture, PoseStack poseStack,
			SubmitNodeCollector collector, int light, S state, int color, int order) {
		// Prints the model, texture and part rotations instead of submitting the model for drawing
		// as Minecraft does.
		System.out.println(model.getClass().getSimpleName() + " " + texture + " " + model.root());
	}
}
