// Host stand-in.
package net.minecraft.network.chat

class Component private constructor(private val text: String) {
	fun getString() = text
	companion object { @JvmStatic fun literal(text: String) = Component(text) }
}
