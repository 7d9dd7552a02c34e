// Host stand-in.
package net.neoforged.fml.config

/**
 * Only COMMON here; NeoForge also has CLIENT and SERVER.
 */
class ModConfig { enum class Type { COMMON } }
interface IConfigSpec { fun afterReload() }
