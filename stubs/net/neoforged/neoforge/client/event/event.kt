// Host stand-in.
package net.neoforged.neoforge.client.event

import java.util.function.Supplier
import net.minecraft.client.KeyMapping
import net.minecraft.client.model.geom.ModelLayerLocation
import net.minecraft.client.model.geom.builders.*
import net.minecraft.client.renderer.entity.*
import net.minecraft.world.entity.*
import net.neoforged.bus.api.Event

abstract class ClientTickEvent : Event() { class Post : ClientTickEvent() }
class RegisterKeyMappingsEvent : Event() { fun register(key: KeyMapping) { KeyMapping.MAP[key.getKey()] = key } }
abstract class EntityRenderersEvent : Event() {
	/**
	 * The supplier runs at once here; NeoForge stores it and builds the layer later.
	 */
	class RegisterLayerDefinitions : EntityRenderersEvent() { fun registerLayerDefinition(layerLocation: ModelLayerLocation, supplier: Supplier<LayerDefinition>) { LAYERS[layerLocation] = supplier.get() } }
	class RegisterRenderers : EntityRenderersEvent() { fun <T : Entity> registerEntityRenderer(entityType: EntityType<out T>, entityRendererProvider: EntityRendererProvider<T>) { EntityRenderers.PROVIDERS[entityType] = entityRendererProvider } }
}
