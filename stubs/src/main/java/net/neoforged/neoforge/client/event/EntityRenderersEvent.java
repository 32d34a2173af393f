package net.neoforged.neoforge.client.event;

import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EntityType;

// Stand-in for NeoForge's EntityRenderersEvent.
public abstract class EntityRenderersEvent extends net.neoforged.bus.api.Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, LayerDefinition> definitions;
        public RegisterLayerDefinitions(Map<ModelLayerLocation, LayerDefinition> definitions) { this.definitions = definitions; }
        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> supplier) { definitions.put(location, supplier.get()); }
    }

    public static class AddLayers extends EntityRenderersEvent {
        private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers;
        private final EntityModelSet models;
        public AddLayers(Map<EntityType<?>, EntityRenderer<?, ?>> renderers, EntityModelSet models) { this.renderers = renderers; this.models = models; }
        public EntityRenderer<?, ?> getRenderer(EntityType<?> type) { return renderers.get(type); }
        public EntityModelSet getEntityModels() { return models; }
    }
}
