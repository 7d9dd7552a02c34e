// Host stand-in.
package net.minecraft.core.particles

interface ParticleOptions
class SimpleParticleType : ParticleOptions
object ParticleTypes { @JvmField val PORTAL = SimpleParticleType(); @JvmField val REVERSE_PORTAL = SimpleParticleType() }
