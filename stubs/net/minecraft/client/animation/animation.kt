// Host stand-in.
package net.minecraft.client.animation

import org.joml.Vector3f

class Keyframe(timestamp: Float, target: Vector3f, interpolation: AnimationChannel.Interpolation)
class AnimationChannel(target: Target, vararg keyframes: Keyframe) {
	interface Target
	interface Interpolation
	object Targets { @JvmField val ROTATION = object : Target {} }
	object Interpolations { @JvmField val LINEAR = object : Interpolation {} }
}
class AnimationDefinition {
	/**
	 * Keeps no length, looping or channels, unlike Minecraft's builder, which stores them.
	 */
	class Builder {
		fun looping() = this
		fun addAnimation(bone: String, channel: AnimationChannel) = this
		fun build() = AnimationDefinition()
		companion object { @JvmStatic fun withLength(length: Float) = Builder() }
	}
}
object KeyframeAnimations { @JvmStatic fun degreeVec(x: Float, y: Float, z: Float): Vector3f = Vector3f(x, y, z).mul((Math.PI / 180).toFloat()) }
