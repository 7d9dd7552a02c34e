/*
 * Registers createBodyLayer under ModelPortalCicle.LAYER_LOCATION on the client, so bakeLayer in
 * PocketEntityRenderer finds the ring mesh; baking that location fails without it.
 */
package net.gardavex.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.gardavex.client.model.ModelPortalCicle;

@EventBusSubscriber(Dist.CLIENT)
public class GardaVexModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModelPortalCicle.LAYER_LOCATION, ModelPortalCicle::createBodyLayer);
	}
}
