// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
    public boolean is(Block block) { return getBlock == block; }
    public BlockBehaviour.SoundType getSoundType() { return getBlock.properties.soundType; }
    public InteractionResult useWithoutItem(Level level, Player player, BlockPos pos) { return getBlock.useWithoutItem(this, level, pos, player); }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) { return (T) values.get(property); }

    /**
     * Accepts any property, while Minecraft throws for one the block does not define.
     */
    public <T, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Object> changed = new TreeMap<>(Comparator.comparing(Property::name));
        changed.putAll(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }

    public record Property<T>(String name) {
    }

    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(",", getBlock + "[", "]").setEmptyValue(getBlock.toString());
        values.forEach((property, value) -> text.add(property.name() + "=" + value));
        return text.toString();
    }
}
