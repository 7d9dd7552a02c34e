/*
 * JUnit tests of the key press, travel and plot rules, run through the Example helpers. Each test
 * method gets its own instance and so a new server, with the overworld and the pocket level looked
 * up by id. They check that a standing press sends the player alone after 50 ticks, a sneaking
 * press places a portal gone after 48 ticks and takes a nearby pig, presses are refused on
 * cooldown and inside the pocket, plots lie 1000 blocks apart along x, and DIMENSION_PLOT gives
 * one shared spot.
 */
package net.gardavex;

import static example.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import net.gardavex.configuration.ConfigsConfiguration;
import net.gardavex.entity.PocketEntityEntity;
import net.gardavex.network.GardaVexModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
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

	void travel(Entity entity, ServerLevel level) {
		// Teleports to the same coordinates in the other level; the assertions expect the mod to
		// move arrivals to their plot.
		server.executeBlocking(() -> entity.teleportTo(level, entity.getX(), entity.getY(), entity.getZ(), 0, 0));
	}

	@Test
	void loadsTheMod() {
		assertTrue(BuiltInRegistries.BLOCK.containsKey(ResourceLocation.parse("pocket_dimension:pocket_block")));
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
		// 200 by default, less one per tick over the 50 ticks since the press.
		assertEquals(150, vars(player).Cooldown);
		// The client copy matches through the sync message.
		assertEquals(150, vars(Minecraft.getInstance().player).Cooldown);
		assertEquals("execute in minecraft:overworld run tp @s 10.5 64.0 0.5", vars(player).player_dimension);
		assertTrue(vars(player).travel_alone);
		assertTrue(Minecraft.getInstance().player.getPersistentData().getBoolean("ResetPlayerAnimation"));
	}

	@Test
	void sneakingPressSummonsAPortalGone48TicksLaterAndTakesThePigAlong() {
		ServerPlayer player = join(10.5);
		Entity pig = pig(11.5);
		pressOpenKey(player, true);
		Entity portal = overworld.entities.stream().filter(e -> e instanceof PocketEntityEntity && e.position().equals(player.position())).findFirst().orElseThrow();
		// 47 ticks leave the portal and the 48th removes it; two more bring the pig across at tick
		// 50.
		tick(server, 47);
		assertFalse(portal.isRemoved());
		tick(server, 1);
		assertTrue(portal.isRemoved());
		tick(server, 2);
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
		// By now the player is in the pocket; clearing the cooldown isolates the dimension
		// refusal, which leaves the cooldown at 0.
		vars(player).Cooldown = 0;
		pressOpenKey(player, false);
		tick(server, 60);
		assertEquals("\u00A74Has no effect in this dimension.", lastActionBar(player));
		assertEquals(0, vars(player).Cooldown);
		assertSame(pocket, player.level());
	}

	@Test
	void eachPlayerGetsItsOwnPlotKeptAcrossASaveAndCompanionsFollowUnlessAlone() {
		ServerPlayer first = join(0.5), second = join(100.5), third = join(200.5);
		Entity pig = pig(1.5), lonePig = pig(101.5);
		vars(second).travel_alone = true;
		travel(first, pocket);
		travel(second, pocket);
		// Leaving keeps the teleport's own coordinates, and returning gives the first player the
		// same plot again.
		first.setPos(5, 64, 5);
		travel(first, overworld);
		assertEquals(5, first.getX());
		travel(first, pocket);
		// Saving between the second and third arrival still gives the third the next plot.
		overworld.getDataStorage().save();
		travel(third, pocket);
		assertEquals(new Vec3(1000.5, 80, 0.5), first.position());
		assertEquals(new Vec3(2000.5, 80, 0.5), second.position());
		assertEquals(new Vec3(3000.5, 80, 0.5), third.position());
		assertEquals(new Vec3(1000.5, 80, 0.5), pig.position());
		assertSame(pocket, pig.level());
		assertEquals(new Vec3(101.5, 64, 0.5), lonePig.position());
		// The plot at 1000.5, 80, 0.5 pairs with a spawn structure at 999, 79, -1, one below the
		// floored position on each axis.
		assertTrue(pocket.placedStructures.contains(Map.entry(ResourceLocation.parse("pocket_dimension:spawn"), new BlockPos(999, 79, -1))));
	}

	@Test
	void sharedSpotWhenDimensionPlotIsSet() {
		ConfigsConfiguration.DIMENSION_PLOT.set(true);
		ServerPlayer player = join(10.5);
		Entity pig = pig(11.5);
		travel(player, pocket);
		// The config value is static, so it is reset before the assertions can fail and affect
		// later tests.
		ConfigsConfiguration.DIMENSION_PLOT.set(false);
		assertEquals(new Vec3(0.5, 80, 0.5), player.position());
		assertSame(pocket, pig.level());
	}
}
