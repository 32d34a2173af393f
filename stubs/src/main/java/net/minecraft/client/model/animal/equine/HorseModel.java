package net.minecraft.client.model.animal.equine;

// Stand-in for Minecraft's HorseModel.
public abstract class HorseModel extends net.minecraft.client.model.EntityModel<net.minecraft.client.renderer.entity.state.HorseRenderState> {
	/**
	 * Root is null here; Minecraft's takes a ModelPart.
	 */
	HorseModel() { super(null); }
}
