// Minecraft stand-in.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;

public final class Blocks {
    public static final Block AIR = register("air"), STONE = register("stone"), GRANITE = register("granite"),
            POLISHED_GRANITE = register("polished_granite"), DIORITE = register("diorite"), POLISHED_DIORITE = register("polished_diorite"),
            ANDESITE = register("andesite"), POLISHED_ANDESITE = register("polished_andesite"), COBBLESTONE = register("cobblestone"),
            SMOOTH_STONE = register("smooth_stone"), DEEPSLATE = register("deepslate"), POLISHED_DEEPSLATE = register("polished_deepslate"),
            TUFF = register("tuff"), POLISHED_TUFF = register("polished_tuff"), BLAST_FURNACE = register("blast_furnace"),
            REDSTONE_BLOCK = register("redstone_block"), REDSTONE_TORCH = register("redstone_torch");

    private static Block register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        // Every entry is a plain Block with default properties plus a BlockItem, while Minecraft
        // gives blocks their own classes and properties.
        Block block = Registry.register(BuiltInRegistries.BLOCK, id, new Block(BlockBehaviour.Properties.of()));
        Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(block, new Item.Properties()));
        return block;
    }
}
