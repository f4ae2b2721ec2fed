// Minecraft stand-in.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class GuiGraphics {
    public final BufferedImage image;
    public final List<String> tooltip = new ArrayList<>();
    private final Graphics2D graphics;
    private float[] tint = {1, 1, 1, 1};

    public GuiGraphics(BufferedImage image) {
        this.image = image;
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 8));
    }

    public void translate(int x, int y) { graphics.translate(x, y); }
    public void setColor(float red, float green, float blue, float alpha) { tint = new float[] {red, green, blue, alpha}; }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) { blit(texture, x, y, u, v, width, height, 256, 256); }

    /**
     * Fills a flat rectangle instead of drawing the texture, unlike the game. A region at u = v =
     * 0 is shaded darker.
     */
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        float shade = u + v == 0 ? 0.78F : 1F;
        graphics.setColor(new Color(shade * tint[0], shade * tint[1], shade * tint[2], tint[3]));
        graphics.fillRect(x, y, width, height);
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { drawString(text.getString(), x, y, color); }

    private void drawString(String text, int x, int y, int color) {
        graphics.setColor(new Color(color | 0xFF000000));
        graphics.drawString(text, x, y + 7);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) return;
        // A coloured square taken from the item's name stands in for the item model that the game
        // draws.
        fill(x + 1, y + 1, x + 15, y + 15, 0xFF000000 | stack.getItem().toString().hashCode());
        if (stack.getItem().isBarVisible(stack)) {
            fill(x + 2, y + 13, x + 15, y + 15, 0xFF000000);
            fill(x + 2, y + 13, x + 2 + stack.getItem().getBarWidth(stack), y + 14, stack.getItem().getBarColor(stack) | 0xFF000000);
        }
    }

    public void renderComponentTooltip(Font font, List<Component> lines, int x, int y) {
        fill(x + 9, y - 15, x + 15 + lines.stream().mapToInt(font::width).max().orElse(0), y - 9 + lines.size() * 10, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) {
            tooltip.add(lines.get(i).getString());
            drawString(lines.get(i).getString(), x + 12, y - 12 + i * 10, 0xFFFFFF);
        }
    }

    public static class Font {
        public int width(Component text) { return text.getString().length() * 5; }
    }
}
