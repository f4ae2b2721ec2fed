package com.solrono.item;

import com.solrono.FuelEnergy;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;

/**
 * The block item for Energised Stone.
 *
 * Shows a charge bar based on the stored fuel energy and adds a
 * flavour line to the tooltip.
 */
public class EnergisedStoneBlockItem extends BlockItem {

    public EnergisedStoneBlockItem(Block block, Properties props) {
        super(block, props);
    }

    // --- GUI charge bar ------------------------------------------------------

    @Override
    public boolean isBarVisible(ItemStack stack) {
        // Stored energy of zero or less hides the bar entirely.
        return FuelEnergy.getEnergy(stack) > 0;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        // Math.round rounds half up, so a half charge of 0.5 gives 6.5 and draws 7 of the 13
        // pixels.
        float fraction = FuelEnergy.getFraction(stack);
        // 13 pixels is the full width of the item bar
        return Math.round(fraction * 13);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        float fraction = FuelEnergy.getFraction(stack);

        // Exactly 0.2 already counts as charged; only fractions strictly below it turn red. Both
        // colours carry a full 0xFF alpha byte.
        if (fraction < 0.2f) return 0xFFE5392E; // red — low charge
        return 0xFF18E0FF;   // light blue — charged
    }

    // --- Tooltip -------------------------------------------------------------

    @Override
    public void appendHoverText(ItemStack stack,
                                TooltipContext ctx,
                                List<Component> tooltip,
                                TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.solrono.energised_stone")
                .withStyle(ChatFormatting.GRAY));
    }
}
