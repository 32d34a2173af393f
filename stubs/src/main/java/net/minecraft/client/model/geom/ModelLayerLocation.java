package net.minecraft.client.model.geom;

// Stand-in for Minecraft's ModelLayerLocation.
public record ModelLayerLocation(net.minecraft.resources.Identifier model, String layer) {
	public String toString() { return model + "#" + layer; }
}
