// Host stand-in.
package net.minecraft.client.model.geom

import com.mojang.blaze3d.vertex.*
import java.util.stream.Stream
import net.minecraft.resources.ResourceLocation

data class ModelLayerLocation(val model: ResourceLocation, val layer: String)
class PartPose { companion object { @JvmStatic fun offset(x: Float, y: Float, z: Float) = PartPose() } }
class ModelPart {
	/**
	 * Gives this part itself; Minecraft gives the named child.
	 */
	fun getChild(name: String) = this
	fun getAllParts(): Stream<ModelPart> = Stream.of(this)
	fun resetPose() {}
	fun render(poseStack: PoseStack, buffer: VertexConsumer, packedLight: Int, packedOverlay: Int, color: Int) {}
}
