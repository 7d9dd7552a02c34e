/*
 * Builds and draws a model of three flat square rings, each a box with zero height, stacked one
 * above another. createBodyLayer defines the mesh, which is registered under LAYER_LOCATION and
 * baked into the ModelPart passed to the constructor. The constructor looks up each ring by the
 * same child names, and renderToBuffer draws them largest first with one shared light, overlay and
 * colour.
 */
package net.gardavex.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelPortalCicle<T extends Entity> extends EntityModel<T> {
	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("pocket_dimension", "model_portal_cicle"), "main");
	public final ModelPart Ring3;
	public final ModelPart Ring2;
	public final ModelPart Ring1;
	public ModelPortalCicle(ModelPart root) {
		// The names must match the children added in createBodyLayer, because each ring is fetched
		// from the baked root by these exact strings.
		this.Ring3 = root.getChild("Ring3");
		this.Ring2 = root.getChild("Ring2");
		this.Ring1 = root.getChild("Ring1");
	}
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Texture rows follow the box sizes: a box of depth d and height 0 uses d rows, so Ring3
		// (94 by 94) takes v 0 to 93, Ring2 (70 by 70) starts at 94, and Ring1 (29 by 29) starts
		// at 94 + 70 = 164, all inside the 512 by 512 sheet.
		partdefinition.addOrReplaceChild("Ring3", CubeListBuilder.create().texOffs(0, 0).addBox(-46.5F, -0.1F, -47.5F, 94.0F, 0.0F, 94.0F, new CubeDeformation(0.0F)), PartPose.offset(-0.5F, 24.0F, 0.5F));
		// Each smaller ring sits 0.1 higher, since negative Y points up in model space: Ring3 is
		// at -0.1, Ring2 at -0.2 and Ring1 at -0.3, so the flat faces never share a plane.
		partdefinition.addOrReplaceChild("Ring2", CubeListBuilder.create().texOffs(0, 94).addBox(-34.5F, -0.2F, -35.5F, 70.0F, 0.0F, 70.0F, new CubeDeformation(0.0F)), PartPose.offset(-0.5F, 24.0F, 0.5F));
		partdefinition.addOrReplaceChild("Ring1", CubeListBuilder.create().texOffs(0, 164).addBox(-14.5F, -0.3F, -14.5F, 29.0F, 0.0F, 29.0F, new CubeDeformation(0.0F)), PartPose.offset(-0.5F, 24.0F, 0.5F));
		return LayerDefinition.create(meshdefinition, 512, 512);
	}
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int colour) {
		Ring3.render(poseStack, vertexConsumer, packedLight, packedOverlay, colour);
		Ring2.render(poseStack, vertexConsumer, packedLight, packedOverlay, colour);
		Ring1.render(poseStack, vertexConsumer, packedLight, packedOverlay, colour);
	}
}
