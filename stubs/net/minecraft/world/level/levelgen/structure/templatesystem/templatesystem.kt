// Host stand-in.
package net.minecraft.world.level.levelgen.structure.templatesystem

import net.minecraft.core.BlockPos
import net.minecraft.resources.ResourceLocation
import net.minecraft.util.RandomSource
import net.minecraft.world.level.ServerLevelAccessor
import net.minecraft.world.level.block.*

class StructurePlaceSettings {
	fun setRotation(rotation: Rotation) = this
	fun setMirror(mirror: Mirror) = this
	fun setIgnoreEntities(ignoreEntities: Boolean) = this
}
class StructureTemplate(private val id: ResourceLocation) {
	/**
	 * Places no blocks here and ignores the settings; it only records the id and offset in the
	 * level.
	 */
	fun placeInWorld(level: ServerLevelAccessor, offset: BlockPos, pos: BlockPos, settings: StructurePlaceSettings, random: RandomSource, flags: Int) = level.getLevel().placedStructures.add(java.util.Map.entry(id, offset))
}
class StructureTemplateManager {
	private val structureRepository = HashMap<ResourceLocation, StructureTemplate>()
	fun getOrCreate(id: ResourceLocation) = structureRepository.getOrPut(id) { StructureTemplate(id) }
}
