// Host stand-in.
package net.minecraft.world.entity.player

import net.minecraft.network.chat.Component
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

class Abilities
abstract class Player protected constructor(level: Level) : LivingEntity(null, level) {
	private val abilities = Abilities()
	fun getAbilities() = abilities
	open fun displayClientMessage(message: Component, overlay: Boolean) {}
}
