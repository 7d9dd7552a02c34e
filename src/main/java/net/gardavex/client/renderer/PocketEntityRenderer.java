/*
 * Draws the pocket entity with the three-ring model at a tenth of its size, with no shadow and a
 * fixed texture. The model is a private subclass that hands setupAnim to an internal
 * HierarchicalModel over the same root, which resets every part and then plays
 * PortalCicleAnimation.portal driven by the entity's animationState0.
 */
package net.gardavex.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.gardavex.client.model.ModelPortalCicle;
import net.gardavex.client.model.animations.PortalCicleAnimation;
import net.gardavex.entity.PocketEntityEntity;

public class PocketEntityRenderer extends MobRenderer<PocketEntityEntity, ModelPortalCicle<PocketEntityEntity>> {
	private final ResourceLocation entityTexture = ResourceLocation.parse("pocket_dimension:textures/entities/texturep.png");

	public PocketEntityRenderer(EntityRendererProvider.Context context) {
		super(context, new AnimatedModel(context.bakeLayer(ModelPortalCicle.LAYER_LOCATION)), 0);
	}

	@Override
	protected void scale(PocketEntityEntity entity, PoseStack poseStack, float partialTickTime) {
		// At 0.1, Ring3's 94 model units, which is 94 / 16 = 5.875 blocks, draw about 0.59 blocks
		// wide.
		poseStack.scale(0.1f, 0.1f, 0.1f);
	}

	@Override
	public ResourceLocation getTextureLocation(PocketEntityEntity entity) {
		return this.entityTexture;
	}

	private static final class AnimatedModel extends ModelPortalCicle<PocketEntityEntity> {
		private final ModelPart root;
		/**
		 * Used only for HierarchicalModel's keyframe animate method; root() reads the field
		 * assigned in the constructor, which runs after this initializer, so root() must not be
		 * called during construction.
		 */
		private final HierarchicalModel animator = new HierarchicalModel<PocketEntityEntity>() {
			@Override
			public ModelPart root() {
				return root;
			}

			@Override
			public void setupAnim(PocketEntityEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
				// Resetting first keeps each frame's keyframes from adding onto the pose left by
				// the previous frame.
				this.root().getAllParts().forEach(ModelPart::resetPose);
				this.animate(entity.animationState0, PortalCicleAnimation.portal, ageInTicks, 1.0F);
			}
		};

		public AnimatedModel(ModelPart root) {
			super(root);
			this.root = root;
		}

		@Override
		public void setupAnim(PocketEntityEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
			this.animator.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			super.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		}
	}
}
