/*
 * An empty client-to-server payload marking one open key press. The codec writes nothing and reads
 * a fresh instance; the handler runs OpenKeyPressetProcedure for the sending player on the server
 * main thread, so the procedure's queueServerWork calls are kept there.
 */
package net.gardavex.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.gardavex.GardaVexMod;
import net.gardavex.procedures.OpenKeyPressetProcedure;

public record OpenKeyMessage() implements CustomPacketPayload {
	public static final Type<OpenKeyMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(GardaVexMod.MODID, "key_open"));
	public static final StreamCodec<FriendlyByteBuf, OpenKeyMessage> STREAM_CODEC = StreamCodec.of((FriendlyByteBuf buffer, OpenKeyMessage message) -> {
	}, (FriendlyByteBuf buffer) -> new OpenKeyMessage());

	@Override
	public Type<OpenKeyMessage> type() {
		return TYPE;
	}

	public static void handleData(final OpenKeyMessage message, final IPayloadContext context) {
		context.enqueueWork(() -> OpenKeyPressetProcedure.execute(context.player().level(), context.player()));
	}
}
