/*
 * Handles the open key for an entity. With Cooldown under 1 and outside
 * pocket_dimension:pocket_dimension, it starts the cooldown, plays an opening animation and portal
 * particles, stores where the entity stood as a return command, and after two chained queued
 * delays moves it into the pocket dimension. Crouching summons a pocket entity and takes every
 * entity in a 4-block box along; otherwise only a player travels, alone. Inside the pocket
 * dimension, or while on cooldown, it only shows an action-bar message to a player on the server
 * side.
 */
package net.gardavex.procedures;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.gardavex.GardaVexMod;
import net.gardavex.configuration.ConfigsConfiguration;
import net.gardavex.entity.PocketEntityEntity;
import net.gardavex.network.PlayPlayerAnimationMessage;
import net.gardavex.network.GardaVexModVariables;

public class OpenKeyPressetProcedure {
	/**
	 * Steps behind a ServerLevel or isClientSide check do nothing on the client; there the
	 * animation is written directly into persistent-data tags instead of being sent as a packet.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Below 1 means ready; a trip sets Cooldown to COOLDOWN_LENGTH, so another trip waits
		// until the value drops under 1 again.
		if ((entity.getData(GardaVexModVariables.PLAYER_VARIABLES)).Cooldown < 1) {
			// ResourceKey.create interns its keys, so == matches the same dimension key.
			if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("pocket_dimension:pocket_dimension"))) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A74Has no effect in this dimension."), true);
			} else {
				if (entity.level().dimension() != ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("pocket_dimension:pocket_dimension"))) {
					// Crouching picks the group trip with a summoned pocket entity; otherwise only
					// a player travels, and any other entity gets nothing.
					if (entity.isShiftKeyDown()) {
						{
							GardaVexModVariables.PlayerVariables _vars = entity.getData(GardaVexModVariables.PLAYER_VARIABLES);
							// The cooldown starts before the delayed teleport, so a second press
							// during the 40 + 10 wait reaches the cooldown branch, unless
							// COOLDOWN_LENGTH is under 1.
							_vars.Cooldown = ConfigsConfiguration.COOLDOWN_LENGTH.get();
							_vars.markSyncDirty();
						}
						if (world instanceof ServerLevel _level) {
							// The command carries no coordinates, so the pocket entity appears at
							// the source position, the caller's feet; the level-4 source has its
							// output suppressed.
							_level.getServer().getCommands().performPrefixedCommand(
									new CommandSourceStack(CommandSource.NULL, new Vec3(entity.getX(), entity.getY(), entity.getZ()), Vec2.ZERO, _level, 4, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"summon pocket_dimension:pocket_entity");
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, entity.getX(), (entity.getY() + 0.5), entity.getZ(), 300, 0, 1, 0, 1);
						if (entity instanceof Player) {
							// On the client the animation name and flags go straight into
							// persistent data; on the server a PlayPlayerAnimationMessage carries
							// the same values to every player in this dimension.
							if (entity.level().isClientSide()) {
								CompoundTag entityDataNBT = entity.getPersistentData();
								entityDataNBT.putString("PlayerCurrentAnimation", "pocket_dimension:Open Animation 2");
								entityDataNBT.putBoolean("OverrideCurrentAnimation", false);
								entityDataNBT.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "pocket_dimension:Open Animation 2", false, true));
							}
						}
						entity.setShiftKeyDown(false);
						{
							Vec3 _center = new Vec3(entity.getX(), entity.getY(), entity.getZ());
							// The box is the caller's position grown by 2 in each direction, so it
							// holds the caller itself and the pocket entity just summoned there.
							// Sorting by squared distance handles the nearest entities first.
							List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								{
									GardaVexModVariables.PlayerVariables _vars = entityiterator.getData(GardaVexModVariables.PLAYER_VARIABLES);
									_vars.player_x = entityiterator.getX();
									_vars.player_y = entityiterator.getY();
									_vars.player_z = entityiterator.getZ();
									// With the overworld key, toString gives
									// ResourceKey[minecraft:dimension / minecraft:overworld], so
									// after both replacements the text reads execute in
									// minecraft:overworld run tp @s X Y Z, where X Y Z are the
									// triggering entity's stored coordinates.
									_vars.player_dimension = ("execute in" + (entityiterator.level().dimension()) + " run tp @s " + (entity.getData(GardaVexModVariables.PLAYER_VARIABLES)).player_x + " "
											+ (entity.getData(GardaVexModVariables.PLAYER_VARIABLES)).player_y + " " + (entity.getData(GardaVexModVariables.PLAYER_VARIABLES)).player_z).replace("]", "")
											.replace("ResourceKey[minecraft:dimension /", "");
									_vars.markSyncDirty();
								}
								if (entityiterator instanceof LivingEntity _entity && !_entity.level().isClientSide())
									_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 50, 255, true, false));
								// One pair of queued steps is scheduled for each found entity, and
								// each pair captures its own entityiterator, so the caller's
								// teleport and animation reset below also run once per found
								// entity.
								GardaVexMod.queueServerWork(40, () -> {
									if (world instanceof ServerLevel _level)
										_level.sendParticles(ParticleTypes.REVERSE_PORTAL, entity.getX(), (entity.getY() + 1), entity.getZ(), 100, 0, 0, 0, 2);
									GardaVexMod.queueServerWork(10, () -> {
										{
											GardaVexModVariables.PlayerVariables _vars = entity.getData(GardaVexModVariables.PLAYER_VARIABLES);
											// False marks a group trip; the solo branch sets true.
											_vars.travel_alone = false;
											_vars.markSyncDirty();
										}
										// Players and the pocket entity are not moved here. Any
										// other entity runs the command as itself, so @s is that
										// entity and ~ ~ ~ keeps its coordinates in the pocket
										// dimension.
										if (!(entityiterator instanceof Player) && !(entityiterator instanceof PocketEntityEntity)) {
											if (!entityiterator.level().isClientSide() && entityiterator.getServer() != null)
												entityiterator.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, entityiterator.position(), entityiterator.getRotationVector(), entityiterator.level() instanceof ServerLevel ? (ServerLevel) entityiterator.level() : null, 4,
														entityiterator.getName().getString(), entityiterator.getDisplayName(), entityiterator.level().getServer(), entityiterator), "execute in pocket_dimension:pocket_dimension run tp @s ~ ~ ~");
										}
										if (entity instanceof ServerPlayer _player && !_player.level().isClientSide()) {
											ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("pocket_dimension:pocket_dimension"));
											// Once the first queued run has moved the caller, runs
											// from later loop entries return here and also skip
											// the crouch and animation reset below.
											if (_player.level().dimension() == destinationType)
												return;
											ServerLevel nextLevel = _player.server.getLevel(destinationType);
											if (nextLevel != null) {
												// The abilities and each active effect are sent
												// again after teleportTo, once the player is in the
												// new level.
												_player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
												// Keeps the same coordinates and rotation; only the
												// level changes.
												_player.teleportTo(nextLevel, _player.getX(), _player.getY(), _player.getZ(), _player.getYRot(), _player.getXRot());
												_player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));
												for (MobEffectInstance effect : _player.getActiveEffects()) {
													_player.connection.send(new ClientboundUpdateMobEffectPacket(_player.getId(), effect, false));
												}
												_player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
											}
										}
										entity.setShiftKeyDown(false);
										if (entity instanceof Player) {
											// The client removes the animation tags and sets
											// ResetPlayerAnimation; the server instead broadcasts
											// an empty animation name with both flags false.
											if (entity.level().isClientSide()) {
												CompoundTag entityDataNBT = entity.getPersistentData();
												entityDataNBT.remove("PlayerCurrentAnimation");
												entityDataNBT.remove("PlayerAnimationProgress");
												entityDataNBT.putBoolean("ResetPlayerAnimation", true);
												entityDataNBT.putBoolean("FirstPersonAnimation", false);
											} else {
												PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "", false, false));
											}
										}
									});
								});
							}
						}
					} else if (entity instanceof Player) {
						{
							// Solo trip: the same cooldown, particles and delays as the group
							// branch, but only the caller is slowed, recorded and moved, with Open
							// Animation 1 and travel_alone set to true.
							GardaVexModVariables.PlayerVariables _vars = entity.getData(GardaVexModVariables.PLAYER_VARIABLES);
							_vars.Cooldown = ConfigsConfiguration.COOLDOWN_LENGTH.get();
							_vars.markSyncDirty();
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.PORTAL, entity.getX(), (entity.getY() + 0.5), entity.getZ(), 300, 0, 1, 0, 1);
						if (entity instanceof Player) {
							if (entity.level().isClientSide()) {
								CompoundTag entityDataNBT = entity.getPersistentData();
								entityDataNBT.putString("PlayerCurrentAnimation", "pocket_dimension:Open Animation 1");
								entityDataNBT.putBoolean("OverrideCurrentAnimation", false);
								entityDataNBT.putBoolean("FirstPersonAnimation", true);
							} else {
								PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "pocket_dimension:Open Animation 1", false, true));
							}
						}
						// Slows only the caller, for 50, matching the 40 + 10 delay below.
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 50, 255, true, false));
						{
							GardaVexModVariables.PlayerVariables _vars = entity.getData(GardaVexModVariables.PLAYER_VARIABLES);
							_vars.player_x = entity.getX();
							_vars.player_y = entity.getY();
							_vars.player_z = entity.getZ();
							// Builds the same return command as the group branch, here from the
							// coordinates just stored for this entity.
							_vars.player_dimension = ("execute in" + (entity.level().dimension()) + " run tp @s " + (entity.getData(GardaVexModVariables.PLAYER_VARIABLES)).player_x + " "
									+ (entity.getData(GardaVexModVariables.PLAYER_VARIABLES)).player_y + " " + (entity.getData(GardaVexModVariables.PLAYER_VARIABLES)).player_z).replace("]", "").replace("ResourceKey[minecraft:dimension /", "");
							_vars.markSyncDirty();
						}
						// Reverse-portal burst after 40, teleport 10 later, as in the group
						// branch.
						GardaVexMod.queueServerWork(40, () -> {
							if (world instanceof ServerLevel _level)
								_level.sendParticles(ParticleTypes.REVERSE_PORTAL, entity.getX(), (entity.getY() + 1), entity.getZ(), 100, 0, 0, 0, 2);
							GardaVexMod.queueServerWork(10, () -> {
								{
									GardaVexModVariables.PlayerVariables _vars = entity.getData(GardaVexModVariables.PLAYER_VARIABLES);
									_vars.travel_alone = true;
									_vars.markSyncDirty();
								}
								if (entity instanceof ServerPlayer _player && !_player.level().isClientSide()) {
									ResourceKey<Level> destinationType = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("pocket_dimension:pocket_dimension"));
									// Ends the step without the animation reset if the player is
									// already in the pocket dimension when it runs.
									if (_player.level().dimension() == destinationType)
										return;
									ServerLevel nextLevel = _player.server.getLevel(destinationType);
									if (nextLevel != null) {
										_player.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
										_player.teleportTo(nextLevel, _player.getX(), _player.getY(), _player.getZ(), _player.getYRot(), _player.getXRot());
										_player.connection.send(new ClientboundPlayerAbilitiesPacket(_player.getAbilities()));
										for (MobEffectInstance effect : _player.getActiveEffects()) {
											_player.connection.send(new ClientboundUpdateMobEffectPacket(_player.getId(), effect, false));
										}
										_player.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
									}
								}
								if (entity instanceof Player) {
									if (entity.level().isClientSide()) {
										CompoundTag entityDataNBT = entity.getPersistentData();
										entityDataNBT.remove("PlayerCurrentAnimation");
										entityDataNBT.remove("PlayerAnimationProgress");
										entityDataNBT.putBoolean("ResetPlayerAnimation", true);
										entityDataNBT.putBoolean("FirstPersonAnimation", false);
									} else {
										PacketDistributor.sendToPlayersInDimension((ServerLevel) entity.level(), new PlayPlayerAnimationMessage(entity.getId(), "", false, false));
									}
								}
							});
						});
					}
				}
			}
		} else {
			// Inside the pocket dimension this message takes priority over the cooldown message.
			if (entity.level().dimension() == ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("pocket_dimension:pocket_dimension"))) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A74Has no effect in this dimension."), true);
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("\u00A75On Cooldown for \u00A7d##.##\u00A75s".replace("##.##", new DecimalFormat("##.##").format(Math.ceil((entity.getData(GardaVexModVariables.PLAYER_VARIABLES)).Cooldown / 20)))), true);
			}
		}
	}
}
