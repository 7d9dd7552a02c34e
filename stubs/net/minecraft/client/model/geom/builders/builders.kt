// Host stand-in.
package net.minecraft.client.model.geom.builders

import net.minecraft.client.model.geom.*

internal val LAYERS = HashMap<ModelLayerLocation, LayerDefinition>()
class CubeDeformation(grow: Float)
class CubeListBuilder {
	fun texOffs(u: Int, v: Int) = this
	fun addBox(x: Float, y: Float, z: Float, width: Float, height: Float, depth: Float, deformation: CubeDeformation) = this
	companion object { @JvmStatic fun create() = CubeListBuilder() }
}
/**
 * Returns this parent and stores nothing; Minecraft returns the new child part.
 */
class PartDefinition { fun addOrReplaceChild(name: String, cubes: CubeListBuilder, partPose: PartPose) = this }
class MeshDefinition { fun getRoot() = PartDefinition() }
class LayerDefinition {
	fun bakeRoot() = ModelPart()
	companion object { @JvmStatic fun create(mesh: MeshDefinition, texWidth: Int, texHeight: Int) = LayerDefinition() }
}
