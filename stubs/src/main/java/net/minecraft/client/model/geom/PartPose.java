package net.minecraft.client.model.geom;

// Stand-in for Minecraft's PartPose.
public record PartPose(float x, float y, float z) {
	public static PartPose offset(float x, float y, float z) { return new PartPose(x, y, z); }
}
