// Host stand-in.
package com.mojang.blaze3d.platform

object InputConstants {
	/**
	 * Ignores scanCode; Minecraft uses the scan code when keyCode is -1.
	 */
	@JvmStatic fun getKey(keyCode: Int, scanCode: Int) = Key(keyCode)
	data class Key(val value: Int)
}
