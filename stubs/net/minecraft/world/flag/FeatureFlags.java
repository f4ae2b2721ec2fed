// Minecraft stand-in.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlags DEFAULT_FLAGS = new FeatureFlags();
}
