// Host stand-in.
package net.minecraft.world.phys

data class Vec3(@JvmField val x: Double, @JvmField val y: Double, @JvmField val z: Double) {
	fun distanceToSqr(vec: Vec3) = (x - vec.x) * (x - vec.x) + (y - vec.y) * (y - vec.y) + (z - vec.z) * (z - vec.z)
	companion object { @JvmField val ZERO = Vec3(0.0, 0.0, 0.0) }
}
/**
 * x and y are dropped here, unlike Minecraft's Vec2, which keeps them.
 */
class Vec2(x: Float, y: Float) { companion object { @JvmField val ZERO = Vec2(0F, 0F) } }
class AABB(private val min: Vec3, private val max: Vec3) {
	fun inflate(value: Double) = AABB(Vec3(min.x - value, min.y - value, min.z - value), Vec3(max.x + value, max.y + value, max.z + value))
	fun contains(vec: Vec3) = vec.x >= min.x && vec.x < max.x && vec.y >= min.y && vec.y < max.y && vec.z >= min.z && vec.z < max.z
}
