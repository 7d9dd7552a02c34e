// Host stand-in.
package net.minecraft.sounds

import net.minecraft.resources.ResourceLocation

class SoundEvent(location: ResourceLocation)
/**
 * Only two of the game's sound categories exist in this stub.
 */
enum class SoundSource { PLAYERS, NEUTRAL }
