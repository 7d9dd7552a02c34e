// Host stand-in.
package net.minecraft.resources

import net.minecraft.core.Registry

data class ResourceLocation(val namespace: String, val path: String) {
	override fun toString() = "$namespace:$path"
	companion object {
		@JvmStatic fun fromNamespaceAndPath(namespace: String, path: String) = ResourceLocation(namespace, path)
		@JvmStatic fun withDefaultNamespace(path: String) = ResourceLocation("minecraft", path)
		/**
		 * No character check is made here, unlike Minecraft, which throws on an invalid location;
		 * a string with two colons becomes a default-namespace path.
		 */
		@JvmStatic fun parse(location: String) = location.split(":").let { if (it.size == 2) ResourceLocation(it[0], it[1]) else withDefaultNamespace(location) }
	}
}
class ResourceKey<T> private constructor(private val registryName: ResourceLocation, private val location: ResourceLocation) {
	fun location() = location
	override fun toString() = "ResourceKey[$registryName / $location]"
	companion object {
		private val VALUES = HashMap<String, ResourceKey<*>>()
		@JvmStatic fun <T> create(registryKey: ResourceKey<out Registry<T>>, location: ResourceLocation): ResourceKey<T> = intern(registryKey.location, location)
		@JvmStatic fun <T> createRegistryKey(location: ResourceLocation): ResourceKey<Registry<T>> = intern(ResourceLocation.withDefaultNamespace("root"), location)
		@Suppress("UNCHECKED_CAST") @Synchronized private fun <T> intern(registryName: ResourceLocation, location: ResourceLocation) = VALUES.getOrPut("$registryName / $location") { ResourceKey<T>(registryName, location) } as ResourceKey<T>
	}
}
