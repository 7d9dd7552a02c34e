// Host stand-in.
package net.neoforged.neoforge.common.util

import net.minecraft.core.HolderLookup

interface INBTSerializable<T> {
	fun serializeNBT(provider: HolderLookup.Provider?): T
	fun deserializeNBT(provider: HolderLookup.Provider?, nbt: T)
}
