// Host stand-in.
package net.minecraft.network.codec

fun interface StreamDecoder<I, T> { fun decode(buffer: I): T }
fun interface StreamEncoder<O, T> { fun encode(buffer: O, value: T) }
interface StreamCodec<B, V> : StreamDecoder<B, V>, StreamEncoder<B, V> {
	companion object {
		@JvmStatic fun <B, V> of(encoder: StreamEncoder<B, V>, decoder: StreamDecoder<B, V>): StreamCodec<B, V> = object : StreamCodec<B, V> {
			override fun decode(buffer: B) = decoder.decode(buffer)
			override fun encode(buffer: B, value: V) = encoder.encode(buffer, value)
		}
	}
}
