// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return item; }
    public boolean is(Item other) { return !isEmpty() && item == other; }
    public int getCount() { return count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    /**
     * Reads the item's size and ignores a MAX_STACK_SIZE component, unlike Minecraft, where the
     * component decides.
     */
    public int getMaxStackSize() { return item.getMaxStackSize(); }

    public ItemStack split(int amount) {
        ItemStack part = copy();
        part.count = Math.min(amount, count);
        shrink(part.count);
        return part;
    }

    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return isEmpty() ? EMPTY : copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }
    public void remove(DataComponentType<?> type) { components.remove(type); }
    public int getMaxDamage() { return has(DataComponents.MAX_DAMAGE) ? get(DataComponents.MAX_DAMAGE) : 0; }
    /**
     * No clamping to the range 0 to max damage, unlike Minecraft.
     */
    public int getDamageValue() { return has(DataComponents.DAMAGE) ? get(DataComponents.DAMAGE) : 0; }
    public boolean isDamaged() { return getMaxDamage() > 0 && getDamageValue() > 0; }

    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        // Only the name and hover text; Minecraft adds more lines.
        List<Component> lines = new ArrayList<>(List.of(item.getName(this)));
        item.appendHoverText(this, context, lines, flag);
        return lines;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.item == b.item && a.components.equals(b.components);
    }

    /** Keeps the id, the count and the components whose type is persistent. */
    public CompoundTag save(HolderLookup.Provider registries) {
        // Writes component values as top-level keys, unlike Minecraft, which nests encoded
        // components under a components tag.
        CompoundTag tag = new CompoundTag();
        tag.put("id", item.toString());
        tag.putInt("count", count);
        components.forEach((type, value) -> {
            if (type.codec() != null) tag.put(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(), value);
        });
        return tag;
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        // An empty or unreadable tag doesn't give EMPTY here, unlike Minecraft's parseOptional.
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse((String) tag.get("id"))), tag.getInt("count"));
        tag.forEach((key, value) -> {
            if (key.contains(":")) stack.components.put(BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(key)), value);
        });
        return stack;
    }

    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(", ", count + " " + item + " {", "}").setEmptyValue(count + " " + item);
        components.forEach((type, value) -> text.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type) + "=" + value));
        return isEmpty() ? "empty" : text.toString();
    }
}
