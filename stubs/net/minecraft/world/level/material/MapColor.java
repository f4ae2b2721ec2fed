// Minecraft stand-in.
package net.minecraft.world.level.material;

public enum MapColor {
    STONE, COLOR_GRAY
}
