// Host stand-in.
package net.minecraft.world.level.saveddata

import java.util.function.*
import net.minecraft.core.HolderLookup
import net.minecraft.nbt.CompoundTag
import net.minecraft.util.datafix.DataFixTypes

abstract class SavedData {
	private var dirty = false
	abstract fun save(tag: CompoundTag, registries: HolderLookup.Provider?): CompoundTag
	fun setDirty() { dirty = true }
	fun isDirty() = dirty
	/**
	 * Drops the data-fix type, which the game's Factory keeps.
	 */
	class Factory<T : SavedData>(val constructor: Supplier<T>, val deserializer: BiFunction<CompoundTag, HolderLookup.Provider?, T>, type: DataFixTypes?)
}
