/*
 * Binds the POCKET_ENTITY type to PocketEntityRenderer; the constructor reference is called later
 * with a context that bakes the ring layer registered in GardaVexModModels.
 */
package net.gardavex.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.gardavex.client.renderer.PocketEntityRenderer;

@EventBusSubscriber(Dist.CLIENT)
public class GardaVexModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Runs only on the client.
		event.registerEntityRenderer(GardaVexModEntities.POCKET_ENTITY.get(), PocketEntityRenderer::new);
	}
}
