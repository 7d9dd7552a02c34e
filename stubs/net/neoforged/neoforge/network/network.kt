// Host stand-in.
package net.neoforged.neoforge.network

import java.util.concurrent.CompletableFuture
import net.minecraft.client.Minecraft
import net.minecraft.network.FriendlyByteBuf
import net.minecraft.network.protocol.common.custom.CustomPacketPayload
import net.minecraft.server.level.*
import net.minecraft.world.entity.player.Player
import net.neoforged.neoforge.network.handling.IPayloadContext
import net.neoforged.neoforge.network.registration.PayloadRegistrar
import net.neoforged.neoforge.server.ServerLifecycleHooks

object PacketDistributor {
	@JvmStatic fun sendToServer(payload: CustomPacketPayload) = ServerLifecycleHooks.getCurrentServer().getAllLevels().flatMap { it.players() }.filter { it.getId() == Minecraft.getInstance().player!!.getId() }.forEach { handle(payload, it) }
	@JvmStatic fun sendToPlayer(player: ServerPlayer, payload: CustomPacketPayload) {
		player.connection.send(payload)
		Minecraft.getInstance().player?.takeIf { it.getId() == player.getId() }?.let { handle(payload, it) }
	}
	@JvmStatic fun sendToPlayersInDimension(level: ServerLevel, payload: CustomPacketPayload) = level.players().forEach { sendToPlayer(it, payload) }
	/**
	 * Handlers run at once on the calling thread after an encode-decode round trip; NeoForge sends
	 * payloads over the connection and handles them when they arrive.
	 */
	@Suppress("UNCHECKED_CAST") private fun handle(payload: CustomPacketPayload, receiver: Player) {
		val registration = PayloadRegistrar.HANDLERS[payload.type()] as PayloadRegistrar.Registration<CustomPacketPayload>? ?: throw IllegalStateException("No handler registered for ${payload.type().id}")
		val buffer = FriendlyByteBuf()
		registration.codec.encode(buffer, payload)
		registration.handler.handle(registration.codec.decode(buffer), object : IPayloadContext {
			override fun player() = receiver
			override fun enqueueWork(task: Runnable): CompletableFuture<Void> {
				if (receiver is ServerPlayer) receiver.server.executeBlocking(task) else task.run()
				return CompletableFuture.completedFuture(null)
			}
		})
	}
}
