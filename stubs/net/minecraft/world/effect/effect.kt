// Host stand-in.
package net.minecraft.world.effect

import net.minecraft.core.Holder

class MobEffect
object MobEffects { @JvmField val MOVEMENT_SLOWDOWN = Holder.direct(MobEffect()) }
/**
 * Duration, amplifier and the two flags are ignored here, unlike in Minecraft.
 */
class MobEffectInstance(val effect: Holder<MobEffect>, duration: Int, amplifier: Int, ambient: Boolean, visible: Boolean)
