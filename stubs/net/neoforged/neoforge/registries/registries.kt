// Host stand-in.
package net.neoforged.neoforge.registries

import java.util.function.Supplier
import net.minecraft.core.Registry
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.level.block.Block
import net.neoforged.bus.api.IEventBus
import net.neoforged.neoforge.attachment.AttachmentType

/**
 * DeferredRegister binds holders by writing to the registry directly when register(bus) runs,
 * ignoring the bus, whereas NeoForge hooks the bus and registers during its registry event.
 */
object NeoForgeRegistries { @JvmField val ATTACHMENT_TYPES = Registry<AttachmentType<*>>() }
open class DeferredHolder<R, T : R>(private val key: ResourceLocation) : Supplier<T> {
	internal var value: Any? = null
	@Suppress("UNCHECKED_CAST") override fun get() = value as T? ?: throw NullPointerException("Trying to access unbound value: $key")
	fun getId() = key
}
class DeferredBlock<T : Block>(key: ResourceLocation) : DeferredHolder<Block, T>(key)
open class DeferredRegister<T> protected constructor(private val registry: Registry<T>, protected val namespace: String) {
	private val entries = LinkedHashMap<DeferredHolder<T, *>, Supplier<out T>>()
	open fun <I : T> register(name: String, sup: Supplier<out I>): DeferredHolder<T, I> = add(DeferredHolder(ResourceLocation.fromNamespaceAndPath(namespace, name)), sup)
	protected fun <H : DeferredHolder<T, *>> add(holder: H, sup: Supplier<out T>) = holder.also { entries[it] = sup }
	fun register(bus: IEventBus) = entries.forEach { (holder, sup) -> holder.value = Registry.register(registry, holder.getId(), sup.get()) }
	class Blocks(namespace: String) : DeferredRegister<Block>(BuiltInRegistries.BLOCK, namespace) {
		override fun <I : Block> register(name: String, sup: Supplier<out I>): DeferredBlock<I> = add(DeferredBlock(ResourceLocation.fromNamespaceAndPath(namespace, name)), sup)
	}
	companion object {
		@JvmStatic fun <T> create(registry: Registry<T>, namespace: String) = DeferredRegister(registry, namespace)
		@JvmStatic fun createBlocks(modid: String) = Blocks(modid)
	}
}
