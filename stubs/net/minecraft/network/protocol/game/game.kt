// Host stand-in.
package net.minecraft.network.protocol.game

import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.network.protocol.Packet
import net.minecraft.world.effect.MobEffectInstance
import net.minecraft.world.entity.player.Abilities

/**
 * Apart from the chat packet, these keep none of their arguments, unlike Minecraft's packets.
 */
class ClientboundGameEventPacket(event: Type, param: Float) : Packet<Any> {
	class Type(id: Int)
	companion object { @JvmField val WIN_GAME = Type(4) }
}
class ClientboundLevelEventPacket(type: Int, pos: BlockPos, data: Int, globalEvent: Boolean) : Packet<Any>
class ClientboundPlayerAbilitiesPacket(abilities: Abilities) : Packet<Any>
class ClientboundUpdateMobEffectPacket(entityId: Int, effect: MobEffectInstance, blend: Boolean) : Packet<Any>
class ClientboundSystemChatPacket(private val content: Component, private val overlay: Boolean) : Packet<Any> { fun content() = content; fun overlay() = overlay }
