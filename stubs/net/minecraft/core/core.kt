// Host stand-in.
package net.minecraft.core

import net.minecraft.resources.ResourceLocation

data class BlockPos(val x: Int, val y: Int, val z: Int) {
	companion object {
		@JvmField val ZERO = BlockPos(0, 0, 0)
		@JvmStatic fun containing(x: Double, y: Double, z: Double) = BlockPos(Math.floor(x).toInt(), Math.floor(y).toInt(), Math.floor(z).toInt())
	}
}
fun interface Holder<T> { fun value(): T; companion object { @JvmStatic fun <T> direct(value: T) = Holder { value } } }
interface HolderLookup { interface Provider }
class Registry<T> {
	private val entries = HashMap<ResourceLocation, T>()
	fun get(id: ResourceLocation) = entries[id]
	fun containsKey(id: ResourceLocation) = id in entries
	/**
	 * Registering an id twice just replaces the value here, while Minecraft throws on a duplicate
	 * key.
	 */
	companion object { @JvmStatic fun <T> register(registry: Registry<in T>, id: ResourceLocation, value: T): T { registry.entries[id] = value; return value } }
}
