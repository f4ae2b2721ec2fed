/*
 * Draws the arc furnace menu on the client. It uses the vanilla blast furnace background and a
 * cook arrow scaled from the menu's progress. When the menu reports energised fuel, it also draws
 * a glass-framed energy bar floating above the background. The bar and its hover tooltip use the
 * same centred position and size, so hovering matches exactly what is drawn.
 */
package com.solrono.client;

import com.solrono.menu.SolroNoMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SolroNoScreen extends AbstractContainerScreen<SolroNoMenu> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.withDefaultNamespace("textures/gui/container/blast_furnace.png");

    private static final ResourceLocation GLASS =
            ResourceLocation.withDefaultNamespace("textures/block/white_stained_glass.png");

    // Energy bar — 绘制在熔炉 GUI 顶部上方。
    private static final int BAR_Y = -14;
    private static final int FRAME = 2;
    private static final int INNER_W = 128;
    private static final int INNER_H = 8;
    /**
     * The frame adds 2 pixels on each side of the 128 by 8 inner area.
     */
    private static final int OUTER_W = INNER_W + FRAME * 2; // 132
    private static final int OUTER_H = INNER_H + FRAME * 2; // 12
    private static final int TROUGH = 0xFF0A0E12;     // 深色沟底(ARGB)
    private static final int BAR_HIGH = 0xFF18E0FF;   // 高能亮青
    private static final int BAR_LOW = 0xFFE5392E;    // 能量<20%红色警示

    public SolroNoScreen(SolroNoMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // This moves the player inventory label to y 71.
        this.inventoryLabelY = 71;
    }

    @Override
    protected void init() {
        super.init();
        // Center the title horizontally over the GUI
        titleLabelX = (imageWidth - font.width(title)) / 2;
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.drawString(font, title, titleLabelX, titleLabelY, 0x404040, false);
        guiGraphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0x404040, false);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = leftPos;
        int y = topPos;
        guiGraphics.blit(TEXTURE, x, y, 0, 0, imageWidth, imageHeight);

        // Cook arrow progress (ContainerData 0=progress, 1=total)
        int arrow = menu.getCookProgressScaled(24);
        // The arrow is drawn from texture position (176, 14) with one extra pixel of width. When
        // progress is 0, nothing is drawn.
        if (arrow > 0) {
            guiGraphics.blit(TEXTURE, x + 79, y + 34, 176, 14, arrow + 1, 16);
        }

        // 顶部能量条仅在燃料槽有能量燃料时显示。
        if (menu.hasEnergyFuel()) {
            // The bar is centred across the background. For example, a 176-pixel-wide image gives
            // an offset of (176 − 132) / 2 = 22.
            int barX = x + (imageWidth - OUTER_W) / 2;
            drawEnergyBar(guiGraphics, barX, y + BAR_Y);
        }
    }

    private void drawEnergyBar(GuiGraphics g, int ox, int oy) {
        // 外框：白玻璃贴图边框
        drawGlassBorder(g, ox, oy, OUTER_W, OUTER_H);
        // 沟底仅覆盖内区（避开边框），用深色 ARGB
        int ix = ox + FRAME, iy = oy + FRAME;
        g.fill(ix, iy, ix + INNER_W, iy + INNER_H, TROUGH);
        // 实填
        int fillW = (int) (menu.getEnergyFraction() * INNER_W);
        if (fillW > 0) {
            // The fill turns red below 20% energy. For example, a fraction of 0.19 is red and 0.2
            // is cyan.
            int color = menu.getEnergyFraction() < 0.2F ? BAR_LOW : BAR_HIGH;
            g.fill(ix, iy, ix + fillW, iy + INNER_H, color);
        }
        // 顶缘 1 像素高亮，微 3D
        g.fill(ox + 1, oy + 1, ox + OUTER_W - 1, oy + 1 + 1, 0x55FFFFFF);
    }

    /** 用白玻璃贴图以 85% 不透明度绘制四条边框 */
    private void drawGlassBorder(GuiGraphics g, int x, int y, int w, int h) {
        g.setColor(1f, 1f, 1f, 0.85F);
        // The first two calls draw the top and bottom strips, each `FRAME` pixels thick. The last
        // two draw the left and right strips over the full height.
        g.blit(GLASS, x, y, 0f, 0f, w, FRAME, 16, 16);
        g.blit(GLASS, x, y + h - FRAME, 0f, 0f, w, FRAME, 16, 16);
        g.blit(GLASS, x, y, 0f, 0f, FRAME, h, 16, 16);
        g.blit(GLASS, x + w - FRAME, y, 0f, 0f, FRAME, h, 16, 16);
        g.setColor(1f, 1f, 1f, 1f);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // The energy tooltip is drawn after the regular slot tooltips.
        renderTooltip(guiGraphics, mouseX, mouseY);

        // Energy bar tooltip (hover centered bar) — 与渲染同宽判定命中
        int ox = (imageWidth - OUTER_W) / 2;
        if (menu.hasEnergyFuel() && isHovering(ox, BAR_Y, OUTER_W, OUTER_H, mouseX, mouseY)) {
            List<Component> lines = new ArrayList<>();
            lines.add(Component.translatable("tooltip.solrono.energy",
                    menu.getEnergy(), menu.getMaxEnergy())
                    .withStyle(ChatFormatting.AQUA));
            // An extra grey "depleted" line is added when the reported energy is 0 or less.
            if (menu.getEnergy() <= 0) {
                lines.add(Component.translatable("tooltip.solrono.depleted").withStyle(ChatFormatting.GRAY));
            }
            guiGraphics.renderComponentTooltip(font, lines, mouseX, mouseY);
        }
    }
}
