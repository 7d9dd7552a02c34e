/*
 * Hands GardaVexMod.queueServerWork a delay of 48 and a task that discards the spawned entity, but
 * only when its level is not client side.
 */
package net.gardavex.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.gardavex.GardaVexMod;

public class PocketEntityOnInitialEntitySpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		GardaVexMod.queueServerWork(48, () -> {
			if (!entity.level().isClientSide())
				entity.discard();
		});
	}
}
