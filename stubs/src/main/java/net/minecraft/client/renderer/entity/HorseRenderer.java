package net.minecraft.client.renderer.entity;

import java.util.*;
import net.minecraft.client.model.animal.equine.HorseModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.HorseRenderState;
import net.minecraft.world.entity.animal.equine.Horse;

// Stand-in for Minecraft's HorseRenderer: extracts the render state and holds the render layers.
public class HorseRenderer extends EntityRenderer<Horse, HorseRenderState> {
    public final List<RenderLayer<HorseRenderState, HorseModel>> layers = new ArrayList<>();
    public boolean addLayer(RenderLayer<HorseRenderState, HorseModel> layer) { return layers.add(layer); }
    public void extractRenderState(Horse horse, HorseRenderState state, float partialTick) { state.ageInTicks = horse.tickCount + partialTick; }
}
