// Host stand-in.
package net.minecraft.client.renderer.entity

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.model.EntityModel
import net.minecraft.client.model.geom.*
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.entity.*

fun interface EntityRendererProvider<T : Entity> {
	fun create(context: Context): EntityRenderer<T>
	class Context { fun bakeLayer(layer: ModelLayerLocation) = ModelPart() }
}
abstract class EntityRenderer<T : Entity> protected constructor(context: EntityRendererProvider.Context) { abstract fun getTextureLocation(entity: T): ResourceLocation }
abstract class MobRenderer<T : Mob, M : EntityModel<T>>(context: EntityRendererProvider.Context, model: M, shadowRadius: Float) : EntityRenderer<T>(context) {
	protected open fun scale(livingEntity: T, poseStack: PoseStack, partialTickTime: Float) {}
}
