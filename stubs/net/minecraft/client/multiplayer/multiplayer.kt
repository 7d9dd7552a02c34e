// Host stand-in.
package net.minecraft.client.multiplayer

import net.minecraft.resources.ResourceKey
import net.minecraft.world.level.Level

class ClientLevel(dimension: ResourceKey<Level>) : Level(dimension, true)
