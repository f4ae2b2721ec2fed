package com.solrono.item;

import net.minecraft.world.item.Item;

/**
 * The lighter. A plain item: Alt + right-click polishing is handled in EAFEvents.
 */
public class LighterItem extends Item {
    public LighterItem(Properties properties) {
        super(properties);
    }
}
