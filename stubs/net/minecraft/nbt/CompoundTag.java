// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

/**
 * Holds plain objects in a map, unlike Minecraft, where values are Tag objects.
 */
public class CompoundTag extends LinkedHashMap<String, Object> {
    public void putInt(String key, int value) { put(key, value); }
    public int getInt(String key) { return get(key) instanceof Integer value ? value : 0; }
}
