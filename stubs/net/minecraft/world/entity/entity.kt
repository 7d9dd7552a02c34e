// Host stand-in.
package net.minecraft.world.entity

import java.util.function.Supplier
import net.minecraft.core.Holder
import net.minecraft.nbt.CompoundTag
import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerLevel
import net.minecraft.world.DifficultyInstance
import net.minecraft.world.effect.*
import net.minecraft.world.entity.ai.attributes.AttributeSupplier
import net.minecraft.world.entity.animal.Pig
import net.minecraft.world.level.*
import net.minecraft.world.phys.*
import net.neoforged.neoforge.attachment.AttachmentType
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent

abstract class Entity(type: EntityType<*>?, private var level: Level) {
	private var id = ++counter
	private var position = Vec3.ZERO
	private var yRot = 0F
	private var xRot = 0F
	private var shiftKeyDown = false
	private var removed = false
	private val persistentData = CompoundTag()
	private val attachments = HashMap<AttachmentType<*>, Any?>()
	@JvmField var tickCount = 0
	fun getId() = id
	fun setId(id: Int) { this.id = id }
	fun level() = level
	fun getServer() = level.getServer()
	fun position() = position
	fun getX() = position.x
	fun getY() = position.y
	fun getZ() = position.z
	fun setPos(x: Double, y: Double, z: Double) { position = Vec3(x, y, z) }
	fun getYRot() = yRot
	fun getXRot() = xRot
	fun getRotationVector() = Vec2(xRot, yRot)
	fun distanceToSqr(vec: Vec3) = position.distanceToSqr(vec)
	fun isShiftKeyDown() = shiftKeyDown
	fun setShiftKeyDown(keyDown: Boolean) { shiftKeyDown = keyDown }
	fun getPersistentData() = persistentData
	@Suppress("UNCHECKED_CAST") fun <T> getData(type: Supplier<AttachmentType<T>>) = attachments.getOrPut(type.get()) { type.get().defaultValueSupplier.get() } as T
	/**
	 * Gives the class's simple name here, not the entity type's name as in Minecraft.
	 */
	fun getName() = Component.literal(javaClass.simpleName)
	fun getDisplayName() = getName()
	open fun tick() { tickCount++ }
	fun discard() { removed = level.entities.remove(this) }
	fun isRemoved() = removed
	fun teleportTo(x: Double, y: Double, z: Double) = setPos(x, y, z)
	// Into another level it goes where the travel event's handlers left it, unless they cancel the event.
	fun teleportTo(newLevel: ServerLevel, x: Double, y: Double, z: Double, yRot: Float, xRot: Float) {
		setPos(x, y, z)
		this.yRot = yRot
		this.xRot = xRot
		if (newLevel === level || NeoForge.EVENT_BUS.post(EntityTravelToDimensionEvent(this, newLevel.dimension())).isCanceled) return
		// The same object moves between the levels here; Minecraft replaces a non-player entity
		// with a new copy in the target level.
		level.entities.remove(this)
		level = newLevel
		newLevel.entities.add(this)
	}
	fun teleportTo(newLevel: ServerLevel, x: Double, y: Double, z: Double, relativeMovements: Set<RelativeMovement>, yRot: Float, xRot: Float) = true.also { teleportTo(newLevel, x, y, z, yRot, xRot) }
	private companion object { var counter = 0 }
}
abstract class LivingEntity protected constructor(type: EntityType<out LivingEntity>?, level: Level) : Entity(type, level) {
	private val activeEffects = HashMap<Holder<MobEffect>, MobEffectInstance>()
	/**
	 * Always replaces any effect of the same kind and returns true; Minecraft keeps the stronger
	 * or longer one and can refuse the effect.
	 */
	fun addEffect(effect: MobEffectInstance): Boolean { activeEffects[effect.effect] = effect; return true }
	fun getActiveEffects(): Collection<MobEffectInstance> = activeEffects.values
}
abstract class Mob protected constructor(type: EntityType<out Mob>, level: Level) : LivingEntity(type, level) {
	open fun finalizeSpawn(level: ServerLevelAccessor, difficulty: DifficultyInstance?, spawnType: MobSpawnType, spawnGroupData: SpawnGroupData?) = spawnGroupData
	companion object { @JvmStatic fun createMobAttributes() = AttributeSupplier.Builder() }
}
abstract class PathfinderMob protected constructor(type: EntityType<out PathfinderMob>, level: Level) : Mob(type, level)
enum class MobCategory { CREATURE, MISC }
enum class MobSpawnType { COMMAND }
enum class RelativeMovement
interface SpawnGroupData
class EntityType<T : Entity> private constructor(private val factory: EntityFactory<T>) {
	fun create(level: Level) = factory.create(this, level)
	fun interface EntityFactory<T : Entity> { fun create(type: EntityType<T>, level: Level): T }
	class Builder<T : Entity> private constructor(private val factory: EntityFactory<T>) {
		/**
		 * The size is ignored here.
		 */
		fun sized(width: Float, height: Float) = this
		fun build(id: String) = EntityType(factory)
		companion object { @JvmStatic fun <T : Entity> of(factory: EntityFactory<T>, category: MobCategory) = Builder(factory) }
	}
	companion object { @JvmField val PIG = Builder.of(::Pig, MobCategory.CREATURE).build("pig") }
}
class AnimationState { fun animateWhen(condition: Boolean, tickCount: Int) {} }
