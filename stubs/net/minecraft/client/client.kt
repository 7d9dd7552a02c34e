// Host stand-in.
package net.minecraft.client

import com.mojang.blaze3d.platform.InputConstants
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.player.LocalPlayer

class Minecraft {
	@JvmField var player: LocalPlayer? = null
	@JvmField var level: ClientLevel? = null
	companion object { private val instance = Minecraft(); @JvmStatic fun getInstance() = instance }
}
class Camera
/**
 * Unlike Minecraft's KeyMapping, this constructor does not enter the mapping into MAP.
 */
class KeyMapping(name: String, keyCode: Int, category: String) {
	private val key = InputConstants.getKey(keyCode, -1)
	private var clickCount = 0
	fun getKey() = key
	fun consumeClick() = clickCount > 0 && clickCount-- > 0
	companion object {
		@JvmField val MAP = HashMap<InputConstants.Key, KeyMapping>()
		@JvmStatic fun click(key: InputConstants.Key) { MAP[key]?.let { it.clickCount++ } }
	}
}
