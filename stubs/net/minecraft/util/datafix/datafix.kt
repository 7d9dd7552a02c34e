// Host stand-in.
package net.minecraft.util.datafix

enum class DataFixTypes
