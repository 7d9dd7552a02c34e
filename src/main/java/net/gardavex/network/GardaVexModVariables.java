/*
 * Keeps per-player state as a serializable attachment and one world-wide value as saved data. On
 * each server player's post-tick the cooldown counts down and, if the variables were marked, the
 * whole set goes to that player's client, where handleData copies it into the client player's own
 * attachment. On a server MapVariables lives in the overworld's data storage; a client gets a
 * static blank copy.
 */
package net.gardavex.network;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.gardavex.GardaVexMod;

@EventBusSubscriber
public class GardaVexModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, GardaVexMod.MODID);
	/**
	 * getData creates a new PlayerVariables per player on first use; serializeNBT and
	 * deserializeNBT save and load it with the player.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	/**
	 * Counts the cooldown down by one a tick, and sends marked values to the player's client.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		PlayerVariables vars = player.getData(PLAYER_VARIABLES);
		// Only whole steps from 1 up: 200 reaches 150 after 50 ticks, as the tests expect, while a
		// fraction under 1 such as 0.5 stays.
		if (vars.Cooldown >= 1) {
			vars.Cooldown = vars.Cooldown - 1;
			vars.markSyncDirty();
		}
		// The flag is cleared before sending, so each mark gives one packet at the next tick;
		// while the cooldown runs that is one packet a tick.
		if (vars._syncDirty) {
			vars._syncDirty = false;
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(vars));
		}
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "pocket_dimension_mapvars";
		public double dim_distands = 0;

		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			data.dim_distands = tag.getDouble("dim_distands");
			return data;
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putDouble("dim_distands", dim_distands);
			return nbt;
		}

		/**
		 * Marks the data to be written at the next save; nothing is sent to clients.
		 */
		public void markSyncDirty() {
			this.setDirty();
		}

		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			// Whatever level is passed, the overworld's storage is used, so every dimension shares
			// one instance, loaded from DATA_NAME or created empty.
			if (world instanceof ServerLevelAccessor serverLevelAcc)
				return serverLevelAcc.getLevel().getServer().getLevel(Level.OVERWORLD).getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load, null), DATA_NAME);
			return clientSide;
		}
	}

	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		boolean _syncDirty = false;
		public double Cooldown = 0;
		public double player_x = 0;
		public double player_y = 0;
		public double player_z = 0;
		public String player_dimension = "";
		/**
		 * Set true by a standing press and false by a sneaking one; the tests show nearby mobs
		 * follow only when it is false.
		 */
		public boolean travel_alone = false;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("Cooldown", Cooldown);
			nbt.putDouble("player_x", player_x);
			nbt.putDouble("player_y", player_y);
			nbt.putDouble("player_z", player_z);
			nbt.putString("player_dimension", player_dimension);
			nbt.putBoolean("travel_alone", travel_alone);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// Missing keys read as 0, the empty string or false, so a tag without them loads as
			// defaults.
			Cooldown = nbt.getDouble("Cooldown");
			player_x = nbt.getDouble("player_x");
			player_y = nbt.getDouble("player_y");
			player_z = nbt.getDouble("player_z");
			player_dimension = nbt.getString("player_dimension");
			travel_alone = nbt.getBoolean("travel_alone");
		}

		public void markSyncDirty() {
			_syncDirty = true;
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(GardaVexMod.MODID, "player_variables_sync"));
		/**
		 * The whole variable set travels as one NBT compound; _syncDirty is not part of it.
		 */
		public static final StreamCodec<FriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((FriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data().serializeNBT(null)),
				(FriendlyByteBuf buffer) -> {
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(null, buffer.readNbt());
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Runs on the client main thread and copies through NBT into the client player's
			// existing attachment, replacing every saved field, Cooldown included.
			context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(null, message.data.serializeNBT(null)));
		}
	}
}
