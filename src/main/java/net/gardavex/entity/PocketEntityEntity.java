/*
 * A mob type whose client copy keeps one animation running and whose spawn setup hands off to
 * PocketEntityOnInitialEntitySpawnProcedure. The tests show it as the portal a sneaking key press
 * places at the player's position.
 */
package net.gardavex.entity;

import javax.annotation.Nullable;

import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.gardavex.procedures.PocketEntityOnInitialEntitySpawnProcedure;

public class PocketEntityEntity extends PathfinderMob {
	public final AnimationState animationState0 = new AnimationState();

	public PocketEntityEntity(EntityType<PocketEntityEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void tick() {
		super.tick();
		// Client only; animateWhen(true, ...) starts the state on the first client tick and leaves
		// it running from then on.
		if (this.level().isClientSide())
			this.animationState0.animateWhen(true, this.tickCount);
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata) {
		// Default spawn setup runs first, then the procedure; the group data from super is
		// returned unchanged.
		SpawnGroupData retval = super.finalizeSpawn(world, difficulty, reason, livingdata);
		PocketEntityOnInitialEntitySpawnProcedure.execute(world, this);
		return retval;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes();
	}
}
