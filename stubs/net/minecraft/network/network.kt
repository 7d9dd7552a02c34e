// Host stand-in.
package net.minecraft.network

import java.util.ArrayDeque
import net.minecraft.nbt.CompoundTag

/**
 * Values queue as objects rather than bytes, so reads must match the writes in type and order.
 */
class FriendlyByteBuf {
	private val values = ArrayDeque<Any>()
	fun writeInt(value: Int) = apply { values.add(value) }
	fun readInt() = values.remove() as Int
	fun writeBoolean(value: Boolean) = apply { values.add(value) }
	fun readBoolean() = values.remove() as Boolean
	fun writeUtf(value: String) = apply { values.add(value) }
	fun readUtf() = values.remove() as String
	fun writeNbt(tag: CompoundTag) = apply { values.add(tag.copy()) }
	fun readNbt() = values.remove() as CompoundTag
}
