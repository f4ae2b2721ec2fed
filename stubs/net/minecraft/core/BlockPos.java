// Minecraft stand-in.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public BlockPos immutable() { return this; }

    /**
     * Prints "x y z", unlike the game's BlockPos{x=..., y=..., z=...}.
     */
    @Override
    public String toString() { return getX + " " + getY + " " + getZ; }
}
