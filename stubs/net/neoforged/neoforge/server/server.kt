// Host stand-in.
package net.neoforged.neoforge.server

import net.minecraft.server.MinecraftServer

/**
 * getCurrentServer throws when no server is set; NeoForge returns null.
 */
object ServerLifecycleHooks {
	private var currentServer: MinecraftServer? = null
	@JvmStatic fun handleServerAboutToStart(server: MinecraftServer) { currentServer = server }
	@JvmStatic fun getCurrentServer() = currentServer!!
}
