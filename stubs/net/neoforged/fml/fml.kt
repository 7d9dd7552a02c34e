// Host stand-in.
package net.neoforged.fml

import java.io.File
import java.nio.file.*
import net.neoforged.bus.api.IEventBus
import net.neoforged.fml.common.*
import net.neoforged.fml.config.*
import net.neoforged.neoforge.client.event.*
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent

/**
 * Config values load at once here; NeoForge loads them later.
 */
class ModContainer { fun registerConfig(type: ModConfig.Type, configSpec: IConfigSpec, fileName: String) = configSpec.afterReload() }
object ModLoader {
	private var loaded = false
	@JvmStatic @Synchronized fun load() {
		if (loaded) return
		loaded = true
		val root = Path.of(javaClass.getResource("/META-INF/neoforge.mods.toml")!!.toURI()).parent.parent
		val classes = Files.walk(root).toList().filter { it.toString().endsWith(".class") }.map { Class.forName(root.relativize(it).toString().replace(File.separatorChar, '.').removeSuffix(".class"), false, javaClass.classLoader) }
		val modClass = classes.first { it.isAnnotationPresent(Mod::class.java) }
		// Mod-bus and game-bus events share one bus here, whereas NeoForge gives each mod its own
		// mod bus.
		val bus: IEventBus = NeoForge.EVENT_BUS
		classes.filter { it.isAnnotationPresent(EventBusSubscriber::class.java) && it.packageName.startsWith(modClass.packageName) }.forEach(bus::register)
		modClass.getConstructor(IEventBus::class.java, ModContainer::class.java).newInstance(bus, ModContainer())
		listOf(RegisterPayloadHandlersEvent(), RegisterKeyMappingsEvent(), EntityAttributeCreationEvent(), EntityRenderersEvent.RegisterLayerDefinitions(), EntityRenderersEvent.RegisterRenderers()).forEach { bus.post(it) }
	}
}
