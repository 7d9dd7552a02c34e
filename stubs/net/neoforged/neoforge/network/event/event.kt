// Host stand-in.
package net.neoforged.neoforge.network.event

import net.neoforged.bus.api.Event
import net.neoforged.neoforge.network.registration.PayloadRegistrar

/**
 * The version is ignored here, unlike in NeoForge.
 */
class RegisterPayloadHandlersEvent : Event() { fun registrar(version: String) = PayloadRegistrar() }
