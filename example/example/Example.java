/*
 * Drives the mod without a game window. startServer loads mods and builds a server, add places
 * entities and gives a player a matching client player, and pressOpenKey plays an O key press
 * through the client key handler. tick advances the server by whole ticks, and lastActionBar reads
 * back the last system chat text sent to a player. main chains these: a sneaking press, a look at
 * the spawned portal and its renderer, 60 ticks, then positions, variables and client animation
 * tags, and finally a standing press.
 */
package example;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import net.gardavex.entity.PocketEntityEntity;
import net.gardavex.init.GardaVexModEntities;
import net.gardavex.network.GardaVexModVariables;
import net.minecraft.client.*;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.lwjgl.glfw.GLFW;

public class Example {
	public static MinecraftServer startServer() throws Exception {
		ModLoader.load();
		return new MinecraftServer("pocket_dimension:pocket_dimension");
	}

	public static <T extends Entity> T add(MinecraftServer server, T entity, double x, double y, double z) {
		entity.setPos(x, y, z);
		server.executeBlocking(() -> server.overworld().addFreshEntity(entity));
		// Each player added replaces the client world and player with fresh ones that share the
		// server player's entity id, so a message that names the player by id, as
		// PlayPlayerAnimationMessage does, reaches this copy.
		if (entity instanceof ServerPlayer) {
			Minecraft minecraft = Minecraft.getInstance();
			minecraft.level = new ClientLevel(Level.OVERWORLD);
			minecraft.player = new LocalPlayer(minecraft.level);
			minecraft.player.setId(entity.getId());
			minecraft.level.addFreshEntity(minecraft.player);
		}
		return entity;
	}

	/** The client knows whether its player sneaks, and the server learns it from the client. */
	public static void pressOpenKey(ServerPlayer player, boolean sneaking) {
		player.setShiftKeyDown(sneaking);
		Minecraft.getInstance().player.setShiftKeyDown(sneaking);
		// KeyMapping.click only counts the click; posting the client tick then lets
		// GardaVexModKeyMappings consume it, send OpenKeyMessage and run the procedure on the
		// client.
		KeyMapping.click(InputConstants.getKey(GLFW.GLFW_KEY_O, 0));
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	public static void tick(MinecraftServer server, int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer(() -> true);
	}

	public static String lastActionBar(ServerPlayer player) {
		// In the reduce the last ClientboundSystemChatPacket wins; when none was sent the result
		// is the empty string.
		return player.connection.sent.stream().filter(ClientboundSystemChatPacket.class::isInstance).map(chat -> ((ClientboundSystemChatPacket) chat).content().getString()).reduce("", (a, b) -> b);
	}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = startServer();
		ServerPlayer player = add(server, new ServerPlayer(server, server.overworld()), 10.5, 64, 10.5);
		Entity pig = add(server, EntityType.PIG.create(server.overworld()), 11.5, 64, 10.5);
		pressOpenKey(player, true);
		Entity portal = server.overworld().entities.stream().filter(PocketEntityEntity.class::isInstance).findFirst().orElseThrow();
		CompoundTag tags = Minecraft.getInstance().player.getPersistentData();
		System.out.println("client animation: " + tags.getString("PlayerCurrentAnimation"));
		var renderer = (MobRenderer) EntityRenderers.PROVIDERS.get(GardaVexModEntities.POCKET_ENTITY.get()).create(new EntityRendererProvider.Context());
		renderer.render((Mob) portal, 0, 0, new PoseStack(), new MultiBufferSource() {}, 0);
		System.out.println("portal renderer: " + renderer.getClass().getSimpleName() + " " + renderer.getTextureLocation(portal));
		// 60 ticks pass both the 48-tick portal removal and the 50-tick travel that the tests
		// time.
		tick(server, 60);
		for (Entity entity : new Entity[] {player, pig})
			System.out.println(entity.getName().getString() + ": " + entity.level().dimension().location() + " " + entity.position());
		System.out.println("plot " + player.getPersistentData().getDouble("distands") + ", portal entity gone " + portal.isRemoved() + ", cooldown " + player.getData(GardaVexModVariables.PLAYER_VARIABLES).Cooldown);
		System.out.println("client tags: ResetPlayerAnimation " + tags.getBoolean("ResetPlayerAnimation") + ", FirstPersonAnimation " + tags.getBoolean("FirstPersonAnimation") + ", PlayerCurrentAnimation \"" + tags.getString("PlayerCurrentAnimation") + "\"");
		pressOpenKey(player, false);
		System.out.println("action bar: " + lastActionBar(player));
	}
}
