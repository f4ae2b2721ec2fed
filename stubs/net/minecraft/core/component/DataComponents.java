// Minecraft stand-in.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class DataComponents {
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
    public static final DataComponentType<Integer> DAMAGE = register("damage");
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");

    private static DataComponentType<Integer> register(String name) {
        // Registers with plain Codec.INT and no stream codec, unlike Minecraft's builder-made
        // types.
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(name), new DataComponentType<>(Codec.INT));
    }
}
