/*
 * A server-to-client payload asking that an entity play a named animation, or stop when the name
 * is empty. The codec writes the id, name and two flags in that order and reads them back in the
 * same order. The handler, on the client main thread, finds the entity in the receiving player's
 * level and records the request as tags in its persistent data.
 */
package net.gardavex.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.gardavex.GardaVexMod;

public record PlayPlayerAnimationMessage(int entityId, String animation, boolean override, boolean firstPerson) implements CustomPacketPayload {
	public static final Type<PlayPlayerAnimationMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(GardaVexMod.MODID, "play_player_animation"));
	public static final StreamCodec<FriendlyByteBuf, PlayPlayerAnimationMessage> STREAM_CODEC = StreamCodec.of((FriendlyByteBuf buffer, PlayPlayerAnimationMessage message) -> {
		buffer.writeInt(message.entityId);
		buffer.writeUtf(message.animation);
		buffer.writeBoolean(message.override);
		buffer.writeBoolean(message.firstPerson);
	}, (FriendlyByteBuf buffer) -> new PlayPlayerAnimationMessage(buffer.readInt(), buffer.readUtf(), buffer.readBoolean(), buffer.readBoolean()));

	@Override
	public Type<PlayPlayerAnimationMessage> type() {
		return TYPE;
	}

	public static void handleData(final PlayPlayerAnimationMessage message, final IPayloadContext context) {
		context.enqueueWork(() -> {
			// An id that is not loaded in this level drops the message.
			Entity entity = context.player().level().getEntity(message.entityId);
			if (entity == null)
				return;
			CompoundTag entityDataNBT = entity.getPersistentData();
			// Stop: the name and progress tags go, ResetPlayerAnimation is set, and
			// OverrideCurrentAnimation is left as it was.
			if (message.animation.isEmpty()) {
				entityDataNBT.remove("PlayerCurrentAnimation");
				entityDataNBT.remove("PlayerAnimationProgress");
				entityDataNBT.putBoolean("ResetPlayerAnimation", true);
				entityDataNBT.putBoolean("FirstPersonAnimation", false);
			} else {
				// Play, for example "pocket_dimension:Open Animation 1"; ResetPlayerAnimation is
				// not cleared here.
				entityDataNBT.putString("PlayerCurrentAnimation", message.animation);
				entityDataNBT.putBoolean("OverrideCurrentAnimation", message.override);
				entityDataNBT.putBoolean("FirstPersonAnimation", message.firstPerson);
			}
		});
	}
}
