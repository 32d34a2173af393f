package net.minecraft.client.renderer.entity.state;

// Stand-in for Minecraft's HorseRenderState.
public class HorseRenderState {
	public float ageInTicks;
}
