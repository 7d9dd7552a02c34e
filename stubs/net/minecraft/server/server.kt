// Host stand-in.
package net.minecraft.server

import java.util.concurrent.*
import java.util.function.BooleanSupplier
import net.minecraft.commands.Commands
import net.minecraft.core.registries.Registries
import net.minecraft.resources.*
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.level.Level
import net.neoforged.fml.util.thread.SidedThreadGroups
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.tick.*
import net.neoforged.neoforge.server.ServerLifecycleHooks

class MinecraftServer(vararg dimensions: String) {
	private val levels = LinkedHashMap<ResourceKey<Level>, ServerLevel>()
	private val commands = Commands()
	private val serverThread = Executors.newSingleThreadExecutor { Thread(SidedThreadGroups.SERVER, it, "Server thread").apply { isDaemon = true } }
	init {
		levels[Level.OVERWORLD] = ServerLevel(this, Level.OVERWORLD)
		for (id in dimensions.map(ResourceLocation::parse))
			if (javaClass.getResource("/data/${id.namespace}/dimension/${id.path}.json") != null)
				ResourceKey.create(Registries.DIMENSION, id).let { levels[it] = ServerLevel(this, it) }
		ServerLifecycleHooks.handleServerAboutToStart(this)
	}
	fun getLevel(dimension: ResourceKey<Level>) = levels[dimension]
	fun overworld() = levels[Level.OVERWORLD]!!
	fun getAllLevels(): Iterable<ServerLevel> = levels.values
	fun getCommands() = commands
	fun executeBlocking(task: Runnable) {
		if (Thread.currentThread().threadGroup === SidedThreadGroups.SERVER) task.run()
		else try { serverThread.submit(task).get() } catch (e: ExecutionException) { throw IllegalStateException(e.cause) }
	}
	fun tickServer(hasTimeLeft: BooleanSupplier) = executeBlocking {
		// Post fires here before any entity ticks and no Pre event fires, while Minecraft fires
		// Pre, ticks the levels, then Post.
		NeoForge.EVENT_BUS.post(ServerTickEvent.Post())
		levels.values.forEach { level -> level.entities.toList().forEach { it.tick() } }
		levels.values.forEach { level -> level.players().forEach { NeoForge.EVENT_BUS.post(PlayerTickEvent.Post(it)) } }
	}
}
