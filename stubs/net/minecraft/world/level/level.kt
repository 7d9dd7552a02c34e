// Host stand-in.
package net.minecraft.world.level

import java.util.function.Predicate
import net.minecraft.core.BlockPos
import net.minecraft.core.registries.Registries
import net.minecraft.resources.*
import net.minecraft.server.MinecraftServer
import net.minecraft.server.level.ServerLevel
import net.minecraft.sounds.*
import net.minecraft.util.RandomSource
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.phys.AABB

interface LevelAccessor {
	fun <T : Entity> getEntitiesOfClass(entityClass: Class<T>, area: AABB, filter: Predicate<in T>): List<T>
	fun getBlockState(pos: BlockPos): BlockState
}
interface ServerLevelAccessor : LevelAccessor { fun getLevel(): ServerLevel }
abstract class Level protected constructor(private val dimension: ResourceKey<Level>, private val isClientSide: Boolean) : LevelAccessor {
	@JvmField val random = RandomSource.create()
	@JvmField val entities = ArrayList<Entity>()
	fun dimension() = dimension
	fun isClientSide() = isClientSide
	open fun getServer(): MinecraftServer? = null
	fun addFreshEntity(entity: Entity) = entities.add(entity)
	fun getEntity(id: Int) = entities.find { it.getId() == id }
	/**
	 * Matches by position inside the box; Minecraft tests whether entity bounding boxes intersect
	 * it.
	 */
	override fun <T : Entity> getEntitiesOfClass(entityClass: Class<T>, area: AABB, filter: Predicate<in T>) = entities.filterIsInstance(entityClass).filter { area.contains(it.position()) && filter.test(it) }
	/**
	 * Every position reads as air here; Minecraft returns the stored block.
	 */
	override fun getBlockState(pos: BlockPos) = Blocks.AIR.defaultBlockState()
	/**
	 * Both sound calls do nothing here.
	 */
	fun playSound(player: Player?, pos: BlockPos, sound: SoundEvent?, source: SoundSource, volume: Float, pitch: Float) {}
	fun playLocalSound(x: Double, y: Double, z: Double, sound: SoundEvent?, source: SoundSource, volume: Float, pitch: Float, distanceDelay: Boolean) {}
	companion object { @JvmField val OVERWORLD: ResourceKey<Level> = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld")) }
}
