// Host stand-in.
package net.minecraft.world.phys

data class Vec3(@JvmField val x: Double, @JvmField val y: Double, @JvmField val z: Double) {
	fun distanceToSqr(vec: Vec3) = (x - vec.x) * (x - vec.x) + (y - vec.y) * (y - vec.y) + (z - vec.z) * (z - vec.z)
	companion object { @JvmField val ZERO = Vec3(0.0, 0.0, 0.0) }
}
class Vec2(x: Float, y: Float) { companion object { @JvmField val ZERO = Vec2(0F, 0F) } }
class AABB(private val minX: Double, private val minY: Double, private val minZ: Double, private val maxX: Double, private val maxY: Double, private val maxZ: Double) {
	constructor(start: Vec3, end: Vec3) : this(minOf(start.x, end.x), minOf(start.y, end.y), minOf(start.z, end.z), maxOf(start.x, end.x), maxOf(start.y, end.y), maxOf(start.z, end.z))
	fun inflate(value: Double) = AABB(minX - value, minY - value, minZ - value, maxX + value, maxY + value, maxZ + value)
	fun contains(vec: Vec3) = vec.x >= minX && vec.x < maxX && vec.y >= minY && vec.y < maxY && vec.z >= minZ && vec.z < maxZ
}
