/*
 * Handles entities heading into the pocket_dimension:pocket_dimension level. When DIMENSION_PLOT
 * is on, every arrival goes to one spawn near the origin. When it is off, each player gets a
 * numbered plot 1000 blocks apart along x. In either case the spawn structure is placed once its
 * ring of blocks is all air, nearby non-player entities are pulled along unless travel_alone is
 * set, and a portal sound is played. While the structure is placed, `world` is swapped to the
 * pocket level, so the later entity search and sound use the level being left.
 */
package net.gardavex.procedures;

import java.util.Comparator;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityTravelToDimensionEvent;
import net.gardavex.configuration.ConfigsConfiguration;
import net.gardavex.network.GardaVexModVariables;

/**
 * Runs for every entity travelling to the pocket dimension; the level passed is the one the
 * entity is still in.
 */
@EventBusSubscriber
public class PlayerEntersDimensionProcedure {
	@SubscribeEvent
	public static void onEntityTravelToDimension(EntityTravelToDimensionEvent event) {
		// Only travel whose target key matches the pocket dimension goes on; execute receives the
		// level the entity is leaving.
		if (event.getDimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("pocket_dimension:pocket_dimension")))
			execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Overload for callers without an event; it passes null as the event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The target level is looked up through the entity's server, independent of `world`, so
		// companions can be teleported straight into it.
		ServerLevel _pocket = entity.getServer().getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("pocket_dimension:pocket_dimension")));
		// With the flag on, everyone shares the spot at x=0. With it off, only players are
		// handled, and each one gets a plot.
		if ((ConfigsConfiguration.DIMENSION_PLOT.get())) {
			// Tests the eight blocks around (0,79,0) in the pocket dimension; the centre block
			// itself is not tested.
			if (_pocket.getBlockState(new BlockPos(-1, 79, -1)).getBlock() == Blocks.AIR && _pocket.getBlockState(new BlockPos(-1, 79, 0)).getBlock() == Blocks.AIR && _pocket.getBlockState(new BlockPos(-1, 79, 1)).getBlock() == Blocks.AIR && _pocket.getBlockState(new BlockPos(0, 79, -1)).getBlock() == Blocks.AIR && _pocket.getBlockState(new BlockPos(0, 79, 1)).getBlock() == Blocks.AIR && _pocket.getBlockState(new BlockPos(1, 79, -1)).getBlock() == Blocks.AIR && _pocket.getBlockState(new BlockPos(1, 79, 0)).getBlock() == Blocks.AIR && _pocket.getBlockState(new BlockPos(1, 79, 1)).getBlock() == Blocks.AIR) {
				// The template is placed only from a server level; on a client, `world` is left
				// unchanged.
				if (world instanceof ServerLevel level) {
					// Place the spawn structure in the pocket dimension, then switch back to the original level
					LevelAccessor _worldorig = world;
					// `world` temporarily points at the pocket level for the placement below.
					world = level.getServer().getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("pocket_dimension:pocket_dimension")));
					if (world != null) {
						if (world instanceof ServerLevel _level) {
							StructureTemplate _template = _level.getStructureManager()
									.getOrCreate(ResourceLocation.fromNamespaceAndPath("pocket_dimension", "spawn"));
							// Places the pocket_dimension:spawn template with its corner at
							// (-1,79,-1), unrotated. Flag 3 updates neighbours and notifies
							// clients.
							if (_template != null)
								_template.placeInWorld(_level, new BlockPos(-1, 79, -1), new BlockPos(-1, 79, -1), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
										_level.random, 3);
						}
					}
					// Restoring `world` keeps the companion search and sound below in the
					// departure level.
					world = _worldorig;
				}
			}
			// Unless travel_alone is set, a player's nearby non-player entities go to the pocket
			// dimension too. The box is the position inflated by 2, a 4x4x4 cube.
			if (entity instanceof Player && !((entity.getData(GardaVexModVariables.PLAYER_VARIABLES)).travel_alone)) {
				Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
				// Candidates are sorted nearest first. The list includes the traveller itself,
				// which the Player test below skips along with any other player.
				for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
					if (!(entityiterator instanceof Player)) {
						// Set.of() makes the coordinates absolute. Each companion keeps its own
						// yaw and pitch and lands on the shared spawn.
						entityiterator.teleportTo(_pocket, 0.5, 80, 0.5, Set.of(), entityiterator.getYRot(), entityiterator.getXRot());
						if (entityiterator instanceof ServerPlayer _serverPlayer)
							_serverPlayer.connection.teleport(0.5, 80, 0.5, entityiterator.getYRot(), entityiterator.getXRot());
					}
				}
			}
			// No level argument is given, so this moves the traveller within its current level to
			// the spawn coordinates.
			entity.teleportTo(0.5, 80, 0.5);
			if (entity instanceof ServerPlayer _serverPlayer)
				_serverPlayer.connection.teleport(0.5, 80, 0.5, entity.getYRot(), entity.getXRot());
			// On a server, the sound goes to nearby players, since no player is excluded. On a
			// client, it plays only locally.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(0.5, 80, 0.5), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.portal.travel")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.playLocalSound(0.5, 80, 0.5, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.portal.travel")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
		} else if (!((ConfigsConfiguration.DIMENSION_PLOT.get())) && entity instanceof Player _player) {
			// getDouble yields 0 when "distands" is missing, so a player without a plot index
			// takes the next one from the world counter. Example: counter 0 becomes 1, giving a
			// plot at x=1000. The next new player gets 2, giving x=2000.
			if (!(entity.getPersistentData().getDouble("distands") > 0)) {
				// The counter is read and written through MapVariables.get(world), so every player
				// in that world draws from one sequence. markSyncDirty flags the change.
				GardaVexModVariables.MapVariables.get(world).dim_distands = GardaVexModVariables.MapVariables.get(world).dim_distands + 1;
				GardaVexModVariables.MapVariables.get(world).markSyncDirty();
				entity.getPersistentData().putDouble("distands", GardaVexModVariables.MapVariables.get(world).dim_distands);
			}
			// After the assignment above, this holds for any player whose index came out positive.
			if (entity.getPersistentData().getDouble("distands") > 0) {
				// The same eight-block air test as the shared spot, centred on (1000n,79,0). Once
				// a plot has blocks there, it is not rebuilt.
				if (_pocket.getBlockState(BlockPos.containing(1000 * entity.getPersistentData().getDouble("distands") - 1, 79, -1)).getBlock() == Blocks.AIR
						&& _pocket.getBlockState(BlockPos.containing(1000 * entity.getPersistentData().getDouble("distands") - 1, 79, 0)).getBlock() == Blocks.AIR
						&& _pocket.getBlockState(BlockPos.containing(1000 * entity.getPersistentData().getDouble("distands") - 1, 79, 1)).getBlock() == Blocks.AIR
						&& _pocket.getBlockState(BlockPos.containing(1000 * entity.getPersistentData().getDouble("distands"), 79, -1)).getBlock() == Blocks.AIR
						&& _pocket.getBlockState(BlockPos.containing(1000 * entity.getPersistentData().getDouble("distands"), 79, 1)).getBlock() == Blocks.AIR
						&& _pocket.getBlockState(BlockPos.containing(1000 * entity.getPersistentData().getDouble("distands") + 1, 79, -1)).getBlock() == Blocks.AIR
						&& _pocket.getBlockState(BlockPos.containing(1000 * entity.getPersistentData().getDouble("distands") + 1, 79, 0)).getBlock() == Blocks.AIR
						&& _pocket.getBlockState(BlockPos.containing(1000 * entity.getPersistentData().getDouble("distands") + 1, 79, 1)).getBlock() == Blocks.AIR) {
					if (world instanceof ServerLevel level) {
						// Place the spawn structure in the pocket dimension, then switch back to the original level
						LevelAccessor _worldorig = world;
						world = level.getServer().getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("pocket_dimension:pocket_dimension")));
						if (world != null) {
							if (world instanceof ServerLevel _level) {
								StructureTemplate _template = _level.getStructureManager()
										.getOrCreate(ResourceLocation.fromNamespaceAndPath("pocket_dimension", "spawn"));
								// For n=1 the template corner sits at (999,79,-1), matching the
								// shared case shifted by 1000n.
								if (_template != null)
									_template.placeInWorld(_level,
											BlockPos.containing(1000 * entity.getPersistentData().getDouble("distands") - 1, 79, -1),
											BlockPos.containing(1000 * entity.getPersistentData().getDouble("distands") - 1, 79, -1),
											new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.random, 3);
							}
						}
						world = _worldorig;
					}
				}
				// No Player test is needed on the traveller here, since this branch already
				// requires one.
				if (!((entity.getData(GardaVexModVariables.PLAYER_VARIABLES)).travel_alone)) {
					Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
					for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList()) {
						if (!(entityiterator instanceof Player)) {
							// Companions land on the traveller's own plot, for example at
							// (1000.5,80,0.5) for n=1.
							entityiterator.teleportTo(_pocket, 1000 * entity.getPersistentData().getDouble("distands") + 0.5, 80, 0.5, Set.of(), entityiterator.getYRot(), entityiterator.getXRot());
							if (entityiterator instanceof ServerPlayer _serverPlayer)
								_serverPlayer.connection.teleport(1000 * entity.getPersistentData().getDouble("distands") + 0.5, 80, 0.5, entityiterator.getYRot(), entityiterator.getXRot());
						}
					}
				}
				// The traveller moves to (1000n+0.5,80,0.5) in its current level.
				entity.teleportTo(1000 * entity.getPersistentData().getDouble("distands") + 0.5, 80, 0.5);
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(1000 * entity.getPersistentData().getDouble("distands") + 0.5, 80, 0.5, entity.getYRot(), entity.getXRot());
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// Unlike the shared branch, this sound uses the NEUTRAL category.
						_level.playSound(null, BlockPos.containing(1000 * entity.getPersistentData().getDouble("distands") + 0.5, 80, 0.5),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.portal.travel")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(1000 * entity.getPersistentData().getDouble("distands") + 0.5, 80, 0.5,
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.portal.travel")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		}
	}
}
