/*
 * Plays a T-pose animation for a player. On the client it starts the animation directly. On the
 * logical server it sends every connection that passes two state checks a message with the
 * "t_pose" name, the entity's id and the same false flag.
 */
package net.gardavex.procedures;

import java.util.List;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkDirection;
import net.gardavex.GardaVexMod;

public class TposeKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call early, so neither side does anything.
		if (entity == null)
			return;
		 // Client-side only

        if (world.m_5776_()) {
            // The client starts the animation at once rather than waiting for a server message.
            SetupAnimationsProcedure.setAnimationClientside((Player) entity, "t_pose", false);
        }
 // End of client-side

        if (!world.m_5776_() && entity instanceof Player && world instanceof ServerLevel serverLevel) { // Ensure this runs only on logical server
            MinecraftServer server = serverLevel.m_7654_();
            List<Connection> clientConnections = server.m_129919_().m_184193_();
            // The shared connection list is locked while the loop walks it, so it cannot change
            // mid-iteration.
            synchronized (clientConnections) {
                for (Connection connection : clientConnections) {
                    // Only connections that pass both checks receive the message.
                    if (!connection.m_129537_() && connection.m_129536_()) {
                        // Send message to sync animations
                        GardaVexMod.PACKET_HANDLER.sendTo( // Use the instance from the main mod
                                new SetupAnimationsProcedure.GardaVexModAnimationMessage(
                                        Component.m_237113_("t_pose"), entity.m_19879_(), false),
                                connection, NetworkDirection.PLAY_TO_CLIENT);
                    }
                }
            }
        }
    }
}
