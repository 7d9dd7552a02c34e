// Host stand-in.
package net.minecraft.client.renderer.entity

import com.mojang.blaze3d.vertex.*
import net.minecraft.client.model.EntityModel
import net.minecraft.client.model.geom.*
import net.minecraft.client.model.geom.builders.LAYERS
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.*

fun interface EntityRendererProvider<T : Entity> {
	fun create(context: Context): EntityRenderer<T>
	class Context { fun bakeLayer(layer: ModelLayerLocation) = requireNotNull(LAYERS[layer]) { "No model for layer $layer" }.bakeRoot() }
}
object EntityRenderers { @JvmField val PROVIDERS = HashMap<EntityType<*>, EntityRendererProvider<*>>() }
abstract class EntityRenderer<T : Entity> protected constructor(context: EntityRendererProvider.Context) { abstract fun getTextureLocation(entity: T): ResourceLocation }
abstract class MobRenderer<T : Mob, M : EntityModel<T>>(context: EntityRendererProvider.Context, private val model: M, shadowRadius: Float) : EntityRenderer<T>(context) {
	protected open fun scale(livingEntity: T, poseStack: PoseStack, partialTickTime: Float) {}
	/**
	 * Draws into a blank consumer and ignores buffer, texture and shadow; Minecraft takes the
	 * consumer from buffer for the entity's render type.
	 */
	fun render(entity: T, entityYaw: Float, partialTicks: Float, poseStack: PoseStack, buffer: MultiBufferSource, packedLight: Int) {
		scale(entity, poseStack, partialTicks)
		model.setupAnim(entity, 0f, 0f, entity.tickCount + partialTicks, 0f, 0f)
		model.renderToBuffer(poseStack, object : VertexConsumer {}, packedLight, 0, -1)
	}
}
