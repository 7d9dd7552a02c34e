// Host stand-in.
package net.minecraft.world.level.storage

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.level.saveddata.SavedData

class DimensionDataStorage {
	private val cache = HashMap<String, SavedData>()
	private val files = HashMap<String, CompoundTag>()
	@Suppress("UNCHECKED_CAST") fun <T : SavedData> computeIfAbsent(factory: SavedData.Factory<T>, name: String) = cache.getOrPut(name) { files[name]?.let { factory.deserializer.apply(it, null) } ?: factory.constructor.get() } as T
	fun save() {
		cache.forEach { (name, data) -> if (data.isDirty()) files[name] = data.save(CompoundTag(), null) }
		// Clearing makes later lookups reload from the saved tags; Minecraft keeps its cache.
		cache.clear()
	}
}
