// Host stand-in.
package net.minecraft.util

/**
 * This stub has no methods, unlike the game's RandomSource, which yields random values.
 */
interface RandomSource { companion object { @JvmStatic fun create() = object : RandomSource {} } }
