// Host stand-in.
package net.neoforged.neoforge.network.registration

import net.minecraft.network.FriendlyByteBuf
import net.minecraft.network.codec.StreamCodec
import net.minecraft.network.protocol.common.custom.CustomPacketPayload
import net.neoforged.neoforge.network.handling.IPayloadHandler

/**
 * Both directions share one static map here; NeoForge registers client- and server-bound payloads
 * separately.
 */
class PayloadRegistrar {
	fun <T : CustomPacketPayload> playToClient(type: CustomPacketPayload.Type<T>, reader: StreamCodec<in FriendlyByteBuf, T>, handler: IPayloadHandler<T>) = apply { HANDLERS[type] = Registration(reader, handler) }
	fun <T : CustomPacketPayload> playToServer(type: CustomPacketPayload.Type<T>, reader: StreamCodec<in FriendlyByteBuf, T>, handler: IPayloadHandler<T>) = playToClient(type, reader, handler)
	class Registration<T : CustomPacketPayload>(val codec: StreamCodec<in FriendlyByteBuf, T>, val handler: IPayloadHandler<T>)
	companion object { @JvmField val HANDLERS = HashMap<CustomPacketPayload.Type<*>, Registration<*>>() }
}
