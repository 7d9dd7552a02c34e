// Host stand-in.
package net.minecraft.nbt

class CompoundTag {
	private val tags = HashMap<String, Any>()
	fun putString(key: String, value: String) { tags[key] = value }
	fun putBoolean(key: String, value: Boolean) { tags[key] = value }
	fun putDouble(key: String, value: Double) { tags[key] = value }
	fun getString(key: String) = tags[key] as? String ?: ""
	fun getBoolean(key: String) = tags[key] == true
	fun getDouble(key: String) = tags[key] as? Double ?: 0.0
	fun remove(key: String) { tags.remove(key) }
	fun copy() = CompoundTag().also { it.tags.putAll(tags) }
}
