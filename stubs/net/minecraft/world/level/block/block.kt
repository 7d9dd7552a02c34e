// Host stand-in.
package net.minecraft.world.level.block

import net.minecraft.world.level.block.state.BlockState

open class Block(properties: Properties) {
	private val defaultBlockState = BlockState(this)
	fun defaultBlockState() = defaultBlockState
	class Properties { companion object { @JvmStatic fun of() = Properties() } }
}
object Blocks { @JvmField val AIR = Block(Block.Properties.of()) }
/**
 * Mirror and Rotation hold only NONE here, unlike the game's enums.
 */
enum class Mirror { NONE }
enum class Rotation { NONE }
