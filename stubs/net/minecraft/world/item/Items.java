// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class Items {
    public static final Item STONE = Blocks.STONE.asItem(), SMOOTH_STONE = Blocks.SMOOTH_STONE.asItem(), COBBLESTONE = Blocks.COBBLESTONE.asItem(),
            REDSTONE_BLOCK = Blocks.REDSTONE_BLOCK.asItem(), REDSTONE_TORCH = Blocks.REDSTONE_TORCH.asItem(), STICK = register("stick"),
            RAW_IRON = register("raw_iron"), IRON_INGOT = register("iron_ingot");

    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
