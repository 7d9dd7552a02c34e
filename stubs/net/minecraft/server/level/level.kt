// Host stand-in.
package net.minecraft.server.level

import net.minecraft.core.BlockPos
import net.minecraft.core.particles.ParticleOptions
import net.minecraft.network.chat.Component
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket
import net.minecraft.resources.*
import net.minecraft.server.MinecraftServer
import net.minecraft.server.network.ServerGamePacketListenerImpl
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.*
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager
import net.minecraft.world.level.storage.DimensionDataStorage

class ServerLevel(private val server: MinecraftServer, dimension: ResourceKey<Level>) : Level(dimension, false), ServerLevelAccessor {
	@JvmField val placedStructures = ArrayList<Map.Entry<ResourceLocation, BlockPos>>()
	private val dataStorage = DimensionDataStorage()
	private val structureManager = StructureTemplateManager()
	override fun getServer() = server
	override fun getLevel() = this
	fun players() = entities.filterIsInstance<ServerPlayer>()
	fun getDataStorage() = dataStorage
	fun getStructureManager() = structureManager
	/**
	 * Sends nothing and always returns 0 here; in Minecraft it sends to nearby players and returns
	 * how many received it.
	 */
	fun <T : ParticleOptions> sendParticles(type: T, posX: Double, posY: Double, posZ: Double, particleCount: Int, xOffset: Double, yOffset: Double, zOffset: Double, speed: Double) = 0
}
class ServerPlayer(@JvmField val server: MinecraftServer, level: ServerLevel) : Player(level) {
	@JvmField val connection = ServerGamePacketListenerImpl(this)
	override fun displayClientMessage(message: Component, overlay: Boolean) = connection.send(ClientboundSystemChatPacket(message, overlay))
}
