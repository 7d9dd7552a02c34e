/*
 * Mod entry point, plus a tick-delayed work queue for server code. The constructor puts this
 * instance on the game bus so that tick below gets server post-tick events, hooks the block,
 * entity, attachment and payload registration onto the mod bus, and registers the common config.
 * queueServerWork adds an action with a countdown; each server tick lowers every countdown and
 * runs, then drops, the entries that reach zero.
 */
package net.gardavex;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.gardavex.configuration.ConfigsConfiguration;
import net.gardavex.init.GardaVexModBlocks;
import net.gardavex.init.GardaVexModEntities;
import net.gardavex.network.GardaVexModVariables;
import net.gardavex.network.OpenKeyMessage;
import net.gardavex.network.PlayPlayerAnimationMessage;

@Mod("pocket_dimension")
public class GardaVexMod {
	public static final String MODID = "pocket_dimension";
	/**
	 * Each entry is a mutable pair of action and remaining ticks, changed in place by tick.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	public GardaVexMod(IEventBus modEventBus, ModContainer modContainer) {
		NeoForge.EVENT_BUS.register(this);
		GardaVexModBlocks.REGISTRY.register(modEventBus);
		GardaVexModEntities.REGISTRY.register(modEventBus);
		GardaVexModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modEventBus.addListener(this::registerNetworking);
		modContainer.registerConfig(ModConfig.Type.COMMON, ConfigsConfiguration.SPEC, "pocket_dimension-configs.toml");
	}

	private void registerNetworking(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar("1");
		registrar.playToClient(GardaVexModVariables.PlayerVariablesSyncMessage.TYPE, GardaVexModVariables.PlayerVariablesSyncMessage.STREAM_CODEC, GardaVexModVariables.PlayerVariablesSyncMessage::handleData);
		registrar.playToClient(PlayPlayerAnimationMessage.TYPE, PlayPlayerAnimationMessage.STREAM_CODEC, PlayPlayerAnimationMessage::handleData);
		registrar.playToServer(OpenKeyMessage.TYPE, OpenKeyMessage.STREAM_CODEC, OpenKeyMessage::handleData);
	}

	/**
	 * Runs the action that many server ticks later; off the server thread it queues nothing.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		// Calls from the client thread, such as the client-side run of OpenKeyPressetProcedure,
		// are dropped here.
		if (Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER)
			workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			work.setValue(work.getValue() - 1);
			// Only an exact hit on zero runs: queueServerWork(50, a) runs a on the 50th tick
			// after, while a count of 0 or less goes below zero and never runs.
			if (work.getValue() == 0)
				actions.add(work);
		});
		// Actions run after the scan and only the collected entries are removed, so work an action
		// queues stays for later ticks.
		actions.forEach(e -> e.getKey().run());
		workQueue.removeAll(actions);
	}
}
