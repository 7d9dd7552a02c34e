// Host stand-in.
package com.mojang.blaze3d.vertex

/**
 * scale does nothing here, unlike Minecraft, where it scales the top pose.
 */
class PoseStack { fun scale(x: Float, y: Float, z: Float) {} }
interface VertexConsumer
