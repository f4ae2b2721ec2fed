// Minecraft stand-in.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_ALL = 3;
    private BlockState defaultBlockState = new BlockState(this, Map.of());

    public Block(Properties properties) { super(properties); }

    /**
     * The factory is ignored and the codec does nothing, unlike Minecraft, whose codec builds
     * blocks through the factory.
     */
    protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return new MapCodec<>() {
        };
    }

    public final BlockState defaultBlockState() { return defaultBlockState; }
    protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }
    public Item asItem() { return Item.BY_BLOCK.get(this); }
    public String getDescriptionId() { return "block." + toString().replace(':', '.'); }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}
