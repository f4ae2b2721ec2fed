package com.solrono.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Energised Stone — a plain decorative block with no extra logic.
 */
public class EnergisedStoneBlock extends Block {
    /**
     * Adds no behaviour; everything comes from the given properties.
     */
    public EnergisedStoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
