// Host stand-in.
package net.minecraft.world

class DifficultyInstance
