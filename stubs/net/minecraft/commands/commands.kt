// Host stand-in.
package net.minecraft.commands

import net.minecraft.core.registries.*
import net.minecraft.network.chat.Component
import net.minecraft.resources.*
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.entity.*
import net.minecraft.world.phys.*

interface CommandSource { companion object { @JvmField val NULL = object : CommandSource {} } }
class CommandSourceStack(source: CommandSource, val position: Vec3, rotation: Vec2, val level: ServerLevel, permissionLevel: Int, textName: String, displayName: Component, server: MinecraftServer, val entity: Entity?) {
	fun withSuppressedOutput() = this
}
class Commands {
	/**
	 * Only summon and one execute-in-tp form work here and any other command throws; Minecraft
	 * parses every command and reports an unknown one to the source.
	 */
	fun performPrefixedCommand(source: CommandSourceStack, command: String) {
		val a = command.split(" ")
		val at = source.position
		if (a[0] == "summon") {
			val entity = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(a[1]))!!.create(source.level)
			entity.setPos(at.x, at.y, at.z)
			source.level.addFreshEntity(entity)
			if (entity is Mob) entity.finalizeSpawn(source.level, null, MobSpawnType.COMMAND, null)
		} else if (command.matches(Regex("execute in \\S+ run tp @s \\S+ \\S+ \\S+"))) {
			val self = source.entity!!
			val level = source.level.getServer().getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(a[2])))!!
			self.teleportTo(level, coordinate(a[6], at.x), coordinate(a[7], at.y), coordinate(a[8], at.z), self.getYRot(), self.getXRot())
		} else throw IllegalArgumentException("Unknown command: $command")
	}
	private fun coordinate(value: String, own: Double) = if (value == "~") own else value.toDouble()
}
