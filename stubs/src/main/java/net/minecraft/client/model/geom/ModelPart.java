package net.minecraft.client.model.geom;

import java.util.Map;

// Stand-in for Minecraft's ModelPart.
public class ModelPart {
	public float xRot, yRot, zRot;
	private Map<String, ModelPart> children;
	public ModelPart(Map<String, ModelPart> children) { this.children = children; }
	/**
	 * An unknown name gives null here, while Minecraft's ModelPart throws NoSuchElementException.
	 */
	public ModelPart getChild(String name) { return children.get(name); }

	public String toString() {
		StringBuilder out = new StringBuilder();
		children.forEach((name, part) -> out.append(String.format(" %s(%.2f %.2f %.2f)", name, part.xRot, part.yRot, part.zRot)));
		return out.toString().trim();
	}
}
