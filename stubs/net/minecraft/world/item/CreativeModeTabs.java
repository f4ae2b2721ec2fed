// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> BUILDING_BLOCKS = create("building_blocks"), FUNCTIONAL_BLOCKS = create("functional_blocks"),
            REDSTONE_BLOCKS = create("redstone_blocks"), TOOLS_AND_UTILITIES = create("tools_and_utilities");

    public static ResourceKey<CreativeModeTab> create(String name) { return ResourceKey.create("creative_mode_tab", name); }
    /**
     * Only four tabs here; Minecraft lists all its tabs.
     */
    public static List<ResourceKey<CreativeModeTab>> allTabs() { return List.of(BUILDING_BLOCKS, FUNCTIONAL_BLOCKS, REDSTONE_BLOCKS, TOOLS_AND_UTILITIES); }
}
