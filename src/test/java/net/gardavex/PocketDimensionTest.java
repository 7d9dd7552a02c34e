package net.gardavex;

import static example.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import net.gardavex.entity.PocketEntityEntity;
import net.gardavex.network.GardaVexModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class PocketDimensionTest {
	final MinecraftServer server = startServer();
	final ServerLevel overworld = server.overworld(), pocket = server.getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("pocket_dimension:pocket_dimension")));

	PocketDimensionTest() throws Exception {
	}

	ServerPlayer join(double x) {
		return add(server, new ServerPlayer(server, overworld), x, 64, 0.5);
	}

	Entity pig(double x) {
		return add(server, EntityType.PIG.create(overworld), x, 64, 0.5);
	}

	GardaVexModVariables.PlayerVariables vars(Entity entity) {
		return entity.getData(GardaVexModVariables.PLAYER_VARIABLES);
	}

	@Test
	void loadsTheMod() {
		assertTrue(BuiltInRegistries.BLOCK.containsKey(ResourceLocation.parse("pocket_dimension:pocket_block")));
		assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(ResourceLocation.parse("pocket_dimension:pocket_entity")));
		assertNotNull(pocket);
	}

	@Test
	void standingPressSendsThePlayerAlone50TicksLater() {
		ServerPlayer player = join(10.5);
		pressOpenKey(player, false);
		assertEquals("pocket_dimension:Open Animation 1", Minecraft.getInstance().player.getPersistentData().getString("PlayerCurrentAnimation"));
		tick(server, 49);
		assertSame(overworld, player.level());
		tick(server, 1);
		assertSame(pocket, player.level());
		assertEquals(150, vars(player).Cooldown);
		assertEquals(150, vars(Minecraft.getInstance().player).Cooldown);
		assertEquals("execute in minecraft:overworld run tp @s 10.5 64.0 0.5", vars(player).player_dimension);
		assertTrue(vars(player).travel_alone);
		assertTrue(Minecraft.getInstance().player.getPersistentData().getBoolean("ResetPlayerAnimation"));
	}

	@Test
	void sneakingPressSummonsThePortalAndTakesThePigAlong() {
		ServerPlayer player = join(10.5);
		Entity pig = pig(11.5);
		pressOpenKey(player, true);
		assertTrue(overworld.entities.stream().anyMatch(e -> e instanceof PocketEntityEntity && e.position().equals(player.position())));
		tick(server, 50);
		assertSame(pocket, pig.level());
		assertFalse(vars(player).travel_alone);
	}

	@Test
	void refusals() {
		ServerPlayer player = join(10.5);
		pressOpenKey(player, false);
		tick(server, 1);
		pressOpenKey(player, false);
		assertEquals("\u00A75On Cooldown for \u00A7d10\u00A75s", lastActionBar(player));
		tick(server, 60);
		vars(player).Cooldown = 0;
		pressOpenKey(player, false);
		tick(server, 60);
		assertEquals("\u00A74Has no effect in this dimension.", lastActionBar(player));
		assertEquals(0, vars(player).Cooldown);
		assertSame(pocket, player.level());
	}
}
