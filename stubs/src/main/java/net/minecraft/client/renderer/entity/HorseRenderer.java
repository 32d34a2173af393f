package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.model.animal.equine.HorseModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.HorseRenderState;
import net.minecraft.world.entity.animal.equine.Horse;

// Stand-in for Minecraft's HorseRenderer.
public class HorseRenderer extends EntityRenderer<Horse, HorseRenderState> {
	public List<RenderLayer<HorseRenderState, HorseModel>> layers = new ArrayList<>();
	public void addLayer(RenderLayer<HorseRenderState, HorseModel> layer) { layers.add(layer); }
	/**
	 * Fills only ageInTicks, while Minecraft's renderer fills far more of the state.
	 */
	public void extractRenderState(Horse horse, HorseRenderState state, float partialTick) { state.ageInTicks = horse.tickCount + partialTick; }
}
