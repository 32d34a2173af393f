package net.minecraft.client.model.geom;

import java.util.Map;
import net.minecraft.client.model.geom.builders.LayerDefinition;

// Stand-in for Minecraft's EntityModelSet.
public record EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) {
    public ModelPart bakeLayer(ModelLayerLocation location) { return roots.get(location).mesh().getRoot().bake(); }
}
