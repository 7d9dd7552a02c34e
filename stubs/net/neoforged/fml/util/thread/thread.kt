// Host stand-in.
package net.neoforged.fml.util.thread

object SidedThreadGroups { @JvmField val SERVER = ThreadGroup("SERVER") }
