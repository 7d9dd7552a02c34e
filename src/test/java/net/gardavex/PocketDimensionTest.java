package net.gardavex;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.Test;

class PocketDimensionTest {
	@Test
	void loadsTheMod() throws Exception {
		ModLoader.load();
		MinecraftServer server = new MinecraftServer("pocket_dimension:pocket_dimension");
		assertTrue(BuiltInRegistries.BLOCK.containsKey(ResourceLocation.parse("pocket_dimension:pocket_block")));
		assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(ResourceLocation.parse("pocket_dimension:pocket_entity")));
		assertNotNull(server.getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("pocket_dimension:pocket_dimension"))));
	}
}
