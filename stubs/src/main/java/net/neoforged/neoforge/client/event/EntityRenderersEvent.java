package net.neoforged.neoforge.client.event;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.EntityType;

// Stand-in for NeoForge's EntityRenderersEvent and Minecraft's EntityModelSet.
public abstract class EntityRenderersEvent extends net.neoforged.bus.api.Event {
	public static final Map<ModelLayerLocation, LayerDefinition> DEFINITIONS = new LinkedHashMap<>();
	public static final HorseRenderer HORSE_RENDERER = new HorseRenderer();

	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> supplier) { DEFINITIONS.put(location, supplier.get()); }
	}

	public static class AddLayers extends EntityRenderersEvent {
		/**
		 * Null for every type but HORSE, while NeoForge returns each registered renderer.
		 */
		public EntityRenderer<?, ?> getRenderer(EntityType<?> type) { return type == EntityType.HORSE ? HORSE_RENDERER : null; }
		public EntityModelSet getEntityModels() { return new EntityModelSet(); }
	}

	public static class EntityModelSet {
		/**
		 * An unregistered location throws NullPointerException here, while Minecraft's throws
		 * IllegalArgumentException.
		 */
		public ModelPart bakeLayer(ModelLayerLocation location) { return DEFINITIONS.get(location).mesh().getRoot().bake(); }
	}
}
