// Minecraft stand-in.
package net.minecraft.world;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public final class ContainerHelper {
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        List<CompoundTag> saved = new ArrayList<>();
        for (int slot = 0; slot < items.size(); slot++) {
            if (items.get(slot).isEmpty()) continue;
            saved.add(items.get(slot).save(registries));
            saved.get(saved.size() - 1).putInt("Slot", slot);
        }
        tag.put("Items", saved);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        // Unlike Minecraft, out-of-range slots aren't skipped and a missing Items list fails.
        for (CompoundTag item : (List<CompoundTag>) tag.get("Items")) items.set(item.getInt("Slot"), ItemStack.parseOptional(registries, item));
    }
}
