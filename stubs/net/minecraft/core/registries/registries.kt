// Host stand-in.
package net.minecraft.core.registries

import net.minecraft.core.Registry
import net.minecraft.resources.*
import net.minecraft.sounds.SoundEvent
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Block

object Registries { @JvmField val DIMENSION: ResourceKey<Registry<Level>> = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("dimension")) }
/**
 * Only one sound is registered here; Minecraft fills these registries with every vanilla entry.
 */
object BuiltInRegistries {
	@JvmField val BLOCK = Registry<Block>()
	@JvmField val ENTITY_TYPE = Registry<EntityType<*>>()
	@JvmField val SOUND_EVENT = Registry<SoundEvent>()
	init { ResourceLocation.parse("block.portal.travel").let { Registry.register(SOUND_EVENT, it, SoundEvent(it)) } }
}
