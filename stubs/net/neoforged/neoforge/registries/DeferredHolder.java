// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class DeferredHolder<R, T extends R> implements Supplier<T>, ItemLike {
    final ResourceLocation id;
    T value;

    public DeferredHolder(ResourceLocation id) { this.id = id; }

    /**
     * In NeoForge only DeferredBlock and DeferredItem are ItemLike.
     */
    public Item asItem() { return ((ItemLike) get()).asItem(); }

    public T get() { return Objects.requireNonNull(value, () -> "Registry entry not present: " + id); }
}
