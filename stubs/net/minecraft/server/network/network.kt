// Host stand-in.
package net.minecraft.server.network

import net.minecraft.network.protocol.Packet
import net.minecraft.network.protocol.common.custom.CustomPacketPayload
import net.minecraft.server.level.ServerPlayer

class ServerGamePacketListenerImpl(private val player: ServerPlayer) {
	@JvmField val sent = ArrayList<Any>()
	fun send(packet: Packet<*>) { sent.add(packet) }
	fun send(payload: CustomPacketPayload) { sent.add(payload) }
	/**
	 * Only sets the position here; Minecraft also sends the client a position packet.
	 */
	fun teleport(x: Double, y: Double, z: Double, yRot: Float, xRot: Float) = player.setPos(x, y, z)
}
