// Minecraft stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
    protected final Component title;
    protected final GuiGraphics.Font font = new GuiGraphics.Font();
    public int width, height;

    protected Screen(Component title) { this.title = title; }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        init();
    }

    protected void init() { }

    public abstract void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

    /**
     * Reads the game's altDown flag, where the game checks the keyboard's Alt keys.
     */
    public static boolean hasAltDown() { return Minecraft.getInstance().altDown; }
}
