// Host stand-in.
package net.minecraft.world.entity.ai.attributes

/**
 * This builder has no add method and always builds an empty supplier.
 */
class AttributeSupplier { class Builder { fun build() = AttributeSupplier() } }
