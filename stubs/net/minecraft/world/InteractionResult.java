// Minecraft stand-in.
package net.minecraft.world;

/**
 * FAIL and the game's other results are missing here.
 */
public enum InteractionResult {
    SUCCESS, CONSUME, PASS;

    public boolean consumesAction() { return this == SUCCESS || this == CONSUME; }
}
