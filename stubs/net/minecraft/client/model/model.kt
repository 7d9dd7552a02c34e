// Host stand-in.
package net.minecraft.client.model

import com.mojang.blaze3d.vertex.*
import net.minecraft.client.animation.AnimationDefinition
import net.minecraft.client.model.geom.ModelPart
import net.minecraft.world.entity.*

abstract class EntityModel<T : Entity> {
	abstract fun setupAnim(entity: T, limbSwing: Float, limbSwingAmount: Float, ageInTicks: Float, netHeadYaw: Float, headPitch: Float)
	abstract fun renderToBuffer(poseStack: PoseStack, buffer: VertexConsumer, packedLight: Int, packedOverlay: Int, color: Int)
}
abstract class HierarchicalModel<E : Entity> : EntityModel<E>() {
	abstract fun root(): ModelPart
	override fun renderToBuffer(poseStack: PoseStack, buffer: VertexConsumer, packedLight: Int, packedOverlay: Int, color: Int) = root().render(poseStack, buffer, packedLight, packedOverlay, color)
	/**
	 * Empty here; Minecraft's animate applies the definition's keyframes to the model's parts.
	 */
	protected fun animate(state: AnimationState, definition: AnimationDefinition, ageInTicks: Float, speed: Float) {}
}
