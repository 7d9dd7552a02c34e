// Host stand-in.
package net.neoforged.neoforge.attachment

import java.util.function.Supplier
import net.neoforged.neoforge.common.util.INBTSerializable

class AttachmentType<T> private constructor(@JvmField val defaultValueSupplier: Supplier<T>) {
	class Builder<T>(private val defaultValueSupplier: Supplier<T>) { fun build() = AttachmentType(defaultValueSupplier) }
	/**
	 * No serializer is attached here, unlike NeoForge's serializable builder.
	 */
	companion object { @JvmStatic fun <S : INBTSerializable<*>> serializable(defaultValueSupplier: Supplier<S>) = Builder(defaultValueSupplier) }
}
