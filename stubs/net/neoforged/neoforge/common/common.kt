// Host stand-in.
package net.neoforged.neoforge.common

import java.util.function.Supplier
import net.neoforged.bus.api.*
import net.neoforged.fml.config.IConfigSpec

object NeoForge { @JvmField val EVENT_BUS: IEventBus = BusBuilder.builder().build() }
class ModConfigSpec private constructor() : IConfigSpec {
	private val values = ArrayList<ConfigValue<*>>()
	/**
	 * No file is read here and paths are ignored, so values keep their defaults until set.
	 */
	override fun afterReload() = values.forEach { it.loaded = true }
	class Builder {
		private val spec = ModConfigSpec()
		fun push(path: String) = this
		fun pop() = this
		fun <T> define(path: String, defaultValue: T) = ConfigValue(defaultValue).also { spec.values.add(it) }
		fun build() = spec
	}
	class ConfigValue<T>(private var value: T) : Supplier<T> {
		internal var loaded = false
		override fun get() = if (loaded) value else throw IllegalStateException("Cannot get config value before config is loaded.")
		fun set(value: T) { this.value = value }
	}
}
