/*
 * Client only: registers the open key, default O in the misc category, and on every client
 * post-tick turns each pending click into one server message plus a local run of the same
 * procedure.
 */
package net.gardavex.init;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.gardavex.network.OpenKeyMessage;
import net.gardavex.procedures.OpenKeyPressetProcedure;

@EventBusSubscriber(Dist.CLIENT)
public class GardaVexModKeyMappings {
	public static final KeyMapping OPEN = new KeyMapping("key.pocket_dimension.open", GLFW.GLFW_KEY_O, "key.categories.misc");

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(OPEN);
	}

	/**
	 * Each click goes to the server, and the procedure also runs here for its client branches.
	 */
	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		// One pass per queued click, so three clicks between ticks give three messages and three
		// local runs; the local run's queueServerWork calls are dropped, as this is not the server
		// thread.
		while (OPEN.consumeClick()) {
			PacketDistributor.sendToServer(new OpenKeyMessage());
			OpenKeyPressetProcedure.execute(Minecraft.getInstance().player.level(), Minecraft.getInstance().player);
		}
	}
}
