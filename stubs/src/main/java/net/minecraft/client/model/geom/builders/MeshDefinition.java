package net.minecraft.client.model.geom.builders;

import java.util.*;
import net.minecraft.client.model.geom.*;

// Stand-in for Minecraft's MeshDefinition and PartDefinition.
public class MeshDefinition {
	private PartDefinition root = new PartDefinition();
	public PartDefinition getRoot() { return root; }

	public static class PartDefinition {
		private Map<String, PartDefinition> children = new LinkedHashMap<>();

		/**
		 * Cubes and pose are ignored, while Minecraft's PartDefinition keeps both for baking.
		 */
		public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
			children.put(name, new PartDefinition());
			return children.get(name);
		}

		public ModelPart bake() {
			Map<String, ModelPart> parts = new LinkedHashMap<>();
			children.forEach((name, child) -> parts.put(name, child.bake()));
			return new ModelPart(parts);
		}
	}
}
