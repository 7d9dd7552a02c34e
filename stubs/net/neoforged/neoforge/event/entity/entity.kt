// Host stand-in.
package net.neoforged.neoforge.event.entity

import net.minecraft.resources.ResourceKey
import net.minecraft.world.entity.*
import net.minecraft.world.entity.ai.attributes.AttributeSupplier
import net.minecraft.world.level.Level
import net.neoforged.bus.api.*

class EntityTravelToDimensionEvent(private val entity: Entity, private val dimension: ResourceKey<Level>) : Event(), ICancellableEvent {
	fun getEntity() = entity
	fun getDimension() = dimension
}
/**
 * put discards the attributes here.
 */
class EntityAttributeCreationEvent : Event() { fun put(entity: EntityType<out LivingEntity>, map: AttributeSupplier) {} }
