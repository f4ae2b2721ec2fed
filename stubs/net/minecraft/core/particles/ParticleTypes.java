// Minecraft stand-in.
package net.minecraft.core.particles;

public final class ParticleTypes {
    /**
     * Plain id strings here, not particle type objects as in Minecraft.
     */
    public static final String FLAME = "minecraft:flame", ELECTRIC_SPARK = "minecraft:electric_spark", GLOW = "minecraft:glow";
}
