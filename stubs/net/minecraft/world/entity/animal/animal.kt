// Host stand-in.
package net.minecraft.world.entity.animal

import net.minecraft.world.entity.*
import net.minecraft.world.level.Level

/**
 * Extends PathfinderMob directly here; the game's Pig extends Animal.
 */
class Pig(type: EntityType<out Pig>, level: Level) : PathfinderMob(type, level)
